/*
 * Serializable record of one collected entry, with heading, image, ids, publish time, price and a
 * numeric type code; toString prints every field.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.bean;

import java.io.Serializable;

/**
 * 资讯
 * 
 */
public class MyZiXunBean implements Serializable {
	private static final long serialVersionUID = 391149034591303393L;
	/**
	 * fastjson fills these public fields in MyZiXunParser by matching JSON keys to the field
	 * names, so a rename here breaks parsing.
	 */
	public String head;
	public String headImg;

	/**
	 * The ids are primitive longs, so an absent key leaves them at zero rather than null.
	 */
	public long collectionId;

	public long infoId;

	public String publishTime;

	public String price;

	public int level1TypeCode;

	@Override
	public String toString() {
		return "MyZiXunBean [head=" + head + ", headImg=" + headImg
				+ ", collectionId=" + collectionId + ", infoId=" + infoId
				+ ", publishTime=" + publishTime + ", price=" + price
				+ ", level1TypeCode=" + level1TypeCode + "]";
	}

	

}
