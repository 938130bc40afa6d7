package com.brameria.appropriatepeople.framework.bean;

import java.io.Serializable;

/**
 * 所有响应的基类：code 为 0 表示成功，msg 为服务器的提示
 */
public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	public int code;
	public String msg;
}
