/*
 * List adapter for bill rows. setData swaps the backing list, getCount treats a null list as
 * empty, and getView binds each MyBillBean into a mybill_item row. Rows are reused through a
 * ViewHolder kept as the view tag, so findViewById runs only when a row is first inflated. The row
 * button is labelled and wired by OrderStateId: "1" opens GoodsEvaluateActivity, null opens
 * PaymentActivity, and any other state does nothing on click.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.bean;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.GoodsEvaluateActivity;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.PaymentActivity;

import java.util.List;

public class MyBillAdapter extends BaseAdapter {

	private List<MyBillBean> list;
	
	/**
	 * 设置数据
	 * @param list
	 */
	public void setData(List<MyBillBean> list) {
		// Stores the reference only, and sends no change notification from here.
		this.list = list;
	}
	
	public List<MyBillBean> getData() {
		return list;
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this reads the list directly, so it holds only for positions below
		// getCount.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new ViewHolder();
			// Inflates without a parent. The holder then caches every child view, so recycled rows
			// skip the lookups.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mybill_item, null);
			viewHolder.ItemName = (TextView)convertView.findViewById(R.id.tv_ItemName);
			viewHolder.Price = (TextView)convertView.findViewById(R.id.tv_Price);
			viewHolder.Price2 = (TextView)convertView.findViewById(R.id.tv_Price2);
			viewHolder.Title = (TextView)convertView.findViewById(R.id.tv_Title);
			viewHolder.Depict = (TextView)convertView.findViewById(R.id.tv_Depict);
			viewHolder.Amount = (TextView)convertView.findViewById(R.id.tv_Amount);
			viewHolder.Amount2 = (TextView)convertView.findViewById(R.id.tv_Amount2);
			viewHolder.button1 = (Button)convertView.findViewById(R.id.button1);
			viewHolder.imageView1 = (ImageView)convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		final MyBillBean bean = list.get(position);
		// An OrderStateId of "1" shows the evaluate text, and other states the layout's payment
		// text, set on every bind so a recycled row does not keep the last row's label.
		if(null !=bean.OrderStateId&& bean.OrderStateId.equals("1")){
			viewHolder.button1.setText("去评价");
		}else {
			viewHolder.button1.setText("去付款");
		}
		
		// Prefixes the quantity with X, so an Amount of "3" shows as "X3".
		viewHolder.Amount.setText("X" + bean.Amount);
		// A new listener is set on each bind and captures this row's bean, so a recycled row acts
		// on its current bill.
		viewHolder.button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null state leads to payment, and only "1" leads to evaluation.
				if(null != bean.OrderStateId){
					//去评价
					if("1".equals(bean.OrderStateId)){
						Intent intent = new Intent(parent.getContext(), GoodsEvaluateActivity.class);
						parent.getContext().startActivity(intent);
					}
				}else {
					//去付款
					Intent intent = new Intent(parent.getContext(),PaymentActivity.class);
					parent.getContext().startActivity(intent);
				}
			}
		}); 
		return convertView;
	}

	/**
	 * Caches a row's child views. It is stored as the row's tag and read back on reuse.
	 */
	public class ViewHolder {
		Button button1;
		ImageView imageView1;
		TextView ItemName;
		TextView Price;
		TextView Price2;
		TextView Title;
		TextView Depict;
		TextView Amount;
		TextView Amount2;

	}
	
}
