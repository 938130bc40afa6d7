/*
 * Response type for the collected-entries request, adding the parsed bean list to the base
 * response fields.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyZiXunBean;

import java.util.List;

public class MyZiXunResponse extends BaseResponse {

	private static final long serialVersionUID = -7204339565698288711L;

	/**
	 * Filled from the "collections" array; it stays null if parsing fails first.
	 */
	public List<MyZiXunBean> beans;

}
