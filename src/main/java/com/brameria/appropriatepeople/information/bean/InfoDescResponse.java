/*
 * BaseResponse subclass carrying a list of carousel strings, a single key and value pair of
 * strings, and an InfoDescBean under information.
 */
package com.brameria.appropriatepeople.information.bean;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;

import java.util.List;

public class InfoDescResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
     public List<String> carousels;
     public String value;
     public String key;
     public InfoDescBean information;
}
