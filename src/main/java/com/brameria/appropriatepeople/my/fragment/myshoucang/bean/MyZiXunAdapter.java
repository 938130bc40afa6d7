/*
 * Binds favorited news items to rows with image, title, price and publish time, reusing rows
 * through a ViewHolder. The caller owns the list: setData stores the reference and getData hands
 * the same list back. Appending a page and calling notifyDataSetChanged therefore shows the new
 * rows. A null list shows none.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.bean;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.util.List;

/**
 * 收藏的资讯。setData 只保存引用，getData 返回同一个列表，加载更多时往里追加。
 */
public class MyZiXunAdapter extends BaseAdapter {
	private List<MyZiXunBean> list;
	BitmapUtils bitmapUtils;
	BitmapDisplayConfig config;

	public MyZiXunAdapter() {
		super();
		// Read once here, so SoftApplication.softApplication must already be set when the adapter
		// is constructed, and later changes to those fields are not seen.
		this.bitmapUtils = SoftApplication.softApplication.bitmapUtils;
		this.config = SoftApplication.softApplication.noImageConfig;
	}

	public void setData(List<MyZiXunBean> list) {
		this.list = list;
	}

	public List<MyZiXunBean> getData() {
		return list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// MyZiXunFragment 取出这一行的 bean 打开详情
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshoucang_zixun_item, null);
			viewHolder.Title = (TextView) convertView.findViewById(R.id.tv_Title);
			viewHolder.Price = (TextView) convertView.findViewById(R.id.tv_Price);
			viewHolder.Time = (TextView) convertView.findViewById(R.id.tv_Time);
			viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MyZiXunBean bean = list.get(position);
		// Every bind rewrites all four views, so nothing from the row's previous item remains.
		bitmapUtils.display(viewHolder.imageView1, bean.headImg, config);
		viewHolder.Title.setText(bean.head);
		viewHolder.Price.setText(bean.price);
		viewHolder.Time.setText(bean.publishTime);
		return convertView;
	}

	public class ViewHolder {
		TextView Title, Price, Time;
		ImageView imageView1;
	}
}
