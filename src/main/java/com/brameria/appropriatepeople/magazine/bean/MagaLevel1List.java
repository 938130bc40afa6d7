/*
 * Serializable bean for one row of a magazine's first-level list, holding an id, a heading and a
 * page count as strings. MagazineActivity shows these rows and passes a row's id on to the detail
 * screen.
 */
package com.brameria.appropriatepeople.magazine.bean;

import java.io.Serializable;

/**
 * 运城杂志上一层的bean
 * 
 * 
 */
public class MagaLevel1List implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Sent as the id extra to MagazineDescActivity, which uses it to request that entry's pages.
	 */
	public String id;
	public String magezineHead;
	/**
	 * Stored as a string rather than a number; no code shown here parses it.
	 */
	public String pageCount;
	
	public MagaLevel1List() {
		super();
	}

	public MagaLevel1List(String id, String magezineHead, String pageCount) {
		super();
		this.id = id;
		this.magezineHead = magezineHead;
		this.pageCount = pageCount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMagezineHead() {
		return magezineHead;
	}

	public void setMagezineHead(String magezineHead) {
		this.magezineHead = magezineHead;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "MagaLevel1List [id=" + id + ", magezineHead=" + magezineHead
				+ ", pageCount=" + pageCount + "]";
	}

}
