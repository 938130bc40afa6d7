/*
 * trim drops leading and trailing spaces and control characters, so "  " counts as empty but " a "
 * does not.
 */
package com.brameria.appropriatepeople.util;

/**
 * 字符串工具
 */
public class StringUtil {

	/** null、空串或只有空白都算空 */
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
