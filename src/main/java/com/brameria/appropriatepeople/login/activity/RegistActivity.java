/*
 * Registers a new account by phone number: the user first requests an SMS validation code, then
 * submits phone, password and code. Both requests are built by RequestMaker and sent through
 * getNetWorkDate. Their callbacks treat a SubBaseResponse with code 0 as success; any other code
 * shows the server message, and a null result shows a connection failure toast. A successful code
 * request starts a 60-second background countdown that reports each tick to a main-thread Handler,
 * which relabels and locks the code button and unlocks it at the end. A successful registration
 * opens LoginActivity.
 */
package com.brameria.appropriatepeople.login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.brameria.appropriatepeople.util.StringUtil;
import com.brameria.appropriatepeople.util.VerifyCheck;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RegistActivity extends BaseActivity {

	/**
	 * Trimmed input captured on each click before validation; the request methods receive these
	 * values as arguments.
	 */
	String	phoneNum;
	String	password;
	String	validateCode;
	int		time;
	/**
	 * Holds the injected views; it is null until initView runs, and both the click code and the
	 * handler depend on it.
	 */
	ContentClass	contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.regist_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// xUtils fills ContentClass's @ViewInject fields with this activity's views by id, so the
		// layout must already be set or the fields stay null.
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.bt_code.setOnClickListener(this);
		contentClass.bt_regist.setOnClickListener(this);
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
		case R.id.bt_code:
			// The code request needs only a non-empty number that passes VerifyCheck; the password
			// and code fields are not read here.
			phoneNum = contentClass.et_phone.getText().toString().trim();
			if (StringUtil.isNullOrEmpty(phoneNum)) {
				showToastLong("电话号码不能为空");
			} else {
				if (VerifyCheck.isMobilePhoneVerify(phoneNum)) {
					sendValidateCode(phoneNum);
				} else {
					showToastLong("请输入正确的电话号码");
				}
			}
			break;
		case R.id.bt_regist:
			// Checks run in the order phone, password, code, so only the first empty field is
			// reported.
			phoneNum = contentClass.et_phone.getText().toString().trim();
			password = contentClass.et_password.getText().toString().trim();
			validateCode = contentClass.et_code.getText().toString().trim();
			if (StringUtil.isNullOrEmpty(phoneNum)) {
				showToastLong("电话号码不能为空");
			} else if (StringUtil.isNullOrEmpty(password)) {
				showToastLong("密码不能为空");
			} else if (StringUtil.isNullOrEmpty(validateCode)) {
				showToastLong("验证码不能为空");
			} else {
				if (VerifyCheck.isMobilePhoneVerify(phoneNum)) {
					// Registration is sent only for trimmed passwords of 6 to 32 characters; for
					// example, "abc12" (5) does not send, while "abc123" (6) does.
					if (password.length() >= 6 && password.length() <= 32) {
						doRegist(phoneNum, password, validateCode);
					}
				} else {
					showToastLong("请输入正确的电话号码");
				}
			}
			break;
		}
	}

	/**
	 * 发送验证码
	 * 
	 * @param phoneNum
	 */
	private void sendValidateCode(String phoneNum) {
		Request request = RequestMaker.getInstance().getValidateCodeRespone(phoneNum);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				// A null result means no parsed response came back; code 0 starts the countdown,
				// and any other code shows the server's msg.
				if (null != result) {
					if (result.code == 0) {
						getCodeTime();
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
	 * Created on the main thread, so handleMessage runs there and may change the button, which the
	 * countdown thread must not do directly. arg1 selects the action: 0 is a tick with the
	 * remaining seconds in obj, and 1 ends the countdown.
	 */
	private Handler	handler	= new Handler() {
							public void handleMessage(android.os.Message msg) {
								switch (msg.arg1) {
								case 0:
									int i = (Integer) msg.obj;
									contentClass.bt_code.setText(i + "秒");
									contentClass.bt_code.setClickable(false);
									break;
								case 1:
									// At the end, the label depends on the current phone field: an
									// empty field restores the initial label, otherwise the button
									// offers a resend.
									String phoneNum = contentClass.et_phone.getText().toString().trim();
									if (StringUtil.isNullOrEmpty(phoneNum)) {
										contentClass.bt_code.setText("验证码");
									} else {
										contentClass.bt_code.setText("重发");
									}
									contentClass.bt_code.setClickable(true);
									break;
								}
							};
						};

	/**
	 * 获取验证码倒计时
	 */
	protected void getCodeTime() {
		final Thread thread = new Thread() {
			@Override
			public void run() {
				// The thread sleeps before each message, so the button shows 60 after the first
				// second and 1 after the sixtieth. The end message follows right after the last
				// tick, about 60 seconds after the start.
				int i = 60;
				while (i > 0) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg = new Message();
					msg.obj = i;
					msg.arg1 = 0;
					handler.sendMessage(msg);
					i--;
				}
				Message msg = new Message();
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		};
		thread.start();
	}

	/**
	 * 注册请求
	 * 
	 * @param phoneNum
	 * @param password
	 * @param validateCode
	 */
	private void doRegist(String phoneNum, String password, String validateCode) {
		Request request = RequestMaker.getInstance().getRegistRequest(phoneNum, password, validateCode);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				if (null != result) {
					if (result.code == 0) {
						// LoginActivity is started on top, and this activity is not finished here.
						turnToLoginActivity();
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
	 * 跳转到登陆页面
	 */
	protected void turnToLoginActivity() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Injection target whose fields are matched to layout views by the ids in their annotations.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView	iv_back;
		@ViewInject(R.id.et_phone)
		private EditText	et_phone;
		@ViewInject(R.id.et_password)
		private EditText	et_password;
		@ViewInject(R.id.et_code)
		private EditText	et_code;
		@ViewInject(R.id.bt_code)
		private Button		bt_code;
		@ViewInject(R.id.bt_regist)
		private Button		bt_regist;
	}
}
