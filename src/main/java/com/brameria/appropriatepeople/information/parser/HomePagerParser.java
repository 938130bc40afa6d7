/*
 * Parses a home page reply into a HomePagerResponse with code, msg and the carousel entries.
 * Malformed JSON is printed and stops parsing, and the object built so far is still returned.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.HomePagerBean;

public class HomePagerParser extends BaseParser<HomePagerResponse> {
	@Override
	public HomePagerResponse parse(String json) {
		HomePagerResponse result = null;
		try {
			result = new HomePagerResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			String carousels = jsonObject.getString("carousels");
			// Elements of the carousels array land in beans. A missing key leaves beans null, so
			// callers must check it before iterating.
			result.beans = JSONObject.parseArray(carousels, HomePagerBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
