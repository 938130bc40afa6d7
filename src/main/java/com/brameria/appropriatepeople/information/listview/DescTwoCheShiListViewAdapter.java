/*
 * Shows CarList entries in a ListView, one row per entry with its title, price, publish time and
 * picture. The owner calls setData with a list, then the ListView pulls getCount and getView;
 * getView inflates or recycles a row and fills it through a Holder that caches the row's child
 * views.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.CarList;
import com.brameria.appropriatepeople.util.StringUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class DescTwoCheShiListViewAdapter extends BaseAdapter {
	private Context context;
	private int count;
	private BitmapUtils bitmapUtils;
	private List<CarList> carList;

	public DescTwoCheShiListViewAdapter(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * Stores the caller's list by reference and does not notify the view, so the caller must
	 * refresh the ListView afterwards.
	 */
	public void setData(List<CarList> carList) {
		this.carList = carList;
	}

	@Override
	public int getCount() {
		// A null list, as before the first setData, counts as 0 rows.
		if (carList == null) {
			count = 0;
		} else {
			count = carList.size();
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
		// Only a fresh row is inflated and gets its Holder as tag; a recycled row reuses the
		// Holder and the views it already looked up.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_desc_two_item, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv_title_desctwo_item.setText(carList.get(position).head);
		holder.tv_money_desctwo_item.setText(carList.get(position).price);
		holder.tv_time_desctwo_item.setText(carList.get(position).publishTime);
		// A null or empty address sets the default picture, which also clears the image a recycled
		// row still shows from its previous entry.
		if (StringUtil.isNullOrEmpty(carList.get(position).headImg)) {
			holder.iv_image_newsitem.setImageResource(R.drawable.def_item);
		} else {
			bitmapUtils.display(holder.iv_image_newsitem,
					carList.get(position).headImg);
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
