/*
 * Account menu screen: back closes it, and two rows open the change-password screen and the
 * address-list screen. Both receive the same user id that this screen got from its own intent.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * @description 我的账号
 */
public class MyAccountActivity extends BaseActivity {

	String userId;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.myaccount_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Kept only so it can be forwarded; a missing extra passes null along.
		userId = getIntent().getStringExtra("userId");
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.rl_alterpsw.setOnClickListener(this);
		contentClass.rl_myaddress.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		// Shared by both navigation cases; each one builds a fresh Intent carrying userId under
		// the same key.
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_back:// 点击返回
			finish();
			break;
		case R.id.rl_alterpsw:// 修改密码
			intent = new Intent(MyAccountActivity.this, AlterPswActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;
		case R.id.rl_myaddress:// 我的地址
			intent = new Intent(MyAccountActivity.this, MyAddressActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	ContentClass contentClass;

	/**
	 * Holder for the views bound by ViewUtils.inject in initView.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.rl_alterpsw)
		private RelativeLayout rl_alterpsw;
		@ViewInject(R.id.rl_myaddress)
		private RelativeLayout rl_myaddress;

	}

}
