package com.brameria.appropriatepeople.framework.uploadimage;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;

/**
 * 解析发布和上传的返回：code、msg
 */
public class PublishParser extends BaseParser<PublishResponse> {

	@Override
	public PublishResponse parse(String json) {
		PublishResponse result = null;
		try {
			result = new PublishResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
