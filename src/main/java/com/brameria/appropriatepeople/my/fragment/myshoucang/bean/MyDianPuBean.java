/*
 * Serializable record of five public string fields with a fixed serialVersionUID, whose toString
 * prints every field in one bracketed line for logging.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.bean;

import java.io.Serializable;

public class MyDianPuBean implements Serializable {
	private static final long serialVersionUID = 2637153721823883945L;

	public String ID;

	public String Title;

	public String roomRatingBar;

	public String Photo;

	public String Discuss;

	@Override
	public String toString() {
		return "MyDianPuBean [ID=" + ID + ", Title=" + Title + ", roomRatingBar="
				+ roomRatingBar + ", Photo=" + Photo + ", Discuss=" + Discuss
				+ "]";
	}

	
}
