/*
 * Creates pager pages from NewsCarouselBean items using the news_information_viewpager_item
 * layout. Each page's NetWorkImageView loads the bean's carouselImg with def_pager as the default,
 * and the page is added to the container and returned.
 */
package com.brameria.appropriatepeople.information.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.cacheimage.NetWorkImageView;
import com.brameria.appropriatepeople.information.bean.NewsCarouselBean;

public class NewsViewPagerAdapter extends
		MyPagerAdapter<NewsCarouselBean> {

	public NewsViewPagerAdapter(Context context, LinearLayout ll_dot) {
		super(context, ll_dot);
	}

	private NewsCarouselBean cur;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (data.size() != 0) {
			// Positions wrap over the list; with 5 items, position 12 gives 12 % 5 = 2, the third
			// bean. Skipping the modulo on an empty list avoids division by zero.
			cur = data.get(position % data.size());
		} else {
			// A fixed bean lets the code below run unchanged when there is no data.
			cur = new NewsCarouselBean("asda", "asdda", 12345L);
		}
		View itemView = View.inflate(ct,
				R.layout.news_information_viewpager_item, null);
		NetWorkImageView nwiv = (NetWorkImageView) itemView
				.findViewById(R.id.nwiv);
		 TextView tv=(TextView) itemView.findViewById(R.id.tv_title_pager_item);
		nwiv.loadBitmap(cur.carouselImg, R.drawable.def_pager, true);
		container.addView(itemView);
		return itemView;
	}

}
