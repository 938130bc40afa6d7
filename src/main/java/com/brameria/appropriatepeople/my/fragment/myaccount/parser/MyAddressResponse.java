/*
 * Response for the address list: adds to BaseResponse the list of MyAddressBean that
 * MyAddressParser builds from the addrList field.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.my.fragment.myaccount.bean.MyAddressBean;

import java.util.List;

public class MyAddressResponse extends BaseResponse {
	private static final long serialVersionUID = -2820072467016108127L;
	public List<MyAddressBean> beans;
}
