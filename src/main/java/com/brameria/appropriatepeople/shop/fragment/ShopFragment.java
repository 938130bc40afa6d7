/*
 * Shop screen fragment whose content is the shop_fragment layout; it sets nothing up in initView
 * and handles no clicks.
 */
package com.brameria.appropriatepeople.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;

/**
 * 商城
 */
public class ShopFragment extends BaseFragment {

	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, so the container only lends layout parameters and the returned
		// view is left unattached.
		return inflater.inflate(R.layout.shop_fragment, container, false);
	}

	@Override
	protected void initView(View contentView) {
	}

	@Override
	protected void onclickEvent(View v) {
	}
}
