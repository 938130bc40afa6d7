// 本项目自写的 xUtils 2 替身（stand-in），只含本应用用到的成员。
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

	private static final String TAG = "LogUtils";

	private LogUtils() {
	}

	public static void i(String content) {
		Log.i(TAG, content);
	}
}
