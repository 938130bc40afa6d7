/*
 * Fragment tab that shows MyTuanGouBean items in an XListView with pull-to-refresh and load-more
 * turned off. onLayoutView keeps the inflater, lets ContentClass inflate and bind the layout,
 * configures the list, and returns the inflated view.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyTuanGouAdapter;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyTuanGouBean;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class MyTuanGouFragment extends BaseFragment{

	private ContentClass contentClass;
	MyTuanGouAdapter adapter;
	List<MyTuanGouBean> beans;
	LayoutInflater myInflater;
	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stored first because ContentClass.inject inflates the layout with myInflater, so this
		// order matters.
		myInflater = inflater;
		contentClass = new ContentClass();
		contentClass.inject(this);
		// Both pull gestures are disabled, so the list never asks for more data on its own.
		contentClass.xListView.setPullLoadEnable(false);
		contentClass.xListView.setPullRefreshEnable(false);
		contentClass.xListView.setAdapter(adapter);
		return contentClass.contentView;
	}

	@Override
	protected void initView(View container) {

	}

	@Override
	protected void onclickEvent(View v) {
		
		
	}
	/**
	 * Inflates the tab's layout and binds xListView from it. xListView is null until inject has
	 * run.
	 */
	class ContentClass{
		View contentView;
		@ViewInject(R.id.xListView1)
		private XListView xListView;

		public void inject(View.OnClickListener clickListener) {
			// Inflated with no parent; the resulting contentView is what onLayoutView returns.
			contentView = myInflater.inflate(R.layout.xlistview_layout, null);
			// Looks up the @ViewInject ids inside contentView rather than in the activity.
			ViewUtils.inject(this,contentView);
		}

	}

}
