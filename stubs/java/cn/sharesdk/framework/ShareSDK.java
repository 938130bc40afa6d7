// 本项目自写的 ShareSDK 替身（stand-in）：登录和分享服务没有重建，它不连接任何服务，只含本应用用到的成员。
package cn.sharesdk.framework;

import android.content.Context;

/**
 * 取得各平台对象
 */
public class ShareSDK {

	private ShareSDK() {
	}

	/** 替身无需初始化 */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
