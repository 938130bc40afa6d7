/*
 * Turns a JSON reply into a MyZiXunResponse, reading code and msg from the top level and the
 * "collections" array as a list of MyZiXunBean.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.my.fragment.myshoucang.bean.MyZiXunBean;

public class MyZiXunParser extends BaseParser<MyZiXunResponse> {

	@Override
	public MyZiXunResponse parse(String json) {

		MyZiXunResponse result = null;
		try {
			// The response is created before any parsing, so a JSONException still returns a
			// non-null object holding whatever fields were set before the failure.
			result = new MyZiXunResponse();

			JSONObject jsonObject = JSONObject.parseObject(json);
			// getIntValue yields 0 when "code" is absent.
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");

			// The array is read back as a string and parsed a second time into typed beans.
			String collections = jsonObject.getString("collections");
			result.beans = JSONObject.parseArray(collections,
					MyZiXunBean.class);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return result;

	}
}
