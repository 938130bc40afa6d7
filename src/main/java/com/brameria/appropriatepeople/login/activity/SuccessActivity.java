/*
 * Confirmation screen shown after a password change, with a single button that opens
 * LoginActivity.
 */
package com.brameria.appropriatepeople.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;

/**
 * 修改成功
 */
public class SuccessActivity extends BaseActivity {

	private Button bt_gotoLogin;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.success_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		// Looked up directly with findViewById, so the layout from setContentLayout must already
		// be set or this returns null.
		bt_gotoLogin = (Button) findViewById(R.id.bt_gotoLogin);
		bt_gotoLogin.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.bt_gotoLogin:
			turnToLoginActivity();
			break;
		default:
			break;
		}
	}

	/**
	 * 返回到登陆界面
	 */
	private void turnToLoginActivity() {
		// Starts LoginActivity without finishing this screen, so this screen stays on the back
		// stack beneath it.
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

}
