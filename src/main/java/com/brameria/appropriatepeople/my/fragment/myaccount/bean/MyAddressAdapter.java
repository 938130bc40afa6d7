/*
 * Binds the saved-address list to rows showing contact name, phone and address, reusing rows
 * through a ViewHolder kept in the view tag. Each bind replaces the edit icon's click listener
 * with one that captures that row's bean, so a recycled row always opens the address it currently
 * shows. The click starts AddAddressActivity with the bean, mode 2 and the userId read from
 * SharedPreferences.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.my.fragment.myaccount.activity.AddAddressActivity;

import java.util.List;

/**
 * 我的地址列表。setData 只保存引用，getData 返回同一个列表，调用方改完后自己 notifyDataSetChanged。
 * 行右侧的 img 打开 AddAddressActivity 的编辑、删除模式。
 */
public class MyAddressAdapter extends BaseAdapter {

	private List<MyAddressBean> list;

	public void setData(List<MyAddressBean> list) {
		this.list = list;
	}

	public List<MyAddressBean> getData() {
		return list;
	}

	@Override
	public int getCount() {
		// 还没有数据时按空列表算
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
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating with a null parent drops the root's layout parameters from the layout
			// file; the lint warning for this is suppressed.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myaccount_address_item, null);
			viewHolder.tv_Name = (TextView) convertView.findViewById(R.id.tv_Name);
			viewHolder.tv_Phone = (TextView) convertView.findViewById(R.id.tv_Phone);
			viewHolder.tv_Address = (TextView) convertView.findViewById(R.id.tv_Address);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click listener below can capture this row's bean.
		final MyAddressBean bean = list.get(position);
		viewHolder.tv_Name.setText(bean.contactName);
		viewHolder.tv_Phone.setText(bean.addrPhone);
		viewHolder.tv_Address.setText(bean.addrDetail);
		// 编辑：position 为 2 时 AddAddressActivity 显示删除按钮，bean 预填表单
		viewHolder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Context context = parent.getContext();
				// 与 MyFragment 相同，userId 取自登录时保存的 "isLogin"
				SharedPreferences sp = context.getSharedPreferences("isLogin", Context.MODE_PRIVATE);
				Intent intent = new Intent(context, AddAddressActivity.class);
				intent.putExtra("bean", bean);
				intent.putExtra("position", 2);
				// userId is null when nothing was saved under that key.
				intent.putExtra("userId", sp.getString("userId", null));
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	public class ViewHolder {
		TextView tv_Name;
		TextView tv_Phone;
		TextView tv_Address;
		ImageView img;
	}
}
