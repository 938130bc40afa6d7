package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地区筛选项：name 为标题，value 为可选的区域名称
 */
public class AreaBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String name;// 标题
	public ArrayList<String> value;// 选项列表
}
