/*
 * Binds a list of MagazineBean items to the rows of a popup list and recycles rows through a
 * ViewHolder kept in each row's tag. getCount follows the list size, but getItem and getItemId
 * return null and 0, so callers must read items from the list they passed in. Each row shows the
 * bean's getContext() text, plus a number beside it at a smaller size when getNum() is non-null.
 */
package com.brameria.appropriatepeople.magazine.popupwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.magazine.bean.MagazineBean;

import java.util.List;

public class MagazinePopupAdapter extends BaseAdapter{

	private List<MagazineBean> popList;
	private Context context;
	
	public MagazinePopupAdapter(List<MagazineBean> popList, Context context) {
		super();
		this.popList = popList;
		this.context = context;
	}
	
	
	
	@Override
	public int getCount() {
		return popList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// A recycled row already carries its holder in the tag. A new row is inflated, its three
		// child views are looked up once, and the holder is stored with setTag so later binds skip
		// findViewById.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context, R.layout.popupwindow_item, null);
			holder = new ViewHolder();
			
			holder.tv = (TextView) convertView.findViewById(R.id.tv_name_item);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.rl_pop_item = (RelativeLayout) convertView.findViewById(R.id.rl_pop_item);
			convertView.setTag(holder);

		}
		
		// Values are read per position on every call, because a recycled row may show a different
		// item than before.
		String text = popList.get(position).getContext();
		String num = popList.get(position).getNum();
		
		//设置颜色、文字
		holder.rl_pop_item.getBackground().setAlpha(80);
		
		// Both branches set tv_num's visibility and the text size because rows are reused. A row
		// that once hid the number must show it again, at 15sp, when it is bound to an item that has one.
		if (popList.get(position).getNum() == null) {
			holder.tv_num.setVisibility(View.GONE);
			holder.tv.setText(text);
			holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		} else {
			
			holder.tv_num.setVisibility(View.VISIBLE);
			holder.tv.setText(text);
			holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			holder.tv_num.setText(num);
		}
		
		
		return convertView;
	}
	
	/**
	 * Caches one row's background layout and two text views so getView can rebind a row without
	 * searching its layout again.
	 */
	static class ViewHolder {
		RelativeLayout rl_pop_item;
		TextView tv;
		TextView tv_num;
	}

}
