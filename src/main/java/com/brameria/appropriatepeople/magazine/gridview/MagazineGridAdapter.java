/*
 * Feeds the magazine front-page grid with one cell per MagaFront cover, each cell as tall as half
 * of SoftApplication's rl_height. With no data set it reports four cells showing a default
 * background, so the grid has a placeholder layout before the network reply. Cover images load
 * through xUtils BitmapUtils from each entry's frontCoverImg, and positions 0 to 3 carry the rank
 * badges one to four. Cells are recycled through a Holder kept in each view's tag.
 */
package com.brameria.appropriatepeople.magazine.gridview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.magazine.bean.MagaFront;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MagazineGridAdapter extends BaseAdapter {

	private List<MagaFront> magaFront;
	private Context context;
	private int count;
	private BitmapUtils bitmapUtils;

	public MagazineGridAdapter(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
	}

	public void setData(List<MagaFront> magaFront) {
		this.magaFront = magaFront;
	}

	@Override
	public int getCount() {
		// A null list means no data yet and gives four placeholder cells, while an empty list
		// gives zero cells.
		if (magaFront == null) {
			count = 4;
		} else {
			count = magaFront.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a MagaFront, so the cover has to be read from
		// the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.gv_item_magazine, null);
			// Cell height is half of the application's rl_height; for example, 800 gives 400-pixel
			// cells. It is set only when a cell is first inflated, so recycled cells keep the
			// height from their creation.
			int height = SoftApplication.softApplication.rl_height / 2;
			AbsListView.LayoutParams p = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, height);
			convertView.setLayoutParams(p);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// A null list matches the four placeholder cells that getCount reports, so each one shows
		// the default background.
		if (magaFront == null) {
			holder.iv_item_magazine.setImageResource(R.drawable.magazine_def_bg);
		} else {
			bitmapUtils.display(holder.iv_item_magazine, magaFront.get(position).frontCoverImg);
		}
		// Only positions 0 to 3 get a number badge; a recycled cell at a later position drops its badge.
		if (position == 0) {
			holder.iv_number_magazine_item.setImageResource(R.drawable.numberone);
		} else if (position == 1) {
			holder.iv_number_magazine_item.setImageResource(R.drawable.numbertwo);
		} else if (position == 2) {
			holder.iv_number_magazine_item.setImageResource(R.drawable.numberthree);
		} else if (position == 3) {
			holder.iv_number_magazine_item.setImageResource(R.drawable.numberfour);
		} else {
			holder.iv_number_magazine_item.setImageDrawable(null);
		}
		return convertView;
	}

	private static class Holder {
		public ImageView iv_item_magazine, item_iv;
		public ImageView iv_number_magazine_item;

		public Holder(View view) {
			iv_item_magazine = (ImageView) view.findViewById(R.id.iv_item_magazine);
			item_iv = (ImageView) view.findViewById(R.id.item_iv);
			iv_number_magazine_item = (ImageView) view.findViewById(R.id.iv_number_magazine_item);
		}
	}

}
