/*
 * Lets the user fill in a contact name, sex, street address and mobile number and submit them as
 * an address, or delete an existing one. Intent extras supply the user id, an optional existing
 * address bean that prefills the form, and a position value. Only position 2 shows and wires the
 * delete button. Submit checks the fields in order and stops at the first bad one, then sends an
 * add request. Both the add and delete requests close the screen when the server answers with code
 * 0.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.my.fragment.myaccount.bean.MyAddressBean;
import com.brameria.appropriatepeople.util.StringUtil;
import com.brameria.appropriatepeople.util.VerifyCheck;
import com.brameria.appropriatepeople.widget.ClearEditText;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * @description 编辑地址（添加，修改，删除）
 */
public class AddAddressActivity extends BaseActivity {

	/**
	 * Read from the intent. Only the value 2 enables deletion, and a missing extra defaults to 0.
	 */
	int position;
	/**
	 * Address passed by the caller; null means a blank form. The delete handler reads its id.
	 */
	MyAddressBean bean;
	/**
	 * Forwarded unchanged into the add request.
	 */
	String userId;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.myaccount_addaddress_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		position = getIntent().getIntExtra("position", 0);
		userId = getIntent().getStringExtra("userId");
		// All three must be set before initView runs, because initView reads bean and position.
		bean = (MyAddressBean) getIntent().getSerializableExtra("bean");
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Binds the annotated ContentClass fields to the layout's views; every view access below
		// depends on this having run first.
		ViewUtils.inject(contentClass, this);
		if (bean != null) {
			contentClass.edt_name.setText(bean.contactName);
			contentClass.edt_street.setText(bean.addrDetail);
			contentClass.edt_phonenumber.setText(bean.addrPhone);
			// A stored sex of "先生" checks the man button; any other value checks the woman button.
			if (bean.sex.equals("先生")) {
				contentClass.radio_man.setChecked(true);
			} else {
				contentClass.radio_women.setChecked(true);
			}
		}
		contentClass.iv_back.setOnClickListener(this);
		contentClass.tv_commit.setOnClickListener(this);
		// The delete click listener is attached only here, so deletion is reachable only when
		// position is 2.
		if (position == 2) {
			contentClass.bt_delete.setVisibility(View.VISIBLE);
			contentClass.bt_delete.setOnClickListener(this);
		}
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 点击返回
			finish();
			break;
		case R.id.tv_commit:// 点击提交
			// Validation runs name, street, phone, then sex. The first failure shows a toast,
			// focuses that field where there is one, and returns without sending anything.
			String name = contentClass.edt_name.getText().toString().trim();
			if (!VerifyCheck.isRealnameVerify(name)) {
				showToast("请输入正确的姓名格式...");
				contentClass.edt_name.requestFocus();
				return;
			}
			String steet = contentClass.edt_street.getText().toString().trim();
			if (StringUtil.isNullOrEmpty(steet)) {
				showToast("请输入您的详细地址...");
				contentClass.edt_street.requestFocus();
				return;
			}
			String phone = contentClass.edt_phonenumber.getText().toString()
					.trim();
			if (!VerifyCheck.isMobilePhoneVerify(phone)) {
				showToast("请输入正确的手机格式...");
				contentClass.edt_phonenumber.requestFocus();
				return;
			}
			// Encoded as 0 for the man button and 1 for the woman button. If neither is checked,
			// nothing is sent.
			byte contactSex;
			if (contentClass.radio_man.isChecked()) {
				contactSex = 0;
			} else if (contentClass.radio_women.isChecked()) {
				contactSex = 1;
			} else {
				showToast("请选择您的性别...");
				return;
			}
			// The add request is sent whether or not the form was prefilled from bean.
			addAddressData(userId, name, contactSex, steet, phone);
			break;
		case R.id.bt_delete:// 点击删除
			// Uses the id of the bean passed in through the intent.
			deleteAddressData(bean.id);
			break;
		default:
			break;
		}

	}

	/**
	 * 网络请求 新增地址
	 */
	public void addAddressData(String userId, String contactName,
			byte contactSex, String addrDetail, String addrPhone) {
		// The dialog is dismissed at the start of the callback, whether the reply succeeded,
		// failed or was null.
		showProgressDialog("新增地址中...");
		Request request = RequestMaker.getInstance().addMyAddressDataRequest(
				userId, contactName, contactSex, addrDetail, addrPhone);
		getNetWorkDate(request,
				new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
					@Override
					public void onComplete(SubBaseResponse response,
							String error) {
						dismissProgressDialog();
						try {
							// A null response shows a generic failure toast. A non-zero code shows
							// the server's message and keeps the screen open, so the user can
							// submit again.
							if (response != null) {
								if (response.code == 0) {
									showToast("保存成功");
									finish();
								} else {
									showToast(response.msg);
								}
							} else {
								showToast("失败");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 网络请求 删除地址
	 */
	public void deleteAddressData(long id) {
		// Follows the same pattern as addAddressData: same dialog handling, and the same code-0
		// check that finishes the screen on success.
		showProgressDialog("删除地址中...");
		Request request = RequestMaker.getInstance()
				.deleteMyAddressDataRequest(id);
		getNetWorkDate(request,
				new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
					@Override
					public void onComplete(SubBaseResponse response,
							String error) {
						dismissProgressDialog();
						try {
							if (response != null) {
								if (response.code == 0) {
									showToast("删除成功");
									finish();
								} else {
									showToast(response.msg);
								}
							} else {
								showToast("失败");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	ContentClass contentClass;

	/**
	 * Holder for the views bound by ViewUtils.inject; each field's annotation names the layout id
	 * it is filled from.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.tv_commit)
		private TextView tv_commit;
		@ViewInject(R.id.bt_delete)
		private Button bt_delete;
		@ViewInject(R.id.edt_name)
		private ClearEditText edt_name;
		@ViewInject(R.id.radio_man)
		private RadioButton radio_man;
		@ViewInject(R.id.radio_women)
		private RadioButton radio_women;
		@ViewInject(R.id.edt_street)
		private ClearEditText edt_street;
		@ViewInject(R.id.edt_phonenumber)
		private ClearEditText edt_phonenumber;

	}

}
