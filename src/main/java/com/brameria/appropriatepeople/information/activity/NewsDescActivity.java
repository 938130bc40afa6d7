/*
 * Shows the page named by the carouselUrl intent extra in a WebView with JavaScript and built-in
 * zoom enabled. Links followed from that page load in the same view instead of leaving the app.
 * The back icon finishes the activity.
 */
package com.brameria.appropriatepeople.information.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.information.viewpager.NewsPagerAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NewsDescActivity extends BaseActivity {
	private ContentClass contentClass;
	private LayoutInflater myInflater;

	private NewsPagerAdapter newsPagerAdapter;
	private long id;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.news_desc_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		Intent intent = getIntent();
		// NewsActivity sets this extra when a carousel item is tapped.
		String carouselUrl = intent.getStringExtra("carouselUrl");
		contentClass.iv_back.setOnClickListener(this);
		contentClass.wb_news_desc_activity.getSettings().setJavaScriptEnabled(
				true);
		contentClass.wb_news_desc_activity.getSettings()
				.setBuiltInZoomControls(true);
		// The scrollbars overlay the content at the edge of the view, so they take up no layout
		// width.
		contentClass.wb_news_desc_activity
				.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		contentClass.wb_news_desc_activity.loadUrl(carouselUrl);// 加载url路径

		contentClass.wb_news_desc_activity.setWebViewClient(new WebViewClient() {
			// 重载WebViewClient的shouldOverrideUrlLoading（）方法，使得href中的链接直接在本WebView中显示，而不是打开手机默认浏览器调用系统默认程序
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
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

	/**
	 * View holder filled by ViewUtils.inject from the ViewInject ids.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.wb_news_desc_activity)
		private WebView wb_news_desc_activity;

	}
}
