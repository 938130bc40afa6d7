/*
 * Changes the signed-in user's password after checking the form locally. The user id arrives as an
 * intent extra. Submit requires non-empty old, new and confirmation fields, and requires the two
 * new entries to match, before it sends the change request. On a code-0 reply the screen opens the
 * login screen, empties the saved password, finishes and calls the application's quit.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.framework.spfs.SharedPrefHelper;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.widget.ClearEditText;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * @description 修改密码
 */
public class AlterPswActivity extends BaseActivity {

	String userId;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.myaccount_alterpsw_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.bt_submit.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// Read after the views are set up; it is needed only when submit sends the request.
		userId = getIntent().getStringExtra("userId");
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 点击返回
			finish();
			break;
		case R.id.bt_submit:
			// Values are trimmed, so input made only of spaces counts as empty.
			String newpwd = contentClass.newpwd.getText().toString().trim();
			String newpwd2 = contentClass.newpwd2.getText().toString().trim();
			String oldpwd = contentClass.oldpwd.getText().toString().trim();
			// Checks run old, new, confirmation, then equality. Each break leaves the switch at
			// the first failure, so only one toast shows per press.
			if (TextUtils.isEmpty(oldpwd)) {
				showToast("请输入原密码！");
				contentClass.oldpwd.requestFocus();
				break;
			}
			if (TextUtils.isEmpty(newpwd)) {
				showToast("密码不能为空！");
				contentClass.newpwd.requestFocus();
				break;
			}
			if (TextUtils.isEmpty(newpwd2)) {
				showToast("确认密码不能为空！");
				contentClass.newpwd2.requestFocus();
				break;
			}
			// Compares the trimmed text with a case-sensitive String.equals, so "abc" and "abc "
			// match but "abc" and "ABC" do not.
			if (!newpwd.equals(newpwd2)) {
				showToast("两次输入的密码不一致，请重新输入！");
				break;
			} else {
				AlterPassword(userId, oldpwd, newpwd);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 网络请求，修改密码
	 */
	public void AlterPassword(String userId, String oldpwd, String newpwd) {
		// The dialog stays up until the callback dismisses it, whatever the outcome.
		showProgressDialog("修改密码中...");
		Request request = RequestMaker.getInstance().changePwdRequest(userId,
				oldpwd, newpwd);
		getNetWorkDate(request,
				new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
					@Override
					public void onComplete(SubBaseResponse response,
							String error) {
						dismissProgressDialog();
						try {
							if (response != null) {
								if (response.code == 0) {
									// On success the login screen is started, then the stored
									// password is set to an empty string, then this screen
									// finishes and the application's quit is called.
									Intent intent = new Intent(
											AlterPswActivity.this,
											LoginActivity.class);
									startActivity(intent);
									SharedPrefHelper.getInstance().setPassword(
											"");
									finish();
									SoftApplication.softApplication.quit();
								} else {
									// A non-zero code shows the server message with "原" put in
									// front of it.
									showToast("原" + response.msg);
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
	 * Holder for the views bound by ViewUtils.inject in initView.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.bt_submit)
		private Button bt_submit;
		@ViewInject(R.id.cet_oldpwd)
		private ClearEditText oldpwd;
		@ViewInject(R.id.cet_newpwd)
		private ClearEditText newpwd;
		@ViewInject(R.id.cet_newpwd2)
		private ClearEditText newpwd2;
	}

}
