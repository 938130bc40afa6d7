/*
 * Binds EmpInfoList entries to rows of a ListView, each row showing the entry's title, price,
 * publish time and picture. setData supplies the list; getCount and getView read it on the
 * ListView's request. getView either inflates a new row and stores a Holder of its child views as
 * the tag, or takes the Holder from a recycled row, then writes the entry's fields into it.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.EmpInfoList;
import com.brameria.appropriatepeople.util.StringUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class DescTwoListViewdapter extends BaseAdapter {
	private Context context;
	private int count;
	private BitmapUtils bitmapUtils;
	private List<EmpInfoList> arrlistBean;
	private EmpInfoList empInfoList;

	public DescTwoListViewdapter(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * Holds the caller's list itself; the caller still has to notify the ListView so it asks for
	 * the new count.
	 */
	public void setData(List<EmpInfoList> arrlistBean) {
		this.arrlistBean = arrlistBean;
	}

	@Override
	public int getCount() {
		// Until setData gives a list, 0 is reported and no row is built.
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
		// A new row is inflated only when none is offered for reuse, and the Holder saves looking
		// up the child views again.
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

		// Falls back to the default picture for a null or empty address, so a recycled row does
		// not show the previous entry's image.
		if (StringUtil.isNullOrEmpty(arrlistBean.get(position).headImg)) {
			holder.iv_image_newsitem.setImageResource(R.drawable.def_item);
		} else {
			bitmapUtils.display(holder.iv_image_newsitem,
					arrlistBean.get(position).headImg);
		}

		return convertView;
	}

	/**
	 * Looks up six child views, including a praise count and praise icon; getView writes only the
	 * title, price, time and picture.
	 */
	private static class Holder {

		public TextView tv_title_desctwo_item; // 标题
		public TextView tv_money_desctwo_item;// 价格
		public TextView tv_time_desctwo_item;// 时间
		public TextView tv_num_desctwo_item;// 点赞数
		public ImageView iv_zan_desctwo_item;// 点赞
		public ImageView iv_image_newsitem;// 图片

		public Holder(View convertView) {

			tv_title_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_title_desctwo_item);

			tv_money_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_money_desctwo_item);

			tv_time_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_time_desctwo_item);

			tv_num_desctwo_item = (TextView) convertView
					.findViewById(R.id.tv_num_desctwo_item);

			iv_zan_desctwo_item = (ImageView) convertView
					.findViewById(R.id.iv_zan_desctwo_item);

			iv_image_newsitem = (ImageView) convertView
					.findViewById(R.id.iv_image_newsitem);

		}

	}
}
