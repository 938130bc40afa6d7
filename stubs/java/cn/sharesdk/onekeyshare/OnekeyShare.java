// 本项目自写的 ShareSDK 替身（stand-in）：登录和分享服务没有重建，它不连接任何服务，只含本应用用到的成员。
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键分享：没有分享服务，只记下本来要分享的内容并提示不可用
 */
public class OnekeyShare {

	private static final String TAG = "OnekeyShare";

	private int notificationIcon;
	private String notificationTitle;
	private String text;
	private String title;
	private String titleUrl;
	private String imagePath;
	private String url;
	private boolean silent;
	private final List<String> hiddenPlatforms = new ArrayList<String>();

	public OnekeyShare() {
	}

	public void setNotification(int icon, String title) {
		this.notificationIcon = icon;
		this.notificationTitle = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void addHiddenPlatform(String platform) {
		hiddenPlatforms.add(platform);
	}

	public void show(Context context) {
		Log.i(TAG, "share not sent (stand-in): title=" + title + ", titleUrl=" + titleUrl + ", text=" + text
				+ ", url=" + url + ", imagePath=" + imagePath + ", silent=" + silent + ", hidden=" + hiddenPlatforms
				+ ", notification=" + notificationIcon + "/" + notificationTitle);
		Toast.makeText(context, "分享服务不可用", Toast.LENGTH_SHORT).show();
	}
}
