/*
 * Response that carries the common code and msg plus the list of MyFaBuBean that MyFaBuParser
 * binds from the "pubInfoList" array.
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBean;

import java.util.List;

public class MyFaBuResponse extends BaseResponse{

	private static final long serialVersionUID = 9130767626781071205L;

	public List<MyFaBuBean> beans;

}
