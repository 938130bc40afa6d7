/*
 * Shows the message screen. After xUtils injects the back button and the XListView, initView turns
 * off both pull-to-refresh and load-more. No adapter is set, so the list stays empty. The only
 * click handled is back, which finishes the activity.
 */
package com.brameria.appropriatepeople.my.fragment.myxiaoxi.activity;

import android.view.View;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我的消息。没有消息接口，列表为空，下拉刷新和加载更多都关闭。
 */
public class MyXiaoXiActivity extends BaseActivity {
	ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.myxiaoxi_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.xListView.setPullLoadEnable(false);
		contentClass.xListView.setPullRefreshEnable(false);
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
		default:
			break;
		}
	}

	/**
	 * Filled by ViewUtils.inject using the ids in the annotations.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.xListView1)
		private XListView xListView;
	}
}
