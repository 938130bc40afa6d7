/*
 * Parses a reply carrying area, originate, category and room format data into a DescOneResponse.
 * Apart from code and msg, no other field of the response is set. Each nested part passes through
 * getString as JSON text and is parsed again into its bean.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Category;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.RoomFormat;

public class UploadFangChanParser extends BaseParser<DescOneResponse> {
	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = jsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String category = jsonObject.getString("category");
			result.category = JSONObject.parseObject(category, Category.class);
			String roomFormat = jsonObject.getString("roomFormat");
			// Room format is a single object. It stays null when the key is absent or when an
			// earlier step threw a JSONException.
			result.roomFormat = JSONObject.parseObject(roomFormat, RoomFormat.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
