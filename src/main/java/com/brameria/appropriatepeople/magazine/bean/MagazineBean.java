/*
 * One row of the magazine popup list: display text and page number as strings, with plain getters.
 */
package com.brameria.appropriatepeople.magazine.bean;

import java.io.Serializable;

/**
 * 杂志弹出列表的一行：文字和页数，页数为 null 时是标题行
 */
public class MagazineBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String context;// 显示的文字
	public String num;// 页数

	public String getContext() {
		return context;
	}

	public String getNum() {
		return num;
	}
}
