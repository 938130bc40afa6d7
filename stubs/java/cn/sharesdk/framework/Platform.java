// 本项目自写的 ShareSDK 替身（stand-in）：登录和分享服务没有重建，它不连接任何服务，只含本应用用到的成员。
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 一个分享/登录平台：从不授权，获取用户资料总是回报失败，分享只写日志
 */
public class Platform {

	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_USER_INFOR = 8;

	private static final String TAG = "ShareSDK";

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** 替身里从未授权 */
	public boolean isValid() {
		return false;
	}

	public PlatformDb getDb() {
		return db;
	}

	/** 没有登录服务：在主线程回调 onError */
	public void showUser(String account) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onError(Platform.this, ACTION_USER_INFOR,
						new UnsupportedOperationException(name + " sign-in is not available in this stand-in"));
			}
		});
	}

	/** 没有分享服务：只记下本来要分享的内容 */
	public void share(ShareParams sp) {
		Log.i(TAG, name + " share not sent (stand-in): shareType=" + sp.shareType + ", title=" + sp.title
				+ ", titleUrl=" + sp.titleUrl + ", text=" + sp.text + ", url=" + sp.url + ", imagePath=" + sp.imagePath);
	}

	/**
	 * 分享的内容
	 */
	public static class ShareParams {
		private int shareType;
		private String url;
		private String title;
		private String titleUrl;
		private String text;
		private String imagePath;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}
	}
}
