/*
 * Lets the user set a new login password for the phone number passed in the launching Intent under
 * the key "phoneNum". The save button compares the two password fields with Myutils.isEquals. When
 * they match, it sends an update request built by RequestMaker. A response with code 0 opens
 * SuccessActivity, any other code shows the server message, and a null result shows a connection
 * failure toast.
 */
package com.brameria.appropriatepeople.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.util.Myutils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 设置新登录密码
 */
public class SetNewPsw extends BaseActivity {

	/**
	 * Read from the Intent in initView; it is null if the launching Intent carries no such extra.
	 */
	private String phoneNum;

	private String password;

	private ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_new_psw);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		phoneNum = getIntent().getStringExtra("phoneNum");
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.bt_save.setOnClickListener(this);
		contentClass.iv_back.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.bt_save:
			password = contentClass.et_newPsw.getText().toString().trim();
			// Both entries are trimmed before the comparison, so leading or trailing spaces
			// neither cause a mismatch nor get saved.
			String enterPsw = contentClass.et_enterPsw.getText().toString().trim();
			if (Myutils.isEquals(password, enterPsw)) {
				savePassword(phoneNum, password);
			} else
				showToastLong("两次输入的密码不一致");
			break;
		default:
			break;
		}
	}

	/**
	 * 保存修改的密码
	 * 
	 * @param phoneNum
	 * @param password
	 */
	private void savePassword(String phoneNum, String password) {
		// The password is sent as entered in the first field; the confirmation field is used only
		// for the match check.
		Request request = RequestMaker.getInstance().updatePassword(phoneNum, password);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				if (null != result) {
					if (result.code == 0) {
						turnToSuccessActivity();
					} else {
						showToast(result.msg);
					}
				} else {
					showToast("链接服务器失败");
				}
			}
		});
	}

	/**
	 * 修改成功
	 */
	private void turnToSuccessActivity() {
		// SuccessActivity is started without finishing this screen, so back navigation returns
		// here.
		Intent intent = new Intent(this, SuccessActivity.class);
		startActivity(intent);
	}

	/**
	 * Injection target for the two password fields, the save button and the back arrow, matched by
	 * the ids in the annotations.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.et_newPsw)
		private EditText et_newPsw;
		@ViewInject(R.id.et_enterPsw)
		private EditText et_enterPsw;
		@ViewInject(R.id.bt_save)
		private Button bt_save;
	}

}
