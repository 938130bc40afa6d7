/*
 * Turns a JSON reply into a MyXinXiResponse: code and msg come from the top level, and the nested
 * user object is read out as text and then parsed again into a MyXinXiBean.
 */
package com.brameria.appropriatepeople.my.fragment.myxinxi.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.my.fragment.myxinxi.bean.MyXinXiBean;

public class MyXinXiParser extends BaseParser<MyXinXiResponse> {

	@Override
	public MyXinXiResponse parse(String json) {
		MyXinXiResponse response = null;
		try {
			response = new MyXinXiResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			// getIntValue yields 0 when code is absent.
			response.code = jsonObject.getIntValue("code");
			response.msg = jsonObject.getString("msg");
			String result = jsonObject.getString("user");
			response.bean = JSONObject.parseObject(result, MyXinXiBean.class);

		} catch (JSONException e) {
			// The response is created before parsing starts, so after a JSONException the caller
			// still gets it, holding whatever fields were set before the failure.
			e.printStackTrace();
		}
		return response;
	}

}
