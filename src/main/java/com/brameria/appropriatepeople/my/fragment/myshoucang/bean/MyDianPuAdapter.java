/*
 * Binds favorite shops to rows showing title, discussion text, a star rating and a photo, reusing
 * rows through a ViewHolder in the view tag. setData keeps the caller's list by reference and
 * getData returns that same object, so the caller's edits show after notifyDataSetChanged. A null
 * list yields no rows.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.bean;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;

import java.util.List;

/**
 * 收藏的店铺。创建时为空，setData 只保存引用。
 */
public class MyDianPuAdapter extends BaseAdapter {
	private List<MyDianPuBean> list;

	public void setData(List<MyDianPuBean> list) {
		this.list = list;
	}

	public List<MyDianPuBean> getData() {
		return list;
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshoucang_dianpu_item, null);
			viewHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_Title);
			viewHolder.tv_Discuss = (TextView) convertView.findViewById(R.id.tv_Discuss);
			viewHolder.ratingBar1 = (RatingBar) convertView.findViewById(R.id.ratingBar1);
			viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MyDianPuBean bean = list.get(position);
		viewHolder.tv_Title.setText(bean.Title);
		viewHolder.tv_Discuss.setText(bean.Discuss);
		// 评分是服务器给的字符串，读不出时显示 0
		float rating = 0;
		try {
			// Float.parseFloat throws NumberFormatException for text such as "" and
			// NullPointerException for null, and both land in the catch. So "4.5" shows 4.5 stars,
			// and anything unreadable shows 0.
			rating = Float.parseFloat(bean.roomRatingBar);
		} catch (Exception e) {
			rating = 0;
		}
		viewHolder.ratingBar1.setRating(rating);
		// Loads the photo through the application's shared BitmapUtils with its noImageConfig.
		SoftApplication.softApplication.bitmapUtils.display(viewHolder.imageView1, bean.Photo,
				SoftApplication.softApplication.noImageConfig);
		return convertView;
	}

	public class ViewHolder {
		TextView tv_Title;
		TextView tv_Discuss;
		RatingBar ratingBar1;
		ImageView imageView1;
	}
}
