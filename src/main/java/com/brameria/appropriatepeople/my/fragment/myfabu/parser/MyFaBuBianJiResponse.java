/*
 * Response that holds the common code and msg plus the single MyFaBuBianJiBean that
 * MyFaBuBianJiParser binds from "information".
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBianJiBean;

public class MyFaBuBianJiResponse extends BaseResponse{

	private static final long serialVersionUID = 5449533279719263181L;

	public MyFaBuBianJiBean bean;

}
