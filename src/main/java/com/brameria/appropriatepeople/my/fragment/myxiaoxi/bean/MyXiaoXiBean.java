/*
 * Serializable record of four public strings (ID, Title, Content, Time), with a toString that
 * prints all of them.
 */
package com.brameria.appropriatepeople.my.fragment.myxiaoxi.bean;

import java.io.Serializable;

public class MyXiaoXiBean implements Serializable {
	private static final long serialVersionUID = 152485614024321840L;

	public String ID;

	public String Title;

	public String Content;

	public String Time;

	@Override
	public String toString() {
		return "MyXiaoXiBean [ID=" + ID + ", Title=" + Title + ", Content="
				+ Content + ", Time=" + Time + "]";
	}

}
