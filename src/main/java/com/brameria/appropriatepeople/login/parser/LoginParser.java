/*
 * Login-side parser that plugs into BaseParser with BaseResponse as its result type, overriding
 * the single parse step.
 */
package com.brameria.appropriatepeople.login.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.framework.parser.BaseParser;

public class LoginParser extends BaseParser<BaseResponse>{

	@Override
	public BaseResponse parse(String result) {
		return null;
	}

}
