/*
 * Serializable bean for one detail page of a magazine: heading, image address, comment text and
 * page index, all kept as strings. The fields are public and also have matching getters and
 * setters. MagazineDescActivity receives a list of these in the response and hands it to the pager
 * adapter.
 */
package com.brameria.appropriatepeople.magazine.bean;

import java.io.Serializable;

/**
 * 运城杂志详细页bean
 * 
 * 
 */
public class MagaDetailList implements Serializable {
	/**
	 * An explicit version id stops Java serialization from deriving one from the class shape, so
	 * streams still match after small class changes.
	 */
	private static final long serialVersionUID = 1L;

	public String detailHead;// 主题
	public String detailImg;// 图片地址
	public String hotpoint;// 评论
	/**
	 * Held as a string, so callers must parse it before doing any arithmetic.
	 */
	public String pageIndex;// 当前位于第几页

	public MagaDetailList() {
		super();
	}

	public MagaDetailList(String detailHead, String detailImg,
			String hotpoint, String pageIndex) {
		super();
		this.detailHead = detailHead;
		this.detailImg = detailImg;
		this.hotpoint = hotpoint;
		this.pageIndex = pageIndex;
	}

	public String getDetailHead() {
		return detailHead;
	}

	public void setDetailHead(String detailHead) {
		this.detailHead = detailHead;
	}

	public String getDetailImg() {
		return detailImg;
	}

	public void setDetailImg(String detailImg) {
		this.detailImg = detailImg;
	}

	public String getHotpoint() {
		return hotpoint;
	}

	public void setHotpoint(String hotpoint) {
		this.hotpoint = hotpoint;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Lists all four fields, which is handy when logging a single page.
	 */
	@Override
	public String toString() {
		return "MagaDetailList [detailHead=" + detailHead + ", detailImg="
				+ detailImg + ", hotpoint=" + hotpoint + ", pageIndex="
				+ pageIndex + "]";
	}

}
