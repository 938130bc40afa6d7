package com.brameria.appropriatepeople.framework.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;

/**
 * 解析器基类：把服务器返回的文本解析成响应对象
 */
public abstract class BaseParser<T extends BaseResponse> {

	public abstract T parse(String json);
}
