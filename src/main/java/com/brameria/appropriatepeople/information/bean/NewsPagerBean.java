/*
 * Plain holder for an ad name, ad URL and title, set only through its constructor. It has the same
 * fields as AdBean but is not Serializable.
 */
package com.brameria.appropriatepeople.information.bean;

public class NewsPagerBean {

	public String adName;
	public String adUrl;
	public String title;// 标题
	public NewsPagerBean(String adName, String adUrl, String title) {
		this.adName = adName;
		this.adUrl = adUrl;
		this.title = title;
	}
	@Override
	public String toString() {
		return "NewsPagerBean [adName=" + adName + ", adUrl=" + adUrl
				+ ", title=" + title + "]";
	}
	
}
