/*
 * One carousel slide holding an image address, a target link and an id, built either empty for
 * field-by-field filling or in one constructor call.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 新闻页的轮播图
 */
public class NewsCarouselBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String carouselImg;// 图片地址
	public String carouselUrl;// 点击后打开的链接
	public long id;// 轮播id

	public NewsCarouselBean() {
		super();
	}

	public NewsCarouselBean(String carouselImg, String carouselUrl, long id) {
		super();
		this.carouselImg = carouselImg;
		this.carouselUrl = carouselUrl;
		this.id = id;
	}
}
