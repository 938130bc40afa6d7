/*
 * Carries one posting of the my-postings list as public fields; it is Serializable so the adapter
 * can put it into the edit Intent under "bean".
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.bean;

import java.io.Serializable;

/**
 * 我的发布bean
 * 
 */
public class MyFaBuBean implements Serializable{
	private static final long serialVersionUID = 8031341490827289290L;
	public String head;
	public String headImg;
	/**
	 * Key for the delete and refresh requests, and for finding the row to remove.
	 */
	public long id;
	public int level1TypeCode;
	public int level2TypeCode;
	public String publishTime;
	public String price;
	public String verify;
	public String userId;
	
	@Override
	public String toString() {
		return "MyFaBuBean [head=" + head + ", headImg=" + headImg + ", id="
				+ id +", level1TypeCode="+level1TypeCode+", level2TypeCode="+level2TypeCode+", publishTime="
				+ publishTime + ", price=" + price + ", verify=" + verify
				+ "]";
	}

}
