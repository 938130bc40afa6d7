/*
 * Shows a list of strings, one text row per entry. setData keeps the caller's reference. A null
 * list yields zero rows, and the list view asks only for positions below getCount, so list.get is
 * never reached in that case.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;

import java.util.List;

/**
 * 选择界面的列表，每行一个选项；列表可以为 null
 */
public class SelectAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public SelectAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<String> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A reused row only has its text replaced.
			convertView = LayoutInflater.from(context).inflate(R.layout.select_lv_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_item_select);
		tv.setText(list.get(position));
		return convertView;
	}
}
