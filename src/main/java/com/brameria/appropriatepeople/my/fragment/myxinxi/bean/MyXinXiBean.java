/*
 * Holds a user's nickname and image value, filled by field name when MyXinXiParser parses the user
 * object of a reply.
 */
package com.brameria.appropriatepeople.my.fragment.myxinxi.bean;

import java.io.Serializable;

// 个人信息bean
public class MyXinXiBean implements Serializable {

	private static final long serialVersionUID = 4714526146426213674L;
	public String nickname;
	public String userImg;

	@Override
	public String toString() {
		return "MyXinXiBean [nickname=" + nickname + ", userImg=" + userImg
				+ "]";
	}

}
