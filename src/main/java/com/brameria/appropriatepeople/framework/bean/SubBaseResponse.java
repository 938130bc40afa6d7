package com.brameria.appropriatepeople.framework.bean;

/**
 * 普通响应：在 code、msg 之外带回 userId
 */
public class SubBaseResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public String userId;
}
