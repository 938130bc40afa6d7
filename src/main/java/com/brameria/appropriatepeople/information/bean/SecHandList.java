/*
 * One second-hand listing row with the same five fields as InfoList: id, title, price, date and
 * image.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 二手列表的一条信息
 */
public class SecHandList implements Serializable {

	private static final long serialVersionUID = 1L;
	public long id;// 信息id
	public String head;// 标题
	public String price;// 价格
	public String publishTime;// 发布日期
	public String headImg;// 图片
}
