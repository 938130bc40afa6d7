/*
 * Serializable bean for a magazine cover, holding its id, cover image address and heading as
 * public string fields, with getters, setters and a toString that lists all three.
 */
package com.brameria.appropriatepeople.magazine.bean;

import java.io.Serializable;

/**
 * 运城杂志封面bean
 * 
 * 
 */
public class MagaFront implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String frontCoverImg;
	public String frontHead;
	
	/**
	 * The no-argument constructor leaves every field null so it can be filled one field at a time.
	 */
	public MagaFront() {
		super();
	}

	/**
	 * Sets all three fields in one step.
	 */
	public MagaFront(String id, String frontCoverImg, String frontHead) {
		super();
		this.id = id;
		this.frontCoverImg = frontCoverImg;
		this.frontHead = frontHead;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFrontCoverImg() {
		return frontCoverImg;
	}

	public void setFrontCoverImg(String frontCoverImg) {
		this.frontCoverImg = frontCoverImg;
	}

	public String getFrontHead() {
		return frontHead;
	}

	public void setFrontHead(String frontHead) {
		this.frontHead = frontHead;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "MagaFront [id=" + id + ", frontCoverImg=" + frontCoverImg
				+ ", frontHead=" + frontHead + "]";
	}

}
