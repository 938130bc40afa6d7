package com.brameria.appropriatepeople.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brameria.appropriatepeople.R;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序：保存全局对象，计算请求的校验值，记录打开的界面以便退出
 */
public class SoftApplication extends Application {

	/** 与服务器共有的密钥，校验值由 info 文本加上它算出 */
	private static final String APP_KEY = "appropriatepeople";

	public static SoftApplication softApplication;

	/** 主界面算出的内容区高度，杂志封面按它排两行 */
	public int rl_height;
	public BitmapUtils bitmapUtils;
	/** 头像：加载中和失败时显示默认头像 */
	public BitmapDisplayConfig userHeaderConfig;
	/** 列表图片：加载中和失败时显示无图 */
	public BitmapDisplayConfig noImageConfig;

	private final List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		softApplication = this;
		bitmapUtils = new BitmapUtils(this);
		userHeaderConfig = new BitmapDisplayConfig();
		userHeaderConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.def_my));
		userHeaderConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.def_my));
		noImageConfig = new BitmapDisplayConfig();
		noImageConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.image_no));
		noImageConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.image_no));
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				activities.add(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	/**
	 * 校验值：info 文本加密钥的 MD5（小写十六进制）。服务器用收到的 info 重新计算并比较。
	 */
	public String getAuthJsonObject(String info) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((info + APP_KEY).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 关闭所有打开的界面，进程不结束
	 */
	public void quit() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	public String getAppVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
