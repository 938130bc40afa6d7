/*
 * A room-layout option group: a title in name and layout choice strings in value, both null until
 * filled.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 厅室选项：name 为标题，value 为可选的户型
 */
public class RoomFormat implements Serializable {

	private static final long serialVersionUID = 1L;
	public String name;// 标题
	public ArrayList<String> value;// 选项列表
}
