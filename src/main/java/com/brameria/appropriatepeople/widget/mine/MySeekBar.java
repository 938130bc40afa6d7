/*
 * SeekBar that passes only user-made progress changes to an OnMyPageChangeListener. It sets its
 * own OnSeekBarChangeListener in init, so another setOnSeekBarChangeListener call would replace it
 * and end page notifications.
 */
package com.brameria.appropriatepeople.widget.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 杂志底部的分页栏：用户拖动或点击时通知换页，程序里 setProgress 不通知
 */
public class MySeekBar extends SeekBar {

	private OnMyPageChangeListener onMyPageChangeListener;

	public MySeekBar(Context context) {
		super(context);
		init();
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is false for setProgress calls, which keeps them silent.
				if (fromUser && onMyPageChangeListener != null) {
					onMyPageChangeListener.onPageChanged(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	/**
	 * Passing null stops notifications.
	 */
	public void setOnMyPageChangeListener(OnMyPageChangeListener l) {
		onMyPageChangeListener = l;
	}

	/** 最后一页的序号（页数减一），进度条的最大值跟着改 */
	public void setMaxPage(int maxPage) {
		// Progress runs from 0 to maxPage, so 10 pages take setMaxPage(9) and the progress is the
		// page index.
		setMax(maxPage);
	}

	public interface OnMyPageChangeListener {
		void onPageChanged(int currentPage);
	}
}
