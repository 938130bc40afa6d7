package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 求职、房产、二手列表的轮播图
 */
public class CarouselList implements Serializable {

	private static final long serialVersionUID = 1L;
	public String carouselImg;// 图片地址
	public String carouselUrl;// 点击后打开的链接

	public CarouselList() {
		super();
	}

	public CarouselList(String carouselImg, String carouselUrl) {
		super();
		this.carouselImg = carouselImg;
		this.carouselUrl = carouselUrl;
	}
}
