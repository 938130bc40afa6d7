/*
 * Parses the magazine detail JSON with fastjson into code, msg and the magaDetailList entries,
 * leaving the other MagazineBaseResponse fields null.
 */
package com.brameria.appropriatepeople.magazine.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.magazine.bean.MagaDetailList;

/**
 * 期刊描述界面数据解析
 */
public class MagazineDescActivityParser extends BaseParser<MagazineBaseResponse> {
	
	@Override
	public MagazineBaseResponse parse(String json) {
		MagazineBaseResponse result = null;
		try {
			// The response is created before parsing, so on a JSONException the caller gets only
			// the fields read before the failure.
			result = new MagazineBaseResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");

			String magaDetailList = jsonObject.getString("magaDetailList");
			result.magaDetailList = JSONObject.parseArray(magaDetailList, MagaDetailList.class);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
