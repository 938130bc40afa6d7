package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 招聘、车市、生活服务等列表的轮播图
 */
public class CarouselImgsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String carouselImg;// 图片地址
	public String carouselUrl;// 点击后打开的链接

	public CarouselImgsBean() {
		super();
	}

	public CarouselImgsBean(String carouselImg, String carouselUrl) {
		super();
		this.carouselImg = carouselImg;
		this.carouselUrl = carouselUrl;
	}
}
