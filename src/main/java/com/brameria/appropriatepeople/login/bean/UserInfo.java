/*
 * Serializable holder for a user's profile, kept as public fields so the whole object can be
 * passed between Android components in one piece. Every field is a string except isopen, which
 * stays at -1000 until something assigns it.
 */
package com.brameria.appropriatepeople.login.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

	private static final long	serialVersionUID	= 7186526560446769302L;

	/**
	 * 用户编号
	 */
	public String				user_id;

	/**
	 * 用户姓名
	 */
	public String				user_name;

	/**
	 * 邮箱
	 */
	public String				user_email;

	/**
	 * 电话
	 */
	public String				phone;

	/**
	 * 是否开放审核
	 */
	public int					isopen				= -1000;

	/**
	 * 联系地址
	 */
	public String				link_address;

	/**
	 * 组织机构
	 */
	public String				organization;

	/**
	 * 职位
	 */
	public String				duty;

	/**
	 * 醒崔模式
	 */
	public String				pattern;

	/**
	 * 醒崔地址——省
	 */
	public String				act_prov;

	/**
	 * 醒崔地址——市
	 */
	public String				act_city;

	/**
	 * 用户头像
	 */
	public String				head_url;

	/**
	 * Builds a one-line text of all twelve fields in declaration order; null strings appear as
	 * "null", and an unassigned isopen appears as -1000.
	 */
	@Override
	public String toString() {
		return "UserInfo [user_id=" + user_id + ", user_name=" + user_name + ", user_email=" + user_email + ", phone=" + phone
				+ ", isopen=" + isopen + ", link_address=" + link_address + ", organization=" + organization + ", duty=" + duty
				+ ", pattern=" + pattern + ", act_prov=" + act_prov + ", act_city=" + act_city + ", head_url=" + head_url + "]";
	}

}
