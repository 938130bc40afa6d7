// 本项目自写的 xUtils 2 替身（stand-in），只含本应用用到的成员。
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

/**
 * 图片显示设置：加载中和加载失败时显示的图
 */
public class BitmapDisplayConfig {

	private Drawable loadingDrawable;
	private Drawable loadFailedDrawable;

	public BitmapDisplayConfig() {
	}

	public Drawable getLoadingDrawable() {
		return loadingDrawable;
	}

	public void setLoadingDrawable(Drawable loadingDrawable) {
		this.loadingDrawable = loadingDrawable;
	}

	public Drawable getLoadFailedDrawable() {
		return loadFailedDrawable;
	}

	public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
		this.loadFailedDrawable = loadFailedDrawable;
	}
}
