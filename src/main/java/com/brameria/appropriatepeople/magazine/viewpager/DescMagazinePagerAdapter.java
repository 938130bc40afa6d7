/*
 * Pages through a list of MagaDetailList entries. Each page is an inflated layout whose network
 * image view loads the entry's detailImg, with bg_splash as the placeholder. The list arrives
 * through setData, which overrides MyPagerAdapter's version, and getCount reports zero until it is
 * set.
 */
package com.brameria.appropriatepeople.magazine.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.cacheimage.NetWorkImageView;
import com.brameria.appropriatepeople.information.viewpager.MyPagerAdapter;
import com.brameria.appropriatepeople.magazine.bean.MagaDetailList;

import java.util.List;

public class DescMagazinePagerAdapter extends MyPagerAdapter<MagaDetailList> {
	/**
	 * Holds the entry of the page instantiated most recently; each instantiateItem call overwrites
	 * it.
	 */
	private MagaDetailList magaBean;
	private List<MagaDetailList> data;
	@Override
	public void setData(List<MagaDetailList> data) {
		this.data=data;
	}
	
	public DescMagazinePagerAdapter(Context ct, LinearLayout ll_dot) {
		super(ct, ll_dot);
		
	}
	
	@Override
	public int getCount() {
		return data==null?0:data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		// With an empty list, a placeholder entry built from four empty strings is used instead of
		// indexing into the list.
		if (data.size() != 0) {
			magaBean = data.get(position);
		}else {
			magaBean = new MagaDetailList("", "", "", "");
		}
	
		View itemView = View.inflate(ct, R.layout.descmagazine_pager_item, null);
		
		NetWorkImageView nwiv = (NetWorkImageView) itemView.findViewById(R.id.nwiv);
		
		nwiv.loadBitmap(magaBean.detailImg, R.drawable.bg_splash, true);
		// The same view is added to the container and returned as the key object for this
		// position.
		container.addView(itemView);
		return itemView;
	}

}
