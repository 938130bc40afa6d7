/*
 * Shows the evaluation form with two rating bars and a text box. initView has xUtils fill
 * ContentClass from the layout, then registers the activity as the click listener for the back and
 * submit buttons. onClickEvent closes the screen on back and only shows a toast on submit, without
 * reading the ratings or the text.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 去评价。MyBillAdapter 打开时不带订单，也没有评价接口，提交只给出提示，和 PingFenActivity 一样。
 */
public class GoodsEvaluateActivity extends BaseActivity {

	ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.mybill_goodsevaluate_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.bt_submit.setOnClickListener(this);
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
		case R.id.bt_submit:
			// 提交
			showToast("提交");
			break;
		default:
			break;
		}
	}

	/**
	 * ViewUtils.inject fills these fields by looking up each annotated id in the activity's layout
	 * when initView runs.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.bt_submit)
		private Button bt_submit;
		/** 商品评分 */
		@ViewInject(R.id.ratingBar1)
		private RatingBar ratingBar1;
		/** 服务评分 */
		@ViewInject(R.id.ratingBar2)
		private RatingBar ratingBar2;
		/** 评价内容 */
		@ViewInject(R.id.editText1)
		private EditText editText1;
	}
}
