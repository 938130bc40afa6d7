/*
 * Supplies the picture strip for the upload screen: position 0 is a fixed add-picture icon, and
 * every later position p shows the file urilist[p-1], decoded as a downsampled thumbnail. The list
 * is held by reference, so paths the caller adds appear after notifyDataSetChanged.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;

import java.util.List;

/**
 * 上传界面的图片横向列表：第 0 格是添加图片，之后依次是 urilist 中本地图片的缩略图。
 * 持有调用者的 urilist 引用，调用者加路径后 notifyDataSetChanged 即可。
 */
public class HorizontalListViewAdapter extends BaseAdapter {
	/** 缩略图边长（dp） */
	private static final int THUMB_DP = 80;
	private Context context;
	private List<String> urilist;

	public HorizontalListViewAdapter(Context context, List<String> urilist) {
		this.context = context;
		this.urilist = urilist;
	}

	@Override
	public int getCount() {
		return urilist.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : urilist.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontial_listview_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_horzontiallistview_item);
		if (position == 0) {
			iv.setImageResource(R.drawable.photo);
		} else {
			// Clears any bitmap left on a recycled view before the new file is decoded.
			iv.setImageBitmap(null);
			String path = urilist.get(position - 1);
			// 先读尺寸，按缩略图大小缩小采样
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			int target = (int) (THUMB_DP * context.getResources().getDisplayMetrics().density);
			int sample = 1;
			// Doubles the sample size while both halved dimensions still reach the target. At
			// density 2 the target is 160, so a 1000x700 image stops at sample 4 and decodes to
			// 250x175.
			while (opts.outWidth / (sample * 2) >= target && opts.outHeight / (sample * 2) >= target) {
				sample *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
			iv.setImageBitmap(BitmapFactory.decodeFile(path, opts));
		}
		return convertView;
	}
}
