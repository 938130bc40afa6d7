/*
 * Binds MyFaBuBean rows into myfabu_item views, each showing title, price, time, review state and
 * an image loaded through the application's shared BitmapUtils. Tapping the state text toggles an
 * action panel. The panel's delete and refresh buttons pass the row position to the
 * OnDeleteListener and OnRefreshListener supplied by the owner, which do the network work. The
 * edit button opens UploadActivity directly with the bean. The list is held by reference: setData
 * swaps it and getData hands out the same list, so callers that change it must call
 * notifyDataSetChanged.
 */
package com.brameria.appropriatepeople.my.fragment.myfabu.bean;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.information.activity.UploadActivity;
import com.brameria.appropriatepeople.information.common.InfoConstans;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.util.List;

public class MyFaBuAdapter extends BaseAdapter {
	private Context context;
	private int constansOne;
	private int constansTwo;
	/**
	 * Form group sent to UploadActivity; because it is a field, it keeps the value from the
	 * previous click when a type code matches no group.
	 */
	private int mark;
	private LayoutInflater mInflater;
	private List<MyFaBuBean> list;
	BitmapDisplayConfig config;
	BitmapUtils bitmapUtils;
	private OnDeleteListener DeleteListener;
	private OnRefreshListener RefreshListener;

	public MyFaBuAdapter(Context context, List<MyFaBuBean> list,LayoutInflater mInflater,OnDeleteListener onDeleteListen,OnRefreshListener RefreshListener) {
		super();
		this.config = SoftApplication.softApplication.noImageConfig;
		this.bitmapUtils = SoftApplication.softApplication.bitmapUtils;
		this.context = context;
		this.mInflater = mInflater;
		this.list = list;
		this.DeleteListener = onDeleteListen;
		this.RefreshListener = RefreshListener;
	}

	/**
	 * Leaves every field null; only the list and the two listeners can be set later, through
	 * setData and the setters.
	 */
	public MyFaBuAdapter() {
		super();
	}

	public void setData(List<MyFaBuBean> list) {
		this.list = list;
	}

	public List<MyFaBuBean> getData() {
		return list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before the first page
		// arrives.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift whenever a row above is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myfabu_item, null);
			viewHolder.Price=(TextView) convertView.findViewById(R.id.tv_Price);
			viewHolder.Title=(TextView) convertView.findViewById(R.id.tv_Title);
			viewHolder.State=(TextView) convertView.findViewById(R.id.tv_State);
			viewHolder.tv_delete=(TextView) convertView.findViewById(R.id.tv_delete);
			viewHolder.tv_bianji=(TextView) convertView.findViewById(R.id.tv_bianji);
			viewHolder.tv_shuaxin=(TextView) convertView.findViewById(R.id.tv_shuaxin);
			viewHolder.tv_Time=(TextView) convertView.findViewById(R.id.tv_Time);
			viewHolder.ll_zhifu=(LinearLayout) convertView.findViewById(R.id.ll_zhifu);
			viewHolder.imageView1=(ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MyFaBuBean bean = list.get(position);

		viewHolder.State.setText(bean.verify);
		bitmapUtils.display(viewHolder.imageView1, bean.headImg, config);
		viewHolder.Title.setText(bean.head);
		viewHolder.Price.setText(bean.price);
		viewHolder.tv_Time.setText(bean.publishTime);
		// Each action view carries its own row's panel as a tag, so the click listeners reach the
		// right panel even after the row view is recycled.
		viewHolder.State.setTag(viewHolder.ll_zhifu);		
		viewHolder.tv_delete.setTag(viewHolder.ll_zhifu);
		viewHolder.tv_shuaxin.setTag(viewHolder.ll_zhifu);
		// Clearing the panel's tag just before the check sends every bind down the first branch,
		// so a freshly bound row always starts with its panel hidden.
		viewHolder.ll_zhifu.setTag(null);
		if(viewHolder.ll_zhifu.getTag()==null){
			viewHolder.ll_zhifu.setVisibility(View.GONE);
		}else{
			int p= (Integer) viewHolder.ll_zhifu.getTag();
			if(p==position){
				viewHolder.ll_zhifu.setVisibility(View.VISIBLE);
			}else{
				viewHolder.ll_zhifu.setVisibility(View.GONE);
			}
		}
		
		viewHolder.State.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LinearLayout ll_zhifu = (LinearLayout) v.getTag();
				if (ll_zhifu.getVisibility() == View.GONE) {
					ll_zhifu.setVisibility(View.VISIBLE);
					// Records which position opened the panel.
					ll_zhifu.setTag(position);
				} else {
					ll_zhifu.setVisibility(View.GONE);
				}
			}
		});

	
		
		viewHolder.tv_bianji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(parent.getContext(), UploadActivity.class);
				intent.putExtra("bean", bean);
				// Type groups map to mark: job seeking or hiring gives 0; house, second-hand or
				// car gives 1; life or host service gives 2; earning money gives 3.
				if(bean.level1TypeCode==InfoConstans.LEVL1_APPLYJOB||bean.level1TypeCode==InfoConstans.LEVL1_EMPLOY){
					mark=0;
				}else if(bean.level1TypeCode==InfoConstans.LEVL1_HOUSE||bean.level1TypeCode==InfoConstans.LEVL1_SECHAND||bean.level1TypeCode==InfoConstans.LEVL1_CAR){
					mark=1;
				}else if(bean.level1TypeCode==InfoConstans.LEVL1_EARNMONEY){
					mark=3;
				}else if(bean.level1TypeCode==InfoConstans.LEVL1_LIFESEVER||bean.level1TypeCode==InfoConstans.LEVL1_HOSTSEVER){
					mark=2;
				}
				intent.putExtra("mark", mark);
				intent.putExtra("userId",bean.userId);
				intent.putExtra("constansOne",bean.level1TypeCode);
				intent.putExtra("constansTwo",bean.level2TypeCode);
				parent.getContext().startActivity(intent);
			}
		});
		
		
		
		viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener only starts an asynchronous request, so this redraw just re-hides
				// the panel; the row disappears later, when the request callback removes it.
				DeleteListener.delete(v,position);
				((LinearLayout) v.getTag()).setTag(null);
				notifyDataSetChanged();
				
			}
		});
		
		viewHolder.tv_shuaxin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike delete, there is no redraw here; the listener's callback redraws after
				// the server answers.
				RefreshListener.refresh(v,position);
				((LinearLayout) v.getTag()).setTag(null);
				
			}
		});
		
		
		
		return convertView;
	}
	
	
	/**
	 * Cached child views of one row, stored as the row view's tag so recycled rows skip the
	 * findViewById calls.
	 */
	public class ViewHolder {
		TextView Price, Title, State, tv_bianji, tv_shuaxin, tv_delete,tv_Time;
		Button button1;
		LinearLayout ll_zhifu;
		ImageView imageView1;
	}
	
	public interface OnDeleteListener{
		void delete(View v,int position);
	}
	
	
	public interface OnRefreshListener{
		void refresh(View v,int position);
	}

	
	public OnDeleteListener getDeleteListener() {
		return DeleteListener;
	}
	
	public void setDeleteListener(OnDeleteListener deleteListener) {
		DeleteListener = deleteListener;
	}
	
	
	public OnRefreshListener getRefreshListener() {
		return RefreshListener;
	}
	
	public void setRefreshListener(OnRefreshListener refreshListener) {
		RefreshListener = refreshListener;
	}
	
	
	

}
