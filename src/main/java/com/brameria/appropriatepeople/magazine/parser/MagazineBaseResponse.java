/*
 * Shared response shape for the three magazine parsers. Each parser fills code and msg from
 * BaseResponse plus only its own list or title, so the other fields stay null; for example,
 * MagazineFragmentParser sets only magaFront.
 */
package com.brameria.appropriatepeople.magazine.parser;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.magazine.bean.MagaDetailList;
import com.brameria.appropriatepeople.magazine.bean.MagaFront;
import com.brameria.appropriatepeople.magazine.bean.MagaLevel1List;

import java.util.List;

public class MagazineBaseResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;

	public String frontTitle;// 期刊首页标题

	public List<MagaDetailList> magaDetailList;// 用于存放期刊详情数据

	public List<MagaLevel1List> magaLevel1List;// 用于存放期刊第一级数据

	public List<MagaFront> magaFront;// 用于存放期刊首页数据
}
