/*
 * Serializable record of one bill, with every field held as a string. MyBillAdapter reads
 * OrderStateId to label and route the row button, and Amount for the quantity text.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.bean;

import java.io.Serializable;

public class MyBillBean implements Serializable {
	private static final long serialVersionUID = 4538389312939727736L;
	public String ID;
	/**
	 * "1" means evaluation in MyBillAdapter, and null means payment.
	 */
	public String OrderStateId;
	public String ItemName;
	public String Price;
	public String Title;
	public String Depict;
	public String Amount;
	public String Photo;
	
	public String toString() {
		return "MyBillBean [ID=" + ID + ", OrderStateId=" + OrderStateId + ", ItemName=" + ItemName + ", Price=" + Price + ", Title="
				+ Title + ", Depict=" + Depict + ", Amount=" + Amount + ", Photo=" + Photo + "]";
	}
}
