package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 信息详情
 */
public class InfoDescBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String content;// 详细内容
	public String head;// 标题
	public String jobPosition;// 职位
	public String linkman;// 联系人
	public String linkPhone;// 联系电话
	public String praiseCount;// 点赞数
	public String price;// 价格
	public String publishTime;// 发布日期
}
