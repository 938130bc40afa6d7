/*
 * Lists a magazine's first-level sections in a popup, with a title header row first and then one
 * row per MagaLevel1List entry showing its magezineHead and pageCount. setData must be called
 * before the list asks for a count, because getCount reads the list size without a null check.
 * Because row 0 is the header, list entry i sits at row i + 1.
 */
package com.brameria.appropriatepeople.magazine.listview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.magazine.bean.MagaLevel1List;

import java.util.List;

public class LvAdapter extends BaseAdapter {

	private Context context;

	private List<MagaLevel1List> popList;

	private String title;

	public LvAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<MagaLevel1List> data, String title) {
		this.popList = data;
		this.title = title;
	}

	@Override
	public int getCount() {
		// The extra row is the title header; for example, three sections give four rows.
		return popList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item or id, so a row's entry is found as popList.get(position - 1).
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView != null) {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		} else {
			view = View.inflate(context, R.layout.popupwindow_magazine_item, null);
			holder = new ViewHolder();
			holder.tv = (TextView) view.findViewById(R.id.tv_name_item);
			holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
			holder.rl_pop_item = (RelativeLayout) view.findViewById(R.id.rl_pop_item);
			view.setTag(holder);
		}

		// The index shifts by one because of the header row; no entry is read for the header.
		String num = position == 0 ? null : popList.get(position - 1).pageCount;
		if (position == 0) {
			// The header hides the page count and uses larger 18sp text.
			holder.tv_num.setVisibility(View.GONE);
			holder.tv.setText(title);
			holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		} else {
			String head = popList.get(position - 1).magezineHead;
			// Rows reused from the header must make the count visible again, at the heading's own size.
			holder.tv_num.setVisibility(View.VISIBLE);
			holder.tv.setText(head);
			holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			holder.tv_num.setText(num);
		}

		return view;
	}
	
	static class ViewHolder {
		TextView tv, tv_num;
		RelativeLayout rl_pop_item;
	}

}
