/*
 * Adds to the BaseResponse status fields the list of home page carousel entries that
 * HomePagerParser fills.
 */
package com.brameria.appropriatepeople.information.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.information.bean.HomePagerBean;

import java.util.List;

public class HomePagerResponse extends BaseResponse {
	private static final long serialVersionUID = -4144176001293140388L;
	public List<HomePagerBean> beans;
}
