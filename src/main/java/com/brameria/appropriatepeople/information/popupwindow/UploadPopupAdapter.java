/*
 * Serves a fixed menu from the ITEMS array, so the row count is always three and each position
 * doubles as the item id. Each row's text view shows the label at that index.
 */
package com.brameria.appropriatepeople.information.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;

/**
 * 上传图片弹窗的三行：0 拍照，1 从相册选择，2 取消（每行 70dp）
 */
public class UploadPopupAdapter extends BaseAdapter {
	private static final String[] ITEMS = { "拍照", "从相册选择", "取消" };
	private Context context;

	public UploadPopupAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return ITEMS.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label itself; a position outside 0..2 throws ArrayIndexOutOfBoundsException.
		return ITEMS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.upoladpopupwindow_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.bt);
		tv.setText(ITEMS[position]);
		return convertView;
	}
}
