/*
 * Lists the postings of the user whose id arrives in the "userId" extra, in a paged XListView
 * backed by MyFaBuAdapter. getMyFaBuData fetches one page through RequestMaker and getNetWorkDate.
 * Its type argument decides whether the page replaces the adapter's list or extends it: 1 is the
 * first load, 2 is pull-to-refresh and 3 is load-more. The adapter calls back into delete and
 * refresh, which look up the row's bean by position and send a delete or refresh request for its
 * id. The list listener and the request callback share the pageNum field.
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.activity;

import android.view.View;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuAdapter;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBean;
import com.brameria.appropriatepeople.my.fragment.myfabu.parser.MyFaBuResponse;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class MyFaBuActivity extends BaseActivity implements MyFaBuAdapter.OnDeleteListener,MyFaBuAdapter.OnRefreshListener{

	
	ContentClass contentClass;
	MyFaBuAdapter adapter;
	String userId;
	/**
	 * Handed to the adapter at construction; the first successful load swaps the adapter's list
	 * through setData.
	 */
	List<MyFaBuBean> beans;
	/**
	 * Pull-to-refresh resets this to 1, and load-more increments it before asking for the next
	 * page and steps it back when that request fails.
	 */
	private int pageNum=1;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.myfabu_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		userId = getIntent().getStringExtra("userId");
		
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
        ViewUtils.inject(contentClass, MyFaBuActivity.this);
        contentClass.iv_back.setOnClickListener(this);
        // Load-more stays off until a page of at least three postings comes back, so an empty or
        // short first page shows no footer.
        contentClass.xListView.setPullLoadEnable(false);
		adapter = new MyFaBuAdapter(MyFaBuActivity.this,beans,getLayoutInflater(),this, this);
        contentClass.xListView.setAdapter(adapter);
        
        // Type 1 is the only type that shows the progress dialog.
        getMyFaBuData(1,userId,pageNum);
        contentClass.xListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				pageNum =1;
				getMyFaBuData(2,userId,pageNum);
			}
			
			@Override
			public void onLoadMore() {
				pageNum++;
				getMyFaBuData(3,userId,pageNum);
			}
		});
		
		
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}

	}

	class ContentClass{
		@ViewInject(R.id.iv_back)
    	private ImageView iv_back;
		@ViewInject(R.id.xListView1)
		private XListView xListView;
	}

	@Override
	public void delete(View v,int position) {
		MyFaBuBean bean = adapter.getData().get(position);
		deleteMyFaBuData(bean.id);
	}

	@Override
	public void refresh(View v,int position) {
		MyFaBuBean bean = adapter.getData().get(position);
		refreshMyFaBuData(bean.id);
		
	}
	
	/**
	 * The pageNum parameter shadows the field of the same name, so the callback has to go through
	 * MyFaBuActivity.this to step the field back.
	 */
	private void getMyFaBuData(final int type,String userId,int pageNum){
		if (type == 1) {
			showProgressDialog();
		}
		Request request = RequestMaker.getInstance().getMyFaBuData(userId,pageNum);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MyFaBuResponse>() {

			@Override
			public void onComplete(MyFaBuResponse result, String resultString) {
				dismissProgressDialog();
				// Both stop calls run on every completion, whatever the type, so neither the
				// header nor the footer keeps spinning after a failed request.
				contentClass.xListView.stopRefresh();
				contentClass.xListView.stopLoadMore();
				// 加载更多失败时页码退回，下次再取同一页
				if (type == 3 && (result == null || result.code != 0)) {
					MyFaBuActivity.this.pageNum--;
				}
				if (result != null) {
					if (result.code == 0) {
						if (result.beans != null) {
							// Three is the threshold: a page of 5 enables load-more, while a page
							// of 2 is taken as the last page and turns it off.
							if (result.beans.size() < 3) {
								contentClass.xListView.setPullLoadEnable(false);
							}else {
								contentClass.xListView.setPullLoadEnable(true);
							}
							switch(type){
							case 1:
							case 2:
								adapter.setData(result.beans);
								break;
							case 3:
								// Load-more appends to the same list object the adapter holds, so
								// only a redraw is needed afterwards.
								adapter.getData().addAll(result.beans);
								break;
							}
							adapter.notifyDataSetChanged();
						}
					} else {
						showToast(result.msg);

					}
				} else {
					showToast("链接服务器失败");
				}
			}
		});
	}
	
	
	/************  删除自己发布的信息  ***************/
	public void deleteMyFaBuData(final long infoId){
		showProgressDialog("删除发布信息中...");
		Request request = RequestMaker.getInstance().deleteFaBuDataRequest(infoId);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
			
			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				dismissProgressDialog();
				if (result != null) {
					if (result.code==0) {
						// The cached bean with the matching id is removed only after the server
						// confirms, followed by one redraw.
						for (int i = 0; i < adapter.getData().size(); i++) {
							if(adapter.getData().get(i).id==infoId){
								adapter.getData().remove(i);
							}
						}
						adapter.notifyDataSetChanged();
					}else {
						showToast(result.msg);
					}
				}else {
					showToast("服务器异常");
				}
			}
		});
	}
	
	/************  刷新自己发布的信息  ***************/
	public void refreshMyFaBuData(final long infoId){
		showProgressDialog("刷新发布信息中...");
		Request request = RequestMaker.getInstance().setRefreshFaBuDataRequest(infoId);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {
			
			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				dismissProgressDialog();
				if (result != null) {
					if (result.code==0) {
						showToast("刷新成功");
						adapter.notifyDataSetChanged();
					}else {
						showToast(result.msg);
					}
				}else {
					showToast("服务器异常");
				}
			}
		});
	}
	
	
	
	
	
}
