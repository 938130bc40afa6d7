/*
 * Shows a news screen with a cycling carousel above a paged pull-to-refresh list. initView wires
 * the pager and list, then requests page 1 through getNewsPager. That callback appends each page
 * to listviewArr and replaces the carousel data. pageNum is shared by onRefresh, onLoadMore and
 * the callback, which lowers it again when a page fails so that the next load retries it. Carousel
 * taps open NewsDescActivity with the tapped item's URL.
 */
package com.brameria.appropriatepeople.information.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.bean.ListViewBean;
import com.brameria.appropriatepeople.information.bean.NewsCarouselBean;
import com.brameria.appropriatepeople.information.bean.NewsListBean;
import com.brameria.appropriatepeople.information.bean.NewsResponse;
import com.brameria.appropriatepeople.information.listview.NewsListViewdapter;
import com.brameria.appropriatepeople.information.viewpager.MyViewPager;
import com.brameria.appropriatepeople.information.viewpager.NewsViewPagerAdapter;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own XListView listener, so pull gestures call onRefresh and onLoadMore.
 */
public class NewsActivity extends BaseActivity implements XListView.IXListViewListener {
	ContentClass contentClass;
	LayoutInflater myInflater;

	NewsListBean newslistBean;

	ListViewBean listViewBean;

	NewsViewPagerAdapter newsPagerAdapter;
	List<NewsCarouselBean> pagerArr;

	NewsListViewdapter newsListViewAdapter;
	List<NewsListBean> datalist;
	/**
	 * Rows from all loaded pages. The list adapter receives this list when it is built, and
	 * onRefresh clears it.
	 */
	List<NewsListBean> listviewArr = new ArrayList<NewsListBean>();
	MainActivity parentActivity;
	/**
	 * Page last requested, starting at 1.
	 */
	int pageNum = 1;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.news_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Fills contentClass's annotated views, which every setup call after it depends on.
		ViewUtils.inject(contentClass, this);
		setViewpager();
		setListView();

		getNewsPager("1");

		contentClass.iv_back.setOnClickListener(this);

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

	protected void turnToNewsDescActivity(String carouselUrl) {
		Intent intent = new Intent(NewsActivity.this, NewsDescActivity.class);
		intent.putExtra("carouselUrl", carouselUrl);
		startActivity(intent);

	}

	@Override
	public void onResume() {
		contentClass.myviewpager.startCycle();
		super.onResume();
	}

	@Override
	public void onPause() {
		contentClass.myviewpager.stopCycle();
		super.onPause();
	}

	@Override
	public void onRefresh() {
		// Restarts at page 1 and empties the rows before the request, so only freshly loaded pages
		// remain.
		pageNum = 1;
		String num = pageNum+"";
		if (listviewArr!=null) {
			listviewArr.clear();
			newsListViewAdapter.notifyDataSetChanged();
		}
		getNewsPager(num);
		
	}

	private void getNewsPager(String pageNum) {
		Request request = RequestMaker.getInstance().getNewsFenyeRequst(pageNum);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<NewsResponse>() {

			@Override
			public void onComplete(NewsResponse result, String resultString) {
				// The pull indicators stop on every outcome, whether the page loaded or not.
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalist = result.newsList;
						if (datalist != null) {
							listviewArr.addAll(datalist);
							newsListViewAdapter.setData(listviewArr);
							newsListViewAdapter.notifyDataSetChanged();
						}
						// Replaced on every successful page, and set to null when a response has
						// no carousel list. The tap handler checks for that null.
						pagerArr = result.carouselList;
						newsPagerAdapter.setData(pagerArr);
						newsPagerAdapter.notifyDataSetChanged();
					} else {
						showToast(result.msg);
						NewsActivity.this.pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");
					NewsActivity.this.pageNum--;// 这一页没有加载到，下次还请求它
				}
			}
		});

	}

	protected void setViewpager() {
		newsPagerAdapter = new NewsViewPagerAdapter(this, contentClass.ll_dot);
		contentClass.myviewpager.setAdapter(newsPagerAdapter);
		// pagerArr is still null here, and the first response supplies the items.
		newsPagerAdapter.setData(pagerArr);
		contentClass.myviewpager
				.setOnPageChangeListener(newsPagerAdapter.new MyOnPageChangeListener());
		contentClass.myviewpager
				.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {

					@Override
					public void simpleClick(int position) {
						// Positions wrap while the pager cycles. For example, position 5 with 2
						// items opens item 1. A tap before any carousel has arrived opens nothing.
						if (pagerArr != null && pagerArr.size() != 0) {
							turnToNewsDescActivity(pagerArr
									.get(position % pagerArr.size()).carouselUrl);
						}
					}
				});
	}

	protected void setListView() {
		newsListViewAdapter = new NewsListViewdapter(this,
				listviewArr);
		contentClass.lv_listview_news.setPullLoadEnable(true);
		contentClass.lv_listview_news.setPullRefreshEnable(true);
		contentClass.lv_listview_news.setXListViewListener(this);
		contentClass.lv_listview_news.setAdapter(newsListViewAdapter);
		contentClass.lv_listview_news.setDivider(new ColorDrawable(Color.GRAY));
		contentClass.lv_listview_news.setDividerHeight(1);
		contentClass.lv_listview_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				long newsId = listviewArr.get(position-1).id;
				turnToNewsDescActivity("");
			}
		});

	}

	@Override
	public void onLoadMore() {
		// Raised before the request; a failed page lowers it again.
		pageNum++;
		String num = pageNum+"";
		getNewsPager(num);
	}
	private void stopXListView() {
		contentClass.lv_listview_news.stopRefresh();
		contentClass.lv_listview_news.stopLoadMore();
	}
	/**
	 * View holder filled by ViewUtils.inject from the ViewInject ids.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.myviewpager)
		private MyViewPager myviewpager;
		@ViewInject(R.id.ll_dot)
		private LinearLayout ll_dot;
		@ViewInject(R.id.lv_listview_news)
		private XListView lv_listview_news;
	}
}
