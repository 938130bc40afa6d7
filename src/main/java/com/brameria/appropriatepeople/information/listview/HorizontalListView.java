/*
 * Lays adapter views out in one horizontal row and scrolls them by drag, using a GestureDetector
 * to turn touch into a left offset and taps into item clicks. The DataSetObserver only sets
 * dataChanged and requests layout. onLayout then drops every child, asks the adapter for fresh
 * views without recycling, measures each one and calls layoutChildren, which places them from the
 * clamped offset. Scrolling calls layoutChildren directly, without rebuilding.
 */
package com.brameria.appropriatepeople.information.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：子项从左到右排开，左右拖动滚动，点击子项回调 OnItemClickListener。
 * 数据变化（notifyDataSetChanged）时重建全部子项，只适合条目很少的场合（上传图片）。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	/** 向左滚过的距离 */
	private int offset;
	/**
	 * Starts true so the first layout pass builds the children.
	 */
	private boolean dataChanged = true;
	private GestureDetector gestureDetector;
	private final Rect hitRect = new Rect();

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true for the down event lets the detector receive the rest of the
				// gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, so the offset grows and the
				// content shifts left; layoutChildren then clamps it.
				offset += (int) distanceX;
				layoutChildren();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(hitRect);
					if (hitRect.contains((int) e.getX(), (int) e.getY())) {
						// The child index equals the adapter position because the row holds every
						// item in order.
						performItemClick(child, i, adapter.getItemId(i));
						break;
					}
				}
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// A new adapter starts scrolled back to the left edge.
		offset = 0;
		dataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (dataChanged) {
			removeAllViewsInLayout();
			if (adapter != null) {
				for (int i = 0; i < adapter.getCount(); i++) {
					View child = adapter.getView(i, null, this);
					LayoutParams lp = child.getLayoutParams();
					if (lp == null) {
						lp = generateDefaultLayoutParams();
					}
					addViewInLayout(child, -1, lp, true);
					// An unspecified width gives each child its natural width; the height is
					// capped at this view's height.
					measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
							MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
				}
			}
			dataChanged = false;
		}
		layoutChildren();
	}

	/** 按 offset 从左到右摆放子项，offset 限制在可滚动范围内 */
	private void layoutChildren() {
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			total += getChildAt(i).getMeasuredWidth();
		}
		// Example: three 100px children in a 250px view give max 50, so an offset of 80 is clamped
		// to 50 and the children land at -50, 50 and 150.
		int max = Math.max(0, total - getWidth());
		offset = Math.max(0, Math.min(offset, max));
		int x = -offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			child.layout(x, 0, x + w, child.getMeasuredHeight());
			x += w;
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
