/*
 * Turns a JSON response text into a MyAddressResponse. It reads the integer code and the msg
 * string, then takes the addrList field as a string and parses it again into a list of
 * MyAddressBean.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.my.fragment.myaccount.bean.MyAddressBean;

public class MyAddressParser extends BaseParser<MyAddressResponse>{

	@Override
	public MyAddressResponse parse(String json) { 
		MyAddressResponse result = null;
		try {
			result = new MyAddressResponse();

			JSONObject jsonObject = JSONObject.parseObject(json);
			// The fastjson getIntValue call gives 0 when code is absent, so a missing code and a
			// code of 0 look the same.
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			String addrList = jsonObject.getString("addrList");
			result.beans = JSONObject.parseArray(addrList, MyAddressBean.class);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Because result is created before parsing begins, a JSONException still returns a
		// non-null response, with every field set after the failing step left unset.
		return result;
	}
}
