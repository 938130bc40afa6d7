/*
 * List adapter that turns MyPingLunBean items into rows of the mypinglun_item layout and reuses
 * recycled rows through a ViewHolder kept in each row's tag. setData only swaps the reference and
 * does not notify the list, so callers must call notifyDataSetChanged afterwards; getData hands
 * back that same list.
 */
package com.brameria.appropriatepeople.my.fragment.mypinglu.bean;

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

public class MyPingLunAdapter extends BaseAdapter {
	private List<MyPingLunBean> list;
	
	public void setData(List<MyPingLunBean> list) {
		this.list = list;
	}

	public List<MyPingLunBean> getData() {
		return this.list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached to a list view before
		// setData is called.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Only positions below getCount() are valid here.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever items are inserted or removed.
		return position;
	}
     @SuppressLint("InflateParams")
	@Override
	public View getView(int position,View convertView,ViewGroup parent) {
    	ViewHolder viewHolder;
    	// A new row is inflated and its views are looked up once. Later calls take the holder from
    	// the tag instead of calling findViewById again.
    	if (convertView == null ) {
    		viewHolder = new ViewHolder();
    		// Inflating with a null parent means the row's root layout params are not resolved
    		// against the list, and the lint warning for this is suppressed above.
    		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mypinglun_item, null);
    		viewHolder.tv_Price = (TextView) convertView.findViewById(R.id.tv_Price);
    		viewHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_Title);
    		viewHolder.tv_Price2 = (TextView) convertView.findViewById(R.id.tv_Price2);
    		viewHolder.tv_Discuss = (TextView) convertView.findViewById(R.id.tv_Discuss);
    		viewHolder.tv_Adress = (TextView) convertView.findViewById(R.id.tv_Adress);
    		viewHolder.tv_Total = (TextView) convertView.findViewById(R.id.tv_Total);
    		viewHolder.ratingBar1 = (RatingBar) convertView.findViewById(R.id.ratingBar1);
    		viewHolder.imageView1 =(ImageView) convertView.findViewById(R.id.img);
    		// ORs the strike-through bit into the existing paint flags so the second price shows
    		// crossed out. Recycled rows keep the flag, so it is set only when a row is first
    		// inflated.
    		viewHolder.tv_Price2.getPaint().setFlags(viewHolder.tv_Price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    		convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
    	MyPingLunBean bean = list.get(position);
    	// For example, a Price of "88" shows as "￥ 88".
    	viewHolder.tv_Price.setText("￥ " + bean.Price);
		return convertView;
	}

	/**
	 * Caches one row's views so that recycled rows skip the id lookups.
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
