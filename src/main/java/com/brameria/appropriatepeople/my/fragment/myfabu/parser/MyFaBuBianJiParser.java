/*
 * Turns a JSON reply into a MyFaBuBianJiResponse. The top-level "code" and "msg" are copied, and
 * the "information" member is read back as text and bound to a single MyFaBuBianJiBean.
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBianJiBean;

public class MyFaBuBianJiParser extends BaseParser<MyFaBuBianJiResponse>{

	@Override
	public MyFaBuBianJiResponse parse(String json) {
		MyFaBuBianJiResponse result = null;
		// The response is created before parsing. If fastjson throws a JSONException, the trace is
		// printed and the partly filled response is still returned, so code may be set while bean
		// stays null.
		try {
			result = new MyFaBuBianJiResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
        	result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");

			String information = jsonObject.getString("information");
			result.bean = JSONObject.parseObject(information,MyFaBuBianJiBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
		}
		return result;
	}

}
