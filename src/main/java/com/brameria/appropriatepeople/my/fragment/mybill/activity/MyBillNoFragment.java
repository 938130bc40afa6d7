/*
 * Fragment for the unpaid bill tab. onLayoutView keeps the inflater, has ContentClass inflate the
 * list layout and inject its XListView, turns off pull-to-refresh and pull-to-load, and attaches
 * the adapter field. It returns the inflated root as the fragment's view.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.activity;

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

public class MyBillNoFragment extends BaseFragment{
	private ContentClass contentClass;
	LayoutInflater myInflater;
	MyBillAdapter adapter ;
	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must be stored before inject runs, because ContentClass.inflate reads myInflater.
		myInflater = inflater;
		contentClass = new ContentClass();
		contentClass.inject(this);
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
		public void inject(View.OnClickListener clickEvent) {
			// Inflates without a parent. The root is handed back through contentView for
			// onLayoutView to return.
			contentView = myInflater.inflate(R.layout.xlistview_layout, null);
			ViewUtils.inject(this, contentView);
		}
	}
}
