/*
 * Shows the user's saved addresses in a paged pull-to-refresh list, and opens the add-address
 * screen from the bottom bar. getMyAddressData does all the loading. Its type argument separates
 * an initial or resume load (1, with a progress dialog), a pull refresh (2) and a load-more (3),
 * and the shared pageNum field picks the page requested. Types 1 and 2 replace the adapter's data
 * and type 3 appends to it. When started with flag 1, the screen acts as a picker and returns the
 * tapped row's position as its result.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.my.fragment.myaccount.bean.MyAddressAdapter;
import com.brameria.appropriatepeople.my.fragment.myaccount.bean.MyAddressBean;
import com.brameria.appropriatepeople.my.fragment.myaccount.parser.MyAddressResponse;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 
 * @description 我的地址
 */
public class MyAddressActivity extends BaseActivity {

	/**
	 * Reset to 1 on resume and on refresh, incremented on load more and stepped back when that fails.
	 */
	private int pageNum = 1;
	MyAddressAdapter adapter;
	List<MyAddressBean> beans;
	/**
	 * Passed in every page request and forwarded to the add-address screen.
	 */
	String userId;
	/**
	 * flag=1 时点击条目返回所选位置
	 */
	private int flag = 0;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.myaccount_address_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		flag = getIntent().getIntExtra("flag", 0);
		userId = getIntent().getStringExtra("userId");
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.ll_bottom.setOnClickListener(this);
		// Load-more starts off; a reply switches it on only when it carries at least 10 entries.
		contentClass.xListView.setPullLoadEnable(false);
		adapter = new MyAddressAdapter();
		contentClass.xListView.setAdapter(adapter);
		/**
		 * 网络请求
		 */
		getMyAddressData(1, userId);
		// Refresh resets pageNum to 1 and replaces the list. Load-more advances pageNum before
		// requesting, so the request asks for the new page.
		contentClass.xListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				pageNum = 1;
				getMyAddressData(2, userId);
			}

			@Override
			public void onLoadMore() {
				pageNum += 1;
				getMyAddressData(3, userId);
			}
		});
		contentClass.xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only in picker mode; otherwise a tap does nothing. The result carries the list
				// position under "data", not an address id.
				if (flag == 1) {
					Intent intent = new Intent();
					intent.putExtra("data", position);
					setResult(RESULT_OK, intent);
					MyAddressActivity.this.finish();
				}

			}
		});
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_back:// 点击返回
			finish();
			break;
		case R.id.ll_bottom:// 新增地址
			intent = new Intent(MyAddressActivity.this,
					AddAddressActivity.class);
			intent.putExtra("userId", userId);
			// Nothing is passed back from the add screen; the list reloads in onResume when this
			// screen shows again.
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 增加及时刷新数据
	 */
	@Override
	protected void onResume() {
		/**
		 * 网络请求
		 */
		pageNum = 1;
		// Runs on first display as well as on every return to this screen, so additions and
		// deletions made elsewhere show up after reloading page 1.
		getMyAddressData(1, userId);
		super.onResume();
	}

	/**
	 * 网络请求 获取我的地址数据
	 */
	private void getMyAddressData(final int type, String userId) {
		// Only type 1 shows a dialog. Refresh and load-more rely on the list's own indicators.
		if (type == 1) {
			showProgressDialog();
		}
		Request request = RequestMaker.getInstance().getMyAddressDataRequest(
				userId, pageNum);
		getNetWorkDate(request,
				new HttpRequestAsyncTask.OnCompleteListener<MyAddressResponse>() {
					@Override
					public void onComplete(MyAddressResponse response,
							String error) {
						dismissProgressDialog();
						// Both indicators are stopped on every reply, whichever type started the
						// load.
						contentClass.xListView.stopRefresh();
						contentClass.xListView.stopLoadMore();
						// 加载更多失败时页码退回，下次再取同一页
						if (type == 3 && (response == null || response.code != 0)) {
							// For example, a load-more moves pageNum from 2 to 3, and a null or
							// non-zero reply moves it back to 2.
							pageNum--;
						}
						if (response != null) {
							if (response.code == 0) {
								if (response.beans != null) {
									// A page shorter than 10 is treated as the last one: 7 entries
									// disable load-more, while 10 enable it. A code-0 reply with
									// null beans leaves both the list and the load-more state as
									// they were.
									if (response.beans.size() < 10) {
										contentClass.xListView
												.setPullLoadEnable(false);
									} else {
										contentClass.xListView
												.setPullLoadEnable(true);
									}
									switch (type) {
									case 1:
									case 2:
										adapter.setData(response.beans);
										break;
									case 3:
										// Type 3 adds the new page after the rows already held by
										// the adapter; types 1 and 2 above replace them.
										adapter.getData().addAll(
												response.beans);
										break;
									default:
										break;
									}
									adapter.notifyDataSetChanged();
								}

							} else {
								showToast(response.msg);
							}
						} else {
							showToast("链接服务器失败");
						}
					}
				});
	}

	ContentClass contentClass;

	/**
	 * Holder for the views bound by ViewUtils.inject in initView.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.xListView1)
		private XListView xListView;
		@ViewInject(R.id.ll_bottom)
		private LinearLayout ll_bottom;
	}
}
