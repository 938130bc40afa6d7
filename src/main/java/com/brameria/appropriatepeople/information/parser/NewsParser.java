/*
 * Parses a news reply into a NewsResponse with code, msg, the news entries and the carousel
 * entries. Both lists are fetched as JSON text before either is parsed.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.NewsCarouselBean;
import com.brameria.appropriatepeople.information.bean.NewsListBean;
import com.brameria.appropriatepeople.information.bean.NewsResponse;

public class NewsParser extends BaseParser<NewsResponse> {
	@Override
	public NewsResponse parse(String json) {
		NewsResponse result = null;
		try {
			result = new NewsResponse();
			JSONObject newsJsonObject = JSONObject.parseObject(json);
			result.code = newsJsonObject.getIntValue("code");
			result.msg = newsJsonObject.getString("msg");
			String news = newsJsonObject.getString("newsList");
			String carousel=newsJsonObject.getString("carouselList");
			result.newsList = JSONObject.parseArray(news, NewsListBean.class);
			// The news list is parsed first, so a JSONException there leaves carouselList null
			// even when the carousel data itself is well formed.
			result.carouselList=JSONObject.parseArray(carousel, NewsCarouselBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
