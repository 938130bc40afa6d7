/*
 * Fills a ListView with ApplyInfoList entries, giving each row the entry's title, price, publish
 * time and picture. The caller passes the list in through setData and the ListView then calls
 * getCount and getView. getView builds a row from the item layout the first time and on later
 * calls reuses a recycled row, reaching its views through the Holder stored as its tag.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.ApplyInfoList;
import com.brameria.appropriatepeople.util.StringUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class DescTwoQiuZhiListViewdapter extends BaseAdapter {
	private Context context;
	private int count;
	private BitmapUtils bitmapUtils;
	private List<ApplyInfoList> arrlistBean;

	public DescTwoQiuZhiListViewdapter(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * The reference is kept as passed and no redraw is triggered, so the caller refreshes the
	 * ListView once the data is set.
	 */
	public void setData(List<ApplyInfoList> arrlistBean) {
		this.arrlistBean = arrlistBean;
	}

	@Override
	public int getCount() {
		// A missing list is reported as 0 rows rather than read.
		if (arrlistBean == null) {
			count = 0;
		} else {
			count = arrlistBean.size();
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
		// When convertView is null a row is inflated and its Holder attached; otherwise the
		// attached Holder is read back and reused.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_desc_two_item, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.tv_title_desctwo_item.setText(arrlistBean.get(position).head);
		holder.tv_money_desctwo_item.setText(arrlistBean.get(position).price);
		holder.tv_time_desctwo_item
				.setText(arrlistBean.get(position).publishTime);

		// With no image address the row shows the default picture, replacing whatever image the
		// recycled row held before.
		if (StringUtil.isNullOrEmpty(arrlistBean.get(position).headImg)) {
			holder.iv_image_newsitem.setImageResource(R.drawable.def_item);
		} else {
			bitmapUtils.display(holder.iv_image_newsitem,
					arrlistBean.get(position).headImg);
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
