package com.brameria.appropriatepeople.information.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.cacheimage.NetWorkImageView;

public class DescInformationPagerAdapter extends MyPagerAdapter<String> {

	public DescInformationPagerAdapter(Context context, LinearLayout ll_dot2) {
		super(context, ll_dot2);
	}

	private String arr;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (data.size() != 0) {
			arr = data.get(position % data.size());
		} else {
			arr = "asdad";
		}
		View itemView = View.inflate(ct, R.layout.information_viewpager_item, null);
		NetWorkImageView nwiv = (NetWorkImageView) itemView.findViewById(R.id.nwiv);
		nwiv.loadBitmap(arr, R.drawable.def_pager, true);
		container.addView(itemView);
		return itemView;
	}

}
