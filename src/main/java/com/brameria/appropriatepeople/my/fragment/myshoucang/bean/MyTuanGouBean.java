/*
 * Serializable record of a collected item, with public string fields for id, title, photo, prices,
 * discussion, rating, address and total, and a toString that lists them all.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.bean;

import java.io.Serializable;

/**
 * 团购
 * 
 */
public class MyTuanGouBean implements Serializable {
	private static final long serialVersionUID = -4160877747570415785L;
	public String ID;
	public String Title;
	public String Photo;
	/**
	 * MyTuanGouAdapter shows this value after a "￥ " prefix.
	 */
	public String Price;
	public String Discuss;
	public String roomRatingBar;
	public String Adress;
	
	/**
	 * Shown next to Price in a text view that MyTuanGouAdapter always strikes through.
	 */
	public String Price2;
	public String Total;

	@Override
	public String toString() {
		return "MyTuanGouBean [ID=" + ID + ", Title=" + Title + ", Photo="
				+ Photo + ", Price=" + Price + ", Discuss=" + Discuss
				+ ", roomRatingBar=" + roomRatingBar + ", Adress=" + Adress
				+ ", Price2=" + Price2 + ", Total=" + Total + "]";
	}

}
