/*
 * Lists SecHandList entries, binding each one's title, price, publish time and picture into one
 * row of the shared item layout. Data arrives through setData; the ListView then asks getCount for
 * the size and getView for each row, which reuses recycled rows through a Holder kept as the row's
 * tag. One BitmapUtils, made in the constructor, loads all pictures.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.SecHandList;
import com.brameria.appropriatepeople.util.StringUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class DescTwoErShouListViewAdapter extends BaseAdapter {
	private Context context;
	private int count;
	private BitmapUtils bitmapUtils;
	private List<SecHandList> secHandList;

	public DescTwoErShouListViewAdapter(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * The list is kept as given, not copied, and nothing here tells the ListView to redraw, so the
	 * caller does that after each call.
	 */
	public void setData(List<SecHandList> secHandList) {
		this.secHandList = secHandList;
	}

	@Override
	public int getCount() {
		// With no list yet, 0 rows are reported, so getView never reads the null list.
		if (secHandList == null) {
			count = 0;
		} else {
			count = secHandList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index, so it changes when entries shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Inflating happens once per row view; every reuse reads the cached Holder back from the
		// tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_desc_two_item, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv_title_desctwo_item.setText(secHandList.get(position).head);
		holder.tv_money_desctwo_item.setText(secHandList.get(position).price);
		holder.tv_time_desctwo_item
				.setText(secHandList.get(position).publishTime);
		// An entry without an image address gets the default picture; setting it here matters
		// because a reused row otherwise keeps the old picture.
		if (StringUtil.isNullOrEmpty(secHandList.get(position).headImg)) {
			holder.iv_image_newsitem.setImageResource(R.drawable.def_item);
		} else {
			bitmapUtils.display(holder.iv_image_newsitem,
					secHandList.get(position).headImg);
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
