/*
 * Reuses SelectAdapter unchanged for the filter popup, so rows, null handling and layout are
 * identical.
 */
package com.brameria.appropriatepeople.information.popupwindow;

import android.content.Context;

import com.brameria.appropriatepeople.information.listview.SelectAdapter;

/**
 * 筛选弹窗的列表，每行一个筛选值，与选择界面的列表相同；列表可以为 null
 */
public class PopAdapter extends SelectAdapter {

	public PopAdapter(Context context) {
		super(context);
	}
}
