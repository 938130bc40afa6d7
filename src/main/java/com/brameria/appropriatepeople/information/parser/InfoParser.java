/*
 * Parses an information detail reply into an InfoDescResponse. It reads the status fields, the
 * nested information object, the key and value strings, and the carousel list. The information
 * part is fetched as JSON text and parsed again into an InfoDescBean.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.InfoDescBean;
import com.brameria.appropriatepeople.information.bean.InfoDescResponse;

public class InfoParser extends BaseParser<InfoDescResponse> {
	@Override
	public InfoDescResponse parse(String json) {
		InfoDescResponse result = null;
		try {
			result = new InfoDescResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			String information = jsonObject.getString("information");
			result.information = JSONObject.parseObject(information, InfoDescBean.class);
			// Key and value are kept as raw strings with no further parsing.
			result.key=jsonObject.getString("key");
			result.value=jsonObject.getString("value");
			String carousels = jsonObject.getString("carousels");
			// Here the carousels are plain strings, not bean objects, so each array element
			// becomes one String.
			result.carousels = JSONObject.parseArray(carousels,String.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
