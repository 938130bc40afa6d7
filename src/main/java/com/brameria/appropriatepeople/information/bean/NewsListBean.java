/*
 * Serializable news item holding an image, content, headline, publish time kept as a string, and a
 * long id. It has a no-arg constructor, a full constructor, and getters and setters. The fields
 * are also public, so callers can bypass the accessors.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 资讯的新闻
 * 
 */
public class NewsListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String headImg;// 资讯图片
	public String newsContent;// 新闻内容
	public String newsHead;// 新闻标题
	public String publishTime;// 发布日期
	/**
	 * A primitive long, so a bean built with the no-arg constructor reads 0 until setId is called.
	 */
	public long id;// 新闻id;

	public NewsListBean() {
		super();
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public String getNewsHead() {
		return newsHead;
	}

	public void setNewsHead(String newsHead) {
		this.newsHead = newsHead;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * Arguments run headImg, newsContent, newsHead, publishTime, id. Passing the headline and
	 * content in swapped order compiles silently, since both are strings.
	 */
	public NewsListBean(String headImg, String newsContent, String newsHead,
			String publishTime, long id) {
		super();
		this.headImg = headImg;
		this.newsContent = newsContent;
		this.newsHead = newsHead;
		this.publishTime = publishTime;
		this.id = id;
	}

	@Override
	public String toString() {
		return "NewsListBean [headImg=" + headImg + ",   id=" + id
				+ ",   newsContent=" + newsContent + ", newsHead=" + newsHead
				+ ", publishTime=" + publishTime + "]";
	}

}
