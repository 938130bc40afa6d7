/*
 * GridView that always measures at the full height of its rows, so a scrolling parent does the
 * scrolling.
 */
package com.brameria.appropriatepeople.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度撑开到全部内容，放在可滚动的父控件里用
 */
public class FobidenGridView extends GridView {

	public FobidenGridView(Context context) {
		super(context);
	}

	public FobidenGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FobidenGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size lets every row fit; the shift by two keeps the size clear of
		// the top two bits that MeasureSpec uses for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
