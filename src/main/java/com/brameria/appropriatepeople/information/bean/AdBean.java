/*
 * Serializable record of an ad's name, URL and title. The only constructor takes all three values,
 * so there is no no-arg constructor.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

public class AdBean implements Serializable {

	private static final long serialVersionUID = 7837644570770370054L;
	public String adName;
	public String adUrl;
	public String title;

	@Override
	public String toString() {
		return "AdBean [adName=" + adName + ", adUrl=" + adUrl + ", title="
				+ title + "]";
	}

	public AdBean(String adName, String adUrl, String title) {
		super();
		this.adName = adName;
		this.adUrl = adUrl;
		this.title = title;
	}

}
