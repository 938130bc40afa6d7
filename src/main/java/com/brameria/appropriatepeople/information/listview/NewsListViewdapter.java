/*
 * Shows NewsListBean entries as ListView rows with a headline, a one-line excerpt of the content,
 * the publish time and a picture. The list arrives through the constructor and can be swapped with
 * setData; the ListView then calls getCount and getView, and getView reuses recycled rows through
 * a Holder kept as the row's tag.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.bean.NewsListBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class NewsListViewdapter extends BaseAdapter {
	private Context context;
	private List<NewsListBean> listviewArr;
	private BitmapUtils bitmapUtils;

	public NewsListViewdapter(Context context, List<NewsListBean> listviewArr) {
		this.context = context;
		this.listviewArr = listviewArr;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * Replaces the list reference only; the caller has to notify the ListView so it rereads the
	 * count.
	 */
	public void setData(List<NewsListBean> listviewArr) {
		this.listviewArr = listviewArr;
	}

	@Override
	public int getCount() {
		// Reads the size directly, so the list given to the constructor or setData must not be
		// null.
		return listviewArr.size();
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
		// A row is inflated only when none is recycled; its Holder is then stored so later reuse
		// skips the view lookups.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.news_listview_item,
					null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv_title_news.setText(listviewArr.get(position).newsHead);
		// The line limit is set on every bind so the content text always shows as a single line.
		holder.tv_context_news.setMaxLines(1);
		holder.tv_context_news.setText(listviewArr.get(position).newsContent);
		holder.tv_time_news.setText(listviewArr.get(position).publishTime);
		// The image address is handed to BitmapUtils as is, with no default picture for an empty
		// address.
		bitmapUtils.display(holder.iv_image_newsitem,
				listviewArr.get(position).headImg);
		return convertView;
	}

	private static class Holder {
		public TextView tv_title_news; // 新闻标题
		public TextView tv_context_news;// 新闻内容
		public TextView tv_time_news;// 新闻时间
		public ImageView iv_image_newsitem;// 新闻图片

		public Holder(View convertView) {
			tv_title_news = (TextView) convertView
					.findViewById(R.id.tv_title_news);
			tv_context_news = (TextView) convertView
					.findViewById(R.id.tv_context_news);
			tv_time_news = (TextView) convertView
					.findViewById(R.id.tv_time_news);
			iv_image_newsitem = (ImageView) convertView
					.findViewById(R.id.iv_image_newsitem);
		}

	}
}
