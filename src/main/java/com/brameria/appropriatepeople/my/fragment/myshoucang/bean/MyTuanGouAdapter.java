/*
 * List adapter that shows MyTuanGouBean items in rows inflated from myshoucang_tuangou_item.
 * Callers hand it a list through setData. getCount reports zero while no list is set. getView
 * reuses recycled rows through a ViewHolder stored as the row's tag, so findViewById runs only
 * when a row is first created.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.bean;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;

import java.util.List;

public class MyTuanGouAdapter extends BaseAdapter {
	/**
	 * May be null until setData is called; the adapter keeps the caller's list object, so changes
	 * made to it outside show up on the next redraw.
	 */
	private List<MyTuanGouBean> list;

	public void setData(List<MyTuanGouBean> list) {
		this.list = list;
	}

	public List<MyTuanGouBean> getData() {
		return list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows before data arrives.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The view holder is built only for a freshly inflated row; a recycled convertView already
		// carries its holder as its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshoucang_tuangou_item, null);
			viewHolder.tv_Price = (TextView) convertView.findViewById(R.id.tv_Price);
			viewHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_Title);
			viewHolder.tv_Price2 = (TextView) convertView.findViewById(R.id.tv_Price2);
			viewHolder.tv_Discuss = (TextView) convertView.findViewById(R.id.tv_Discuss);
			viewHolder.tv_Adress = (TextView) convertView.findViewById(R.id.tv_Adress);
			viewHolder.tv_Total = (TextView) convertView.findViewById(R.id.tv_Total);
			viewHolder.ratingBar1 = (RatingBar) convertView.findViewById(R.id.ratingBar1);
			viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.img);
			// The strike-through flag is set once at creation and stays on the recycled row's
			// paint, so the second price is always drawn crossed out.
			viewHolder.tv_Price2.getPaint().setFlags(viewHolder.tv_Price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MyTuanGouBean bean = list.get(position);
		// Prefixes the price with a yuan sign and a space, so a Price of "99" shows as "￥ 99".
		viewHolder.tv_Price.setText("￥ " + bean.Price);
		return convertView;
	}

	/**
	 * Caches the row's child views so that rebinding a recycled row needs no further lookups.
	 */
	public class ViewHolder {
		TextView tv_Price;
		TextView tv_Title;
		TextView tv_Price2;
		TextView tv_Discuss;
		TextView tv_Adress;
		TextView tv_Total;
		RatingBar ratingBar1;
		ImageView imageView1;
	}
}
