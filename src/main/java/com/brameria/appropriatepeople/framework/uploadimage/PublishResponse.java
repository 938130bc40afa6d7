package com.brameria.appropriatepeople.framework.uploadimage;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;

/**
 * 发布和上传的返回
 */
public class PublishResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
