/*
 * BaseResponse subclass carrying the news screen's carousel entries and its list of NewsListBean
 * items.
 */
package com.brameria.appropriatepeople.information.bean;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;

import java.util.List;

public class NewsResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	public List<NewsCarouselBean> carouselList;
	public List<NewsListBean> newsList;

}
