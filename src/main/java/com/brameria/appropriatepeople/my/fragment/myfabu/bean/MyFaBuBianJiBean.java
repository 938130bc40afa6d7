/*
 * Holds the editable text of one posting as public fields: title, body, contact, price and
 * address, plus category fields such as room layout, job position and brand. It is Serializable so
 * it can be put into an Intent or Bundle, and toString prints every field.
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.bean;

import java.io.Serializable;

/**
 * 我的发布跳转编辑bean
 * 
 */
public class MyFaBuBianJiBean implements Serializable{
	/**
	 * A fixed serialVersionUID lets serialized instances still be read back after compatible
	 * changes to the fields.
	 */
	private static final long serialVersionUID = 5659797440319160881L;
	public String head;
	public long id;
	public String content;
	public String roomFormat;
	public String linkman;
	public String price;
	public String address;
	public String linkPhone;
	public String jobPosition;
	public String brand;
	public String area;	
	public String originateVar;

	@Override
	public String toString() {
		return "MyFaBuBianJiBean [head=" + head + ", id=" + id + ", content="
				+ content + ", roomFormat=" + roomFormat + ", linkman="
				+ linkman + ", price=" + price + ", address=" + address
				+ ", linkPhone=" + linkPhone + ", jobPosition=" + jobPosition
				+ ", brand=" + brand + ", area=" + area + ", originateVar="
				+ originateVar + "]";
	}



	
	
	
	
	
}
