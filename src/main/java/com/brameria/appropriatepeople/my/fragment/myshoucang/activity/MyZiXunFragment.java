/*
 * Fragment tab that lists the user's favourite ZiXun items for MyShouCangActivity.userId, fetched
 * from the server one page at a time. getCollectZiXunData takes a type: 1 is the first load with a
 * progress dialog, 2 is pull-to-refresh and 3 is load more. Its callback replaces the adapter's
 * list for types 1 and 2 and appends to it for type 3. The pageNum field tracks the last page
 * requested. Tapping a row opens DescInformationActivity for that item.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.activity.DescInformationActivity;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyZiXunAdapter;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyZiXunBean;
import com.brameria.appropriatepeople.my.fragment.myshoucang.parser.MyZiXunResponse;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class MyZiXunFragment extends BaseFragment{

	private ContentClass contentClass;
 List<MyZiXunBean> beans;
 LayoutInflater myInflater;
 MyZiXunAdapter adapter;
 /**页码**/
	private int pageNum = 1;
	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		myInflater = inflater;
		contentClass = new ContentClass();
		contentClass.inject(this);
		// Load-more stays off until a reply returns a page of at least 10 items.
		contentClass.xListView.setPullLoadEnable(false);
		adapter = new MyZiXunAdapter();
		contentClass.xListView.setAdapter(adapter);
		// 第一次加载，当前页码为1
		getCollectZiXunData(1, MyShouCangActivity.userId, pageNum, 1);
		// Both pull handlers fetch with collectType 1 and differ only in the type and the page
		// they ask for.
		contentClass.xListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// 下拉刷新，当前页码为1
				pageNum = 1;
				getCollectZiXunData(2, MyShouCangActivity.userId, pageNum, 1);
			}

			@Override
			public void onLoadMore() {
				// 上拉加载更多也，当前页码+1
				pageNum++;
				// pageNum has already been advanced; it is stepped back if this request fails.
				getCollectZiXunData(3, MyShouCangActivity.userId, pageNum, 1);
			}
		});
		contentClass.xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read through parent.getAdapter() rather than the adapter field, so
				// the position is resolved by whatever adapter the list view actually holds.
				MyZiXunBean bean = (MyZiXunBean) parent.getAdapter().getItem(position);
				Intent intent = new Intent(getActivity(), DescInformationActivity.class);
				// Only a non-null item opens the detail screen, which receives the item's infoId
				// and level1TypeCode as extras.
				if(bean != null){
					intent.putExtra("itemId", bean.infoId);
					intent.putExtra("constansOne", bean.level1TypeCode);
					startActivity(intent);
				}
			}
		});
		return contentClass.contentView;
	}

	@Override
	protected void initView(View container) {

	}

	@Override
	protected void onclickEvent(View v) {
		
		
	}
	/**
	 * type decides both whether the dialog appears and how results merge. The pageNum parameter
	 * shadows the field, so the callback reaches the field through MyZiXunFragment.this.
	 */
	private void getCollectZiXunData(final int type, String userId, int pageNum, int collectType) {
		if (type == 1) {
			// Only the first load (type 1) shows a blocking dialog.
			showProgressDialog("加载中...");
		}
		Request request = RequestMaker.getInstance().getCollectZiXunDataRequest(userId,pageNum,collectType);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MyZiXunResponse>() {

			@Override
			public void onComplete(MyZiXunResponse result, String resultString) {
				// Every reply, whether it succeeded or failed, ends the dialog and both pull
				// indicators, so none of them is left running.
				dismissProgressDialog();
				contentClass.xListView.stopRefresh();
				contentClass.xListView.stopLoadMore();
				// 加载更多失败时页码退回，下次再取同一页
				if (type == 3 && (result == null || result.code != 0)) {
					MyZiXunFragment.this.pageNum--;
				}
				// A null result gets the fixed connection-failure toast, while a non-zero code
				// shows the server's msg instead.
				if (result != null) {
					if (result.code == 0) {
						if (result.beans != null) {
							// A page shorter than 10 is taken as the last one, so load-more is
							// turned off. For example, 7 items turn it off, while exactly 10 leave
							// it on even if the next page comes back empty.
							if (result.beans.size() < 10) {
								contentClass.xListView.setPullLoadEnable(false);
							} else {
								contentClass.xListView.setPullLoadEnable(true);
							}
							switch (type) {
							case 1:
							case 2:
								// The list from the reply becomes the adapter's list as it is,
								// without a copy.
								adapter.setData(result.beans);
								break;
							case 3:
								// Load-more is switched on only in this callback after a page of
								// 10 or more items, and the first such page comes from a type 1 or
								// 2 reply, which has already set the list that is appended to
								// here.
								adapter.getData().addAll(result.beans);
								break;
							default:
								break;
							}
							// Called after either branch so the rows redraw with the new data.
							adapter.notifyDataSetChanged();
						}
					}else{
						showToast(result.msg);
					}
					
				} else {
					showToast("链接服务器失败");
				}
			}
		});
	}

	/**
	 * inject must run after myInflater is set. It inflates xlistview_layout with no parent and
	 * binds xListView from that view.
	 */
	class ContentClass{
		View contentView;
		@ViewInject(R.id.xListView1)
		private XListView xListView;

		public void inject(View.OnClickListener clickListener) {
			contentView = myInflater.inflate(R.layout.xlistview_layout, null);
			ViewUtils.inject(this,contentView);
		}

	}

}
