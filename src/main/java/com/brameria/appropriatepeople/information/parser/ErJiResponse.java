/*
 * Adds to the BaseResponse status fields the list that ErJiParser fills from the reply's brand
 * array.
 */
package com.brameria.appropriatepeople.information.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.information.bean.ErJiBean;

import java.util.List;

public class ErJiResponse extends BaseResponse {
	private static final long serialVersionUID = 4675677385003785660L;
	public List<ErJiBean> beans;

}
