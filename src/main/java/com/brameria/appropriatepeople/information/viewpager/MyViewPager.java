/*
 * A ViewPager that advances itself every CYCLE_DELAY ms and reports taps. cycleTask moves one page
 * forward and reposts itself, so once startCycle runs it keeps going until stopCycle removes it.
 * dispatchTouchEvent watches each gesture before the pager handles it. A down event removes the
 * pending tick, and movement past the touch slop marks a drag. An up event reports a tap with the
 * current page unless the gesture was a drag. Both up and cancel restart a full delay if cycling
 * is on.
 */
package com.brameria.appropriatepeople.information.viewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 轮播用的 ViewPager：轻点（没有拖动）时回调 simpleClick(当前页)；
 * startCycle/stopCycle 开始、停止自动翻页，手指按下时暂停。
 */
public class MyViewPager extends ViewPager {

	/** 自动翻页间隔 */
	private static final long CYCLE_DELAY = 3000;

	/**
	 * 轻点轮播图的回调，position 是 pager 的原始页码，调用者自己取模
	 */
	public static interface onSimpleClickListener {
		void simpleClick(int position);
	}

	private onSimpleClickListener simpleClickListener;
	private final Handler handler = new Handler();
	private boolean cycling;
	private float downX;
	private float downY;
	private boolean moved;
	private int touchSlop;

	private final Runnable cycleTask = new Runnable() {
		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 0) {
				setCurrentItem(getCurrentItem() + 1);
			}
			// Reposts even when there is no adapter, so paging starts on its own once pages exist.
			handler.postDelayed(this, CYCLE_DELAY);
		}
	};

	public MyViewPager(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnSimpleClickListener(onSimpleClickListener listener) {
		this.simpleClickListener = listener;
	}

	/** 开始轮播，多次调用只有一个计时 */
	public void startCycle() {
		// The flag keeps repeated calls from queuing a second cycleTask.
		if (cycling) {
			return;
		}
		cycling = true;
		handler.postDelayed(cycleTask, CYCLE_DELAY);
	}

	/** 停止轮播 */
	public void stopCycle() {
		cycling = false;
		handler.removeCallbacks(cycleTask);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			moved = false;
			// 按住时不自动翻页
			handler.removeCallbacks(cycleTask);
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
				moved = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved && simpleClickListener != null) {
				simpleClickListener.simpleClick(getCurrentItem());
			}
			resumeCycle();
			break;
		case MotionEvent.ACTION_CANCEL:
			resumeCycle();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 松手后若仍在轮播则重新计时 */
	private void resumeCycle() {
		if (cycling) {
			// Removing first leaves at most one pending tick, and the timer restarts from a full
			// delay after release.
			handler.removeCallbacks(cycleTask);
			handler.postDelayed(cycleTask, CYCLE_DELAY);
		}
	}
}
