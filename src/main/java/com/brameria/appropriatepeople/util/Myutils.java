/*
 * Null-safe string equality: two nulls count as equal, and a null and a non-null never do.
 */
package com.brameria.appropriatepeople.util;

public class Myutils {

	/** 两个字符串是否相同，可以为 null */
	public static boolean isEquals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
