/*
 * Settings menu that opens the other screens of this package. Each row in the layout is bound
 * through ContentClass, registered with this activity as its click listener, and mapped by view id
 * in onClickEvent to one target activity: rating, about, share, feedback or update. The back icon
 * finishes this screen. Each target is started as a new activity above it, so finishing a target
 * returns here.
 */
package com.brameria.appropriatepeople.my.fragment.set;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SetActivity extends BaseActivity {

	ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Binding needs the layout from setContentLayout, and every row listed in ContentClass
		// must exist in that layout or the listener calls below fail.
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.rl_pinfeng.setOnClickListener(this);
		contentClass.rl_about.setOnClickListener(this);
		contentClass.rl_share.setOnClickListener(this);
		contentClass.rl_fankui.setOnClickListener(this);
		contentClass.rl_update.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		// Ids without a case, such as any view not registered above, fall to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.rl_pinfeng:
			// 跳转到评分页面
			Intent intent1 = new Intent(SetActivity.this,
					PingFenActivity.class);
			startActivity(intent1);
			break;
		case R.id.rl_about:
			// 跳转关于我们页面
			Intent intent2 = new Intent(SetActivity.this, AboutActivity.class);
			startActivity(intent2);
			break;
		case R.id.rl_share:
			// 跳转分享页面
			Intent intent3 = new Intent(SetActivity.this, ShareActivity.class);
			startActivity(intent3);
			break;
		case R.id.rl_fankui:
			// 跳转反馈页面
			Intent intent4 = new Intent(SetActivity.this, FanKuiActivity.class);
			startActivity(intent4);
			break;
		case R.id.rl_update:
			// 跳转更新页面
			Intent intent5 = new Intent(SetActivity.this, UpdateActivity.class);
			startActivity(intent5);
			break;
		default:
			break;
		}

	}

	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;

		@ViewInject(R.id.rl_pinfeng)
		private RelativeLayout rl_pinfeng;
		@ViewInject(R.id.rl_about)
		private RelativeLayout rl_about;
		@ViewInject(R.id.rl_share)
		private RelativeLayout rl_share;
		@ViewInject(R.id.rl_fankui)
		private RelativeLayout rl_fankui;
		@ViewInject(R.id.rl_update)
		private RelativeLayout rl_update;
	}
}
