package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.InfoDescBean;
import com.brameria.appropriatepeople.information.bean.InfoDescResponse;

/**
 * Parses the nested "information" object, the top-level key and value strings, and the carousel
 * list.
 */
public class InfoParser extends BaseParser<InfoDescResponse> {
	@Override
	public InfoDescResponse parse(String json) {
		InfoDescResponse result = null;
		try {
			result = new InfoDescResponse();
			JSONObject newsJsonObject = JSONObject.parseObject(json);
			result.code = newsJsonObject.getIntValue("code");
			result.msg = newsJsonObject.getString("msg");
			String information = newsJsonObject.getString("information");
			result.information = JSONObject.parseObject(information, InfoDescBean.class);
			result.key=newsJsonObject.getString("key");
			result.value=newsJsonObject.getString("value");
			String carousels = newsJsonObject.getString("carousels");
			// Carousels here are parsed as plain strings rather than bean objects.
			result.carousels = JSONObject.parseArray(carousels,String.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
