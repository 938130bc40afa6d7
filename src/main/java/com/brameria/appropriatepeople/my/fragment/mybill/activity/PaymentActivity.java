/*
 * Shows the payment screen with a back button and two pay buttons. After xUtils injects the views
 * in initView, the activity listens to all three. onClickEvent finishes on back, and both pay
 * buttons share one case that only shows a toast, so no payment is started.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 去付款。MyBillAdapter 打开时不带订单，也没有支付接口，两个支付按钮只给出提示。
 */
public class PaymentActivity extends BaseActivity {

	ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.payment_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.bt_alipay.setOnClickListener(this);
		contentClass.bt_wxpay.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.bt_alipay:
		case R.id.bt_wxpay:
			showToast("暂不支持在线支付");
			break;
		default:
			break;
		}
	}

	/**
	 * Filled by ViewUtils.inject from payment_activity, using the ids in the annotations.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.bt_alipay)
		private Button bt_alipay;
		@ViewInject(R.id.bt_wxpay)
		private Button bt_wxpay;
	}
}
