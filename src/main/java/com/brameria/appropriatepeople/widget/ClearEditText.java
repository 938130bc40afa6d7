/*
 * EditText whose right compound drawable works as a clear button. init picks the icon and sizes it
 * once. updateClearIcon, called after focus and text changes, attaches the icon only while the
 * field is focused and has text. onTouchEvent clears the text when a touch ends over the icon.
 */
package com.brameria.appropriatepeople.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.brameria.appropriatepeople.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右边显示删除图标，点它清空内容
 */
public class ClearEditText extends EditText {

	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Routes through the three-argument constructor with editTextStyle, so init runs once and
		// EditText's default style applies.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// 布局里给了右边图标就用它，否则用默认的删除图标
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.dele_phonenum);
		}
		// 没有固有大小的图（如 shape）按字号大小画
		int w = clearDrawable.getIntrinsicWidth() > 0 ? clearDrawable.getIntrinsicWidth() : (int) getTextSize();
		int h = clearDrawable.getIntrinsicHeight() > 0 ? clearDrawable.getIntrinsicHeight() : (int) getTextSize();
		// setCompoundDrawables draws by the drawable's bounds, so they must be set before the icon
		// is first attached.
		clearDrawable.setBounds(0, 0, w, h);
		updateClearIcon();
	}

	private void updateClearIcon() {
		// Covers text changes that arrive before init has set the icon, such as text set while the
		// superclass is being constructed.
		if (clearDrawable == null) {
			return;
		}
		boolean visible = isFocused() && getText().length() > 0;
		Drawable[] d = getCompoundDrawables();
		// Only changes the drawables when shown-ness differs, so typing does not reset them on
		// each key; the left, top and bottom drawables are kept.
		if ((d[2] != null) != visible) {
			setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
		}
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateClearIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The hit zone is the icon's width at the right padding edge: width 300, paddingRight
			// 10 and a 40 px icon give x from 250 to 290.
			int right = getWidth() - getPaddingRight();
			int left = right - clearDrawable.getBounds().width();
			if (event.getX() >= left && event.getX() <= right) {
				// Setting empty text fires onTextChanged, which hides the icon again.
				setText("");
			}
		}
		// Passed on in every case, so focus and cursor handling still happen.
		return super.onTouchEvent(event);
	}
}
