package com.brameria.appropriatepeople.framework.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;

/**
 * 只读 code、msg、userId 的解析器
 */
public class SubBaseParser extends BaseParser<SubBaseResponse> {

	@Override
	public SubBaseResponse parse(String json) {
		SubBaseResponse result = null;
		try {
			result = new SubBaseResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.userId = jsonObject.getString("userId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
