package com.brameria.appropriatepeople.information.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;

/**
 * 轮播图详情：在 WebView 中显示 "url" 传入的网页
 */
public class PagerDescActivity extends BaseActivity {

	private WebView webview_activity;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.pagerdesc_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		webview_activity = (WebView) findViewById(R.id.webview_activity);
		// 与新闻详情一样：开启 JavaScript，链接在本 WebView 中打开
		webview_activity.getSettings().setJavaScriptEnabled(true);
		webview_activity.setWebViewClient(new WebViewClient());
		webview_activity.loadUrl(getIntent().getStringExtra("url"));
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
}
