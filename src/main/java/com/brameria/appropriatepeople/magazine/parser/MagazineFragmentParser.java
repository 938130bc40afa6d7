/*
 * Parses the front-page JSON into code, msg and the magaFront cover list, which MagazineFragment
 * passes to the grid adapter when the code is 0.
 */
package com.brameria.appropriatepeople.magazine.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.magazine.bean.MagaFront;

public class MagazineFragmentParser extends BaseParser<MagazineBaseResponse> {

	@Override
	public MagazineBaseResponse parse(String json) {
		MagazineBaseResponse result = null;
		try {
			result = new MagazineBaseResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			// A missing code reads as 0 through getIntValue, which the fragment treats as success.
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");

			String magaFront = jsonObject.getString("magaFront");
			result.magaFront = JSONObject.parseArray(magaFront, MagaFront.class);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
