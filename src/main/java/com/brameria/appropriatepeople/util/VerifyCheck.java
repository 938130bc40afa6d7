/*
 * Input checks by whole-string regex; null always fails.
 */
package com.brameria.appropriatepeople.util;

/**
 * 输入格式校验
 */
public class VerifyCheck {

	/** 大陆手机号：1 开头的 11 位数字 */
	public static boolean isMobilePhoneVerify(String phone) {
		// The second digit must be 3 to 9, so 13912345678 passes and 12345678901 fails.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/** 姓名：2 到 10 个汉字（可带 ·），或 2 到 30 个英文字母和空格 */
	public static boolean isRealnameVerify(String name) {
		// Both forms need a CJK character or a letter at each end, so a name cannot start or end
		// with · or a space.
		return name != null
				&& (name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,8}[\\u4e00-\\u9fa5]")
						|| name.matches("[a-zA-Z][a-zA-Z ]{0,28}[a-zA-Z]"));
	}
}
