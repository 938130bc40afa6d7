/*
 * Screen that shows a list of MyPingLunBean in an XListView, with pull-to-refresh and load-more
 * both switched off. setContentLayout sets the layout, initView binds and configures the views,
 * and the back icon closes the screen.
 */
package com.brameria.appropriatepeople.my.fragment.mypinglu.activity;

import android.view.View;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.my.fragment.mypinglu.bean.MyPingLunAdapter;
import com.brameria.appropriatepeople.my.fragment.mypinglu.bean.MyPingLunBean;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class MyPingLunActivity extends BaseActivity {
	ContentClass contentClass;
	MyPingLunAdapter adapter;
	List<MyPingLunBean> beans;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.mypinglun_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		
	}

	@Override
	public void initView() {
		// ViewUtils.inject fills the @ViewInject fields of ContentClass by looking up ids in this
		// activity's content view, so the layout from setContentLayout must already be set.
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		
		
		// The activity itself is the listener, and the iv_back case in onClickEvent calls finish.
		contentClass.iv_back.setOnClickListener(this);
		// Both pull gestures are turned off, so the list never asks for a refresh or another page.
		contentClass.xListView.setPullLoadEnable(false);
		contentClass.xListView.setPullRefreshEnable(false);
		contentClass.xListView.setAdapter(adapter);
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
	 * Holds the views that xUtils binds by id; its fields stay null until ViewUtils.inject has run
	 * on it.
	 */
	class ContentClass{
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.xListView1)
		private XListView xListView;



	}
	
}
