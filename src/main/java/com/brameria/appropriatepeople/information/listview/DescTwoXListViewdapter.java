/*
 * Displays InfoList entries as ListView rows holding the entry's title, price, publish time and
 * picture. setData supplies the list, after which the ListView drives getCount and getView; rows
 * are inflated only when no recycled row is offered, and a Holder saved as the row's tag keeps the
 * looked-up child views. Pictures load through a single BitmapUtils made in the constructor.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.InfoList;
import com.brameria.appropriatepeople.util.StringUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class DescTwoXListViewdapter extends BaseAdapter {
	private Context context;
	private int count;
	private BitmapUtils bitmapUtils;
	private List<InfoList> infoList;

	public DescTwoXListViewdapter(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * Keeps the given list without copying it and without notifying the view, so the caller
	 * redraws the ListView after calling this.
	 */
	public void setData(List<InfoList> infoList) {
		this.infoList = infoList;
	}

	@Override
	public int getCount() {
		// No list yet means 0 rows.
		if (infoList == null) {
			count = 0;
		} else {
			count = infoList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Reusing convertView and its tagged Holder avoids inflating and searching the layout for
		// every row.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_desc_two_item, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.tv_title_desctwo_item.setText(infoList.get(position).head);
		holder.tv_money_desctwo_item.setText(infoList.get(position).price);
		holder.tv_time_desctwo_item
				.setText(infoList.get(position).publishTime);

		// Sets the default picture when the address is null or empty, which also wipes the image
		// left in a recycled row.
		if (StringUtil.isNullOrEmpty(infoList.get(position).headImg)) {
			holder.iv_image_newsitem.setImageResource(R.drawable.def_item);
		} else {
			bitmapUtils.display(holder.iv_image_newsitem,
					infoList.get(position).headImg);
		}

		return convertView;
	}

	private static class Holder {

		public TextView tv_title_desctwo_item; // 标题
		public TextView tv_money_desctwo_item;// 价格
		public TextView tv_time_desctwo_item;// 时间
		public ImageView iv_image_newsitem;// 图片

		public Holder(View convertView) {

			tv_title_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_title_desctwo_item);

			tv_money_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_money_desctwo_item);

			tv_time_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_time_desctwo_item);

			iv_image_newsitem = (ImageView) convertView
					.findViewById(R.id.iv_image_newsitem);

		}

	}
}
