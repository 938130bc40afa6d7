/*
 * A serializable type with no fields of its own beyond the serialization version.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;

/**
 * 新闻列表的条目（只被声明，未使用）
 */
public class ListViewBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
