/*
 * Bill screen with two tabs, unpaid and paid, each shown by its own fragment in the ll_content
 * container. initView injects the views, makes the activity the click listener for the back icon
 * and both tabs, and adds the unpaid fragment first. A tab click recolours the labels and
 * indicators through changeTextViewBg, then runs a new transaction that hides the other fragment
 * and shows the chosen one, or adds it if not yet added. Hidden fragments stay in the manager and
 * keep their views.
 */
package com.brameria.appropriatepeople.my.fragment.mybill.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyBillActivity extends BaseActivity {
	ContentClass contentClass;

	/**
	 * Replaced on every tab switch, because a committed FragmentTransaction cannot be used again.
	 */
	FragmentTransaction transaction;
	MyBillNoFragment nofragment;
	MyBillYesFragment yesfragment;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.mybill_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.rl_no.setOnClickListener(this);
		contentClass.rl_yes.setOnClickListener(this);
		nofragment = new MyBillNoFragment();
		yesfragment = new MyBillYesFragment();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.ll_content, nofragment).commit(); // 默认显示未支付界面

	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// The back icon closes the screen.
			finish();
			break;
		case R.id.rl_no:
			changeTextViewBg(1);
			transaction = getSupportFragmentManager().beginTransaction();
			// Hides the other tab's fragment only once it has been added to the manager.
			if (yesfragment.isAdded())
				transaction.hide(yesfragment);
			// The first click on a tab adds its fragment, and later clicks show the existing one
			// again.
			if (nofragment.isAdded())
				transaction.show(nofragment).commit();
			else
				transaction.add(R.id.ll_content, nofragment).commit();
			break;
		case R.id.rl_yes:
			changeTextViewBg(2);
			transaction = getSupportFragmentManager().beginTransaction();
			if (nofragment.isAdded())
				transaction.hide(nofragment);

			if (yesfragment.isAdded())
				transaction.show(yesfragment).commit();
			else
				transaction.add(R.id.ll_content, yesfragment).commit();
			break;

		default:
			break;
		}
	}

	/**
	 * 切换选项卡的文字颜色和指示图标
	 * 
	 * @param type 1 未支付, 2 已支付
	 */
	public void changeTextViewBg(int type) {
		// Type 1 highlights the unpaid tab and 2 the paid tab. Any other value leaves the tabs
		// unchanged.
		switch (type) {
		case 1:
			contentClass.tv_no.setTextColor(getResources().getColor(R.color.title));
			contentClass.tv_yes.setTextColor(getResources().getColor(R.color.black));
			contentClass.img_no.setVisibility(View.VISIBLE);
			contentClass.img_yes.setVisibility(View.INVISIBLE);
			break;
		case 2:
			contentClass.tv_no.setTextColor(getResources().getColor(R.color.black));
			contentClass.tv_yes.setTextColor(getResources().getColor(R.color.title));
			contentClass.img_no.setVisibility(View.INVISIBLE);
			contentClass.img_yes.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}

	/**
	 * xUtils fills these views by id from the activity layout. The fields are private, but the
	 * outer activity can still read them because this is an inner class.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.rl_no)
		private RelativeLayout rl_no;
		@ViewInject(R.id.rl_yes)
		private RelativeLayout rl_yes;
		@ViewInject(R.id.tv_no)
		private TextView tv_no;
		@ViewInject(R.id.tv_yes)
		private TextView tv_yes;
		@ViewInject(R.id.img_no)
		private ImageView img_no;
		@ViewInject(R.id.img_yes)
		private ImageView img_yes;
	}
}
