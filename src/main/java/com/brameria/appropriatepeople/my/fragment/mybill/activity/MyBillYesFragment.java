/*
 * Fragment for the paid bill tab, built the same way as the unpaid one. It saves the inflater,
 * lets ContentClass inflate xlistview_layout and inject the XListView from it, and turns off both
 * pull gestures. It then sets the adapter field on the list and returns the inflated root as its
 * view.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.my.fragment.mybill.bean.MyBillAdapter;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyBillYesFragment extends BaseFragment {
	private ContentClass contentClass;
	LayoutInflater myInflater; 
	MyBillAdapter adapter;

	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set first, since inject inflates through myInflater.
		myInflater = inflater;
		contentClass = new ContentClass();
		contentClass.inject(MyBillYesFragment.this);
		contentClass.xListView.setPullLoadEnable(false);
		contentClass.xListView.setPullRefreshEnable(false);
		contentClass.xListView.setAdapter(adapter);
		return contentClass.contentView;
	}

	@Override
	protected void initView(View contentView) {
	}

	@Override
	protected void onclickEvent(View v) {
	}

	class ContentClass {
		View contentView;
		@ViewInject(R.id.xListView1)
		private XListView xListView; 
		/**
		 * Silences the lint warning about inflating with a null parent root.
		 */
		@SuppressLint("InflateParams")
		public void inject(View.OnClickListener clickEvent) {
			contentView = myInflater.inflate(R.layout.xlistview_layout, null); 
			ViewUtils.inject(this, contentView);
		}
	}

	
}
