/*
 * Serializable record for one list item. Every value, including price, second price, rating and
 * total, is kept as a String, as MyPingLunAdapter reads it.
 */
package com.brameria.appropriatepeople.my.fragment.mypinglu.bean;

import java.io.Serializable;

public class MyPingLunBean implements Serializable {



	private static final long serialVersionUID = -4160877747570415785L;
		public String ID;
		public String Title;
		public String Photo;
		public String Price;
		public String Discuss;
		public String roomRatingBar;
		public String Adress;
		public String Price2;
		public String Total;
		/**
		 * Prints every field in declaration order for logging an item.
		 */
		@Override
		public String toString() {
			return "MyTuanGouBean [ID=" + ID + ", Title=" + Title + ", Photo="
					+ Photo + ", Price=" + Price + ", Discuss=" + Discuss
					+ ", roomRatingBar=" + roomRatingBar + ", Adress=" + Adress
					+ ", Price2=" + Price2 + ", Total=" + Total + "]";
		}

	
}
