/*
 * Feeds a grid of category cells, each cell a text view showing the name of one GridViewBean.
 * setData keeps the list by reference, so the caller edits it and then calls notifyDataSetChanged.
 * Until setData runs, the grid has zero cells.
 */
package com.brameria.appropriatepeople.information.girdview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.GridViewBean;

import java.util.List;

/**
 * 资讯首页分类格子：每格显示 GridViewBean.name，点击由调用者处理
 */
public class GirdViewAdapter extends BaseAdapter {
	private Context context;
	private List<GridViewBean> list;

	public GirdViewAdapter(Context context) {
		this.context = context;
	}

	/** 保存调用者的列表引用，之后调用 notifyDataSetChanged */
	public void setData(List<GridViewBean> list) {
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
		// A recycled cell is reused as it is and only its text is rewritten, so a reused cell
		// never shows a stale name.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gv_item_information, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_item_gv_information);
		tv.setText(list.get(position).name);
		return convertView;
	}
}
