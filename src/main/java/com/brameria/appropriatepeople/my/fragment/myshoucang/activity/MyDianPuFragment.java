/*
 * Fragment tab that shows MyDianPuBean items in an XListView with pull-to-refresh and load-more
 * turned off. A new MyDianPuAdapter is attached each time the view is built, and the view inflated
 * by ContentClass is returned as the fragment's view.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyDianPuAdapter;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyDianPuBean;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class MyDianPuFragment extends BaseFragment{

	private ContentClass contentClass;
	MyDianPuAdapter adapter;
	List<MyDianPuBean> beans;
	LayoutInflater myInflater;
	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must be stored before contentClass.inject, because inject inflates the layout with
		// myInflater.
		myInflater = inflater;
		contentClass = new ContentClass();
		contentClass.inject(this);
		contentClass.xListView.setPullLoadEnable(false);
		contentClass.xListView.setPullRefreshEnable(false);
		// The adapter is created here, so the list view never holds a null adapter.
		adapter = new MyDianPuAdapter();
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
	 * Inflates the tab's layout and binds xListView from it. inject must run before xListView is
	 * touched.
	 */
	class ContentClass{
		View contentView;
		@ViewInject(R.id.xListView1)
		private XListView xListView;

		public void inject(View.OnClickListener clickListener) {
			// Inflated with no parent; onLayoutView returns this view.
			contentView = myInflater.inflate(R.layout.xlistview_layout, null);
			// Searches contentView for the @ViewInject ids, so xListView is set only after this
			// call.
			ViewUtils.inject(this,contentView);
		}

	}

}
