package com.brameria.appropriatepeople.my.fragment.myaccount.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.my.fragment.myaccount.bean.MyAddressBean;

public class MyAddressParser extends BaseParser<MyAddressResponse>{

	@Override
	public MyAddressResponse parse(String paramString) { 
		// A JSON syntax error is only printed. The caller still gets a non-null response holding
		// whatever fields were set before the failure.
		MyAddressResponse result = null;
		try {
			result = new MyAddressResponse();

			JSONObject newsJsonObject = JSONObject.parseObject(paramString);
			result.code = newsJsonObject.getIntValue("code");
			result.msg = newsJsonObject.getString("msg");
			String addrList = newsJsonObject.getString("addrList");
			result.beans = JSONObject.parseArray(addrList, MyAddressBean.class);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
