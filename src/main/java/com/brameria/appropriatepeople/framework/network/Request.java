package com.brameria.appropriatepeople.framework.network;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.framework.parser.BaseParser;

import java.util.Map;

/**
 * 一次请求：地址、表单参数和解析返回文本的解析器
 */
public class Request {

	public String url;
	public Map<String, String> paramsMap;
	public BaseParser<? extends BaseResponse> parser;

	public Request(String url, Map<String, String> paramsMap, BaseParser<? extends BaseResponse> parser) {
		this.url = url;
		this.paramsMap = paramsMap;
		this.parser = parser;
	}
}
