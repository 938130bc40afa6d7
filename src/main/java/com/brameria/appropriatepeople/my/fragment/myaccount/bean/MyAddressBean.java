/*
 * Serializable holder for one address record with public id, contact name, phone, detail and sex
 * fields that fastjson fills by field name in MyAddressParser.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.bean;

import java.io.Serializable;

public class MyAddressBean implements Serializable {
	private static final long serialVersionUID = 3096086908864901949L;
	/**
	 * 地址id
	 */
	public long id;
	/**
	 * 联系人
	 */
	public String contactName;
	/**
	 * 联系电话
	 */
	public String addrPhone;
	/**
	 * 详细地址
	 */
	public String addrDetail;
	/**
	 * 性别
	 */
	public String sex;

	/**
	 * Lists all five fields in brackets, and any unset string prints as null.
	 */
	public String toString() {
		return "MyAddressBean [id=" + id + ", contactName=" + contactName + ", addrPhone=" + addrPhone + ", addrDetail=" + addrDetail
				+ ", sex=" + sex + "]";
	}
}
