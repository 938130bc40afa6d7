/*
 * Turns the magazine-issue JSON into a MagazineBaseResponse holding code, msg, the front title and
 * the first-level section list, all parsed with fastjson. The response object is created before
 * parsing starts, so on a JSONException it is logged and the partly filled response is still
 * returned.
 */
package com.brameria.appropriatepeople.magazine.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.magazine.bean.MagaLevel1List;

public class MagazineActivityParser extends BaseParser<MagazineBaseResponse> {

	@Override
	public MagazineBaseResponse parse(String json) {
		MagazineBaseResponse result = null;
		try {
			result = new MagazineBaseResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			// fastjson's getIntValue gives 0 for a missing code, and 0 is the success code.
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.frontTitle = jsonObject.getString("frontTitle");

			String magaLevel1List = jsonObject.getString("magaLevel1List");
			result.magaLevel1List = JSONObject.parseArray(magaLevel1List, MagaLevel1List.class);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
