/*
 * Turns a JSON reply into a MyFaBuResponse by copying "code" and "msg" and binding the
 * "pubInfoList" array to a list of MyFaBuBean.
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBean;

public class MyFaBuParser extends BaseParser<MyFaBuResponse> {

	@Override
	public MyFaBuResponse parse(String json) {
		MyFaBuResponse result = null;
		// If fastjson throws a JSONException, the trace is printed and the response built so far
		// is returned, so beans may still be null.
		try {
		result = new MyFaBuResponse();
		JSONObject jsonObject = JSONObject.parseObject(json);
		result.code = jsonObject.getIntValue("code");
		result.msg = jsonObject.getString("msg");
		String pubInfoList = jsonObject.getString("pubInfoList");
		result.beans = JSONObject.parseArray(pubInfoList, MyFaBuBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
