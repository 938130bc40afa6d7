/*
 * Parses a reply into an ErJiResponse holding its status fields and a list of ErJiBean items. A
 * JSONException is printed, and the partly filled object is returned.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.ErJiBean;

public class ErJiParser extends BaseParser<ErJiResponse> {
	@Override
	public ErJiResponse parse(String json) {
		ErJiResponse result = null;
		try {
			result = new ErJiResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			String brand = jsonObject.getString("brand");
			// The list comes from the brand key, so each ErJiBean is one element of that array. A
			// missing key leaves beans null.
			result.beans = JSONObject.parseArray(brand, ErJiBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
