/*
 * Carries the profile reply: code and msg through the BaseResponse fields, plus the user bean that
 * MyXinXiParser builds.
 */
package com.brameria.appropriatepeople.my.fragment.myxinxi.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.my.fragment.myxinxi.bean.MyXinXiBean;

// 个人信息response
public class MyXinXiResponse extends BaseResponse {

	private static final long serialVersionUID = -7211406757252619518L;
	public MyXinXiBean bean;

}
