/*
 * Login reply that carries the shared BaseResponse fields plus the user's phone number.
 */
package com.brameria.appropriatepeople.login.bean;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;

public class LoginResponse extends BaseResponse {

	private static final long	serialVersionUID	= 1L;

	public String				phone;

}
