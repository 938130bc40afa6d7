/*
 * Offers sharing to social platforms. ViewUtils fills the views of the inner ContentClass holder
 * from their ViewInject ids, and initView routes their clicks to onClickEvent. Each share method
 * builds a ShareSDK ShareParams with fixed promotional text, a title link and an image path, then
 * hands it to one platform. Cancel finishes, and finish plays the close animation.
 */
package com.brameria.appropriatepeople.information.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.util.SDcardUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

public class ShareActivity extends BaseActivity {

	private ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.share_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Must run before the listeners below are set, because the holder's fields stay null until
		// inject fills them from this activity's layout.
		ViewUtils.inject(contentClass, ShareActivity.this);
		contentClass.bt_cancle.setOnClickListener(this);
		contentClass.rl_share_sina.setOnClickListener(this);
		contentClass.rl_share_weinxin.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.bt_cancle:
			finish();
			break;
		case R.id.rl_share_weinxin:

			shareToSinaWeibo();
			break;
		case R.id.rl_share_sina:
			shareToQQ();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_close, 0);
	}

	/**
	 * Holds the injected views. ViewUtils sets the private fields by reflection, and the outer
	 * class reads them directly as members of its inner class.
	 */
	class ContentClass {
		@ViewInject(R.id.bt_cancle)
		private Button bt_cancle;
		@ViewInject(R.id.rl_share_weinxin)
		private RelativeLayout rl_share_weinxin;
		@ViewInject(R.id.rl_share_sina)
		private RelativeLayout rl_share_sina;

	}

	/**
	 * Builds the share parameters and passes them to ShareSDK's QQ platform. No action listener is
	 * set, so this method never learns whether sharing succeeded.
	 */
	public void shareToQQ() {    //分享到QQ
		Platform.ShareParams sp = new Platform.ShareParams();
		// The title is left empty; the text carries the message and its link.
		sp.setTitle("");
		sp.setTitleUrl("http://www.baidu.com");// 标题的超链接
		sp.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");

		// The path comes from two nested SDcardUtil.getSDPath calls. Only the path string goes
		// into the params, and the file itself is neither checked nor opened here.
		File file = new File(SDcardUtil.getSDPath(SDcardUtil.getSDPath("dixintong")), "ic_launcher.png");
		sp.setImagePath(file.getPath()); // 要分享图片的路径
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.share(sp);

	}

	/**
	 * Same parameters as shareToQQ, sent to the Sina Weibo platform instead.
	 */
	public void shareToSinaWeibo() {  //分享到新浪
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle("");
		sp.setTitleUrl("http://www.baidu.com");// 标题的超链接
		sp.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");// 标题的内容

		// 添加一张图片，分享的时候使用该路径下的图片
		File file = new File(SDcardUtil.getSDPath(SDcardUtil.getSDPath("dixintong")), "ic_launcher.png");
		sp.setImagePath(file.getPath()); // 要分享图片的路径
		Platform Weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		Weibo.share(sp);
	}

}
