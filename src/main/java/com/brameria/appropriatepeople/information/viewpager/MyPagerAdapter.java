/*
 * Base for endlessly looping carousel adapters. getCount reports Integer.MAX_VALUE so the pager
 * can page forward indefinitely, and subclasses instantiate pages by mapping the raw position onto
 * data. POSITION_NONE makes notifyDataSetChanged rebuild every page. Alongside this, the class
 * keeps a strip of dot views in step: setData inflates one dot per item, and the nested listener,
 * once the caller attaches it, calls selectDot on every page change.
 */
package com.brameria.appropriatepeople.information.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图适配器基类：页数很大，子类用 position % data.size() 取数据，空列表时画默认页。
 * 传入的 ll_dot（可以为 null）里放每张图一个小圆点。
 */
public abstract class MyPagerAdapter<T> extends PagerAdapter {

	protected Context ct;
	/** 当前数据，不会为 null */
	protected List<T> data;
	private LinearLayout ll_dot;
	/** 最近选中的页，重建圆点时用 */
	private int current;

	public MyPagerAdapter(Context context, LinearLayout ll_dot) {
		this.ct = context;
		this.ll_dot = ll_dot;
		this.data = new ArrayList<T>();
	}

	/**
	 * 换数据并重建圆点；null 当作空列表。之后由调用者 notifyDataSetChanged
	 */
	public void setData(List<T> data) {
		// Null is replaced, so data is never null and selectDot and subclasses can call size()
		// freely.
		this.data = data == null ? new ArrayList<T>() : data;
		if (ll_dot == null) {
			return;
		}
		ll_dot.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(ct);
		for (int i = 0; i < this.data.size(); i++) {
			ll_dot.addView(inflater.inflate(R.layout.information_viewpager_dot, ll_dot, false));
		}
		// Reapplies the last selected page so the highlight survives a data swap.
		selectDot(current);
	}

	/** 高亮 position 对应的圆点 */
	private void selectDot(int position) {
		// current is stored before the early return so a later setData can highlight it. Example:
		// position 7 with 3 items selects dot 1.
		current = position;
		if (ll_dot == null || data.size() == 0) {
			return;
		}
		int index = position % data.size();
		for (int i = 0; i < ll_dot.getChildCount(); i++) {
			ll_dot.getChildAt(i).setSelected(i == index);
		}
	}

	/** 循环轮播，没有数据时也有默认页 */
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/** notifyDataSetChanged 时重建所有页 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * 翻页时切换圆点
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			selectDot(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
