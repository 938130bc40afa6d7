/*
 * Share screen with three targets, Sina Weibo, Wechat friends and Wechat Moments, each wired to
 * one icon. Each share method builds a fresh ShareSDK ShareParams with a fixed title, title link,
 * text and launcher image path, then hands it to the platform fetched by name. The two Wechat
 * methods also mark the share as a web page with its own link, while the Weibo method sends text
 * and image only. All three build the image path the same way, so a change to the image location
 * needs the same edit in each.
 */
package com.brameria.appropriatepeople.my.fragment.set;

import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.util.SDcardUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

public class ShareActivity extends BaseActivity  {

	ContentClass contentClass;
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_share_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.iv_sinaweibo.setOnClickListener(this);
		contentClass.iv_wechat.setOnClickListener(this);
		contentClass.iv_wechatmoments.setOnClickListener(this);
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
		case R.id.iv_sinaweibo:
			shareToSinaWeibo();
			break;
		case R.id.iv_wechat:
			// 分享给微信好友
			shareToWechat();
			break;
		case R.id.iv_wechatmoments:
			// 分享给微信朋友圈
			shareToWechatMoments();
			break;
		default:
			break;
		}

	}
	
	/**
	 * 微信好友分享
	 */
	public void shareToWechat() {
		Platform.ShareParams sp = new Platform.ShareParams();
		// SHARE_WEBPAGE selects the web page share type, which is why setUrl is set next.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl("http://www.baidu.com/yuncheng.apk");
		sp.setTitle("运城");
		sp.setTitleUrl("http://www.baidu.com");
		sp.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");
		// The folder name goes through SDcardUtil.getSDPath, and that result goes through it
		// again; ic_launcher.png is then looked up in the returned directory.
		String fileDirectory = SDcardUtil.getSDPath(SDcardUtil
				.getSDPath("yuncheng"));
		File file = new File(fileDirectory, "ic_launcher.png");
		sp.setImagePath(file.getPath());
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		// No action listener is set on the platform, so this method does not learn whether the
		// share worked.
		wechat.share(sp);

	}
	
	/**
	 * 新浪微博分享
	 */
	public void shareToSinaWeibo() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle("运城");
		sp.setTitleUrl("http://www.baidu.com");
		sp.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");
		String fileDirectory = SDcardUtil.getSDPath(SDcardUtil
				.getSDPath("yuncheng"));
		File file = new File(fileDirectory, "ic_launcher.png");
		sp.setImagePath(file.getPath());
		Platform Weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		Weibo.share(sp);
	}
	
	/**
	 * 微信朋友圈分享
	 */
	public void shareToWechatMoments() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl("http://www.baidu.com/yuncheng.apk");
		sp.setTitle("运城");
		sp.setTitleUrl("http://www.baidu.com");
		sp.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");
		String fileDirectory = SDcardUtil.getSDPath(SDcardUtil
				.getSDPath("yuncheng"));
		File file = new File(fileDirectory, "ic_launcher.png");
		sp.setImagePath(file.getPath());
		Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
		wechat.share(sp);

	}
	
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.iv_sinaweibo)
		private ImageView iv_sinaweibo;
		@ViewInject(R.id.iv_wechat)
		private ImageView iv_wechat;
		@ViewInject(R.id.iv_wechatmoments)
		private ImageView iv_wechatmoments;
	}
}
