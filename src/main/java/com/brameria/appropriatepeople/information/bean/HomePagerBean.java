/*
 * Serializable pair of an image string and a URL string for one home pager entry, with a toString
 * that lists both.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

public class HomePagerBean implements Serializable {
	private static final long serialVersionUID = 4814056844828168576L;
	public String image;
	public String url;
	@Override
	public String toString() {
		return "HomePagerBean [image=" + image + ", url=" + url + "]";
	}
	
}
