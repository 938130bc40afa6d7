/*
 * Creates pager pages from HomePagerBean items, loading each bean's image field into the page's
 * NetWorkImageView with inform_pager as the default drawable.
 */
package com.brameria.appropriatepeople.information.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.cacheimage.NetWorkImageView;
import com.brameria.appropriatepeople.information.bean.HomePagerBean;

public class InformationPagerAdapter extends
		MyPagerAdapter<HomePagerBean> {

	public InformationPagerAdapter(Context context, LinearLayout ll_dot) {
		super(context, ll_dot);
	}

	private HomePagerBean cur;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Positions wrap cyclically; with 4 items, position 9 gives 9 % 4 = 1. An empty list skips
		// the modulo, which would divide by zero.
		if (data.size() != 0) {
			cur = data.get(position % data.size());
		} else {
			// A blank bean is built so cur.image can still be read without a null dereference.
			cur = new HomePagerBean();
		}
		View itemView = View.inflate(ct, R.layout.information_viewpager_item,
				null);
		NetWorkImageView nwiv = (NetWorkImageView) itemView
				.findViewById(R.id.nwiv);
		nwiv.loadBitmap(cur.image, R.drawable.inform_pager, true);
		container.addView(itemView);
		return itemView;
	}

}
