/*
 * Logs at info level under one tag, only while DEBUG is true; String.valueOf turns a null message
 * into "null".
 */
package com.brameria.appropriatepeople.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "appropriatepeople";
	/** 调试开关，发布时改成 false */
	private static final boolean DEBUG = true;

	public static void log(String msg) {
		if (DEBUG) {
			Log.i(TAG, String.valueOf(msg));
		}
	}
}
