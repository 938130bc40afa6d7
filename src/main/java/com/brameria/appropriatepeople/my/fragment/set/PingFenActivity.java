/*
 * Rating screen: moving the rating bar shows the chosen score in a label, and the submit button
 * shows a toast. Only moves made by the user update myRating and the label, so a rating set from
 * code leaves both untouched. myRating stays null until the first such move.
 */
package com.brameria.appropriatepeople.my.fragment.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PingFenActivity extends BaseActivity {

	ContentClass contentClass;
	String myRating;
	RatingBar ratingBar;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_pingfen_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Binds ContentClass by view id against the layout set in setContentLayout.
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.bt_submit.setOnClickListener(this);
		contentClass.ratingBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {

						if (fromUser) {
							// String.valueOf on the float keeps a decimal, so a rating of 4 shows
							// as 4.0分 and a rating of 3.5 as 3.5分.
							myRating = String.valueOf(rating);
							contentClass.tv_pingfen.setText(myRating+"分");
						}

					}
				});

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

	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.bt_submit)
		private Button bt_submit;
		@ViewInject(R.id.ratingBar)
		private RatingBar ratingBar;
		@ViewInject(R.id.tv_pingfen)
		private TextView tv_pingfen;

	}
}
