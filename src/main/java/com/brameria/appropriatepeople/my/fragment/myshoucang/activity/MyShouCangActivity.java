/*
 * Favourites screen with three tabs, each a fragment placed in ll_content: MyZiXunFragment,
 * MyDianPuFragment and MyTuanGouFragment. dealLogicBeforeInitView reads the login flag and the
 * userId from preferences into a static field, which the ZiXun tab reads when it loads; without a
 * login it opens the login screen and finishes. initView adds only the first tab. Each tab click
 * hides the other two tabs and then shows the chosen one, or adds it on its first visit, while
 * changeTextViewBg recolours the labels and indicator images.
 */
package com.brameria.appropriatepeople.my.fragment.myshoucang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyShouCangActivity extends BaseActivity {
	ContentClass contentClass;
	FragmentTransaction transaction;
	MyZiXunFragment zixunfragment;
	MyDianPuFragment dianpufragment;
	MyTuanGouFragment tuangoufragment;
	private SharedPreferences sp;
	/**
	 * Static, so the tab fragments read it as MyShouCangActivity.userId. Only the logged-in branch
	 * assigns it, so it keeps the last value read until it is overwritten.
	 */
	static String userId;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.myshoucang_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Preference file and key are both "isLogin".
		sp = getSharedPreferences("isLogin", MODE_PRIVATE);
		boolean isLogin = sp.getBoolean("isLogin", false);
		if(isLogin){
			// This is null when the key is missing, even if the login flag is true.
			userId = sp.getString("userId", null);
		}else{
			 // Not logged in: only the login screen is left open, so no tab asks for the favourites of
			 // a stale or null userId. After login the user opens this screen again.
			 trueToLoginActivity();
			 finish();
		}
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Looks up the tab views by id in the layout set by setContentLayout.
		ViewUtils.inject(contentClass, this);
		zixunfragment = new MyZiXunFragment();
		dianpufragment = new MyDianPuFragment();
		tuangoufragment = new MyTuanGouFragment();
		// Only the first tab is added here; the others are added on their first click. Tabs the
		// system restored on recreation are removed first, so they do not lie under the new ones.
		transaction = getSupportFragmentManager().beginTransaction();
		// The null checks cover both a missing fragment list and empty slots within it.
		if (getSupportFragmentManager().getFragments() != null) {
			for (Fragment f : getSupportFragmentManager().getFragments()) {
				if (f != null) {
					transaction.remove(f);
				}
			}
		}
		// The removals and this add share one transaction and are committed together.
		transaction.add(R.id.ll_content, zixunfragment).commit();
		
		// The activity handles all four clicks in onClickEvent. The three tab containers, not
		// their labels, are what receive the taps.
		contentClass.iv_back.setOnClickListener(this);
		contentClass.rl_zixun.setOnClickListener(this);
		contentClass.rl_dianpu.setOnClickListener(this);
		contentClass.rl_tuangou.setOnClickListener(this);
		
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
		case R.id.rl_zixun:
			
			// Flag 1 highlights the ZiXun tab label and shows its indicator before the fragments
			// swap.
			changeTextViewBg(1);
			// A new transaction is begun on every click, because a committed FragmentTransaction
			// cannot be committed again.
			transaction = getSupportFragmentManager().beginTransaction();
			// Only tabs that are already added can be hidden; a tab that has not been opened yet
			// is skipped.
			if (dianpufragment.isAdded()) {
				transaction.hide(dianpufragment);

			}
			if (tuangoufragment.isAdded()) {
				transaction.hide(tuangoufragment);

			}


			// Tabs are kept added and only hidden or shown, never replaced, so each tab's view and
			// loaded list survive switching away and back.
			if (zixunfragment.isAdded()) {
				transaction.show(zixunfragment).commit();
			} else {

				transaction.add(R.id.ll_content, zixunfragment).commit();
			}
			
			break;
			
		case R.id.rl_dianpu:
			// Same pattern with flag 2: the other two tabs are hidden, and this one is shown or
			// added on its first click.
			changeTextViewBg(2);
			transaction = getSupportFragmentManager().beginTransaction();
			if (zixunfragment.isAdded()) {
				transaction.hide(zixunfragment);

			}
			if (tuangoufragment.isAdded()) {
				transaction.hide(tuangoufragment);

			}


			if (dianpufragment.isAdded()) {
				transaction.show(dianpufragment).commit();
			} else {

				// First click on this tab adds it into ll_content on top of the hidden tabs.
				transaction.add(R.id.ll_content, dianpufragment).commit();
			}
			

			break;
			
		case R.id.rl_tuangou:
			// Same pattern with flag 3 for the TuanGou tab.
			changeTextViewBg(3);
			transaction = getSupportFragmentManager().beginTransaction();
			if (zixunfragment.isAdded()) {
				transaction.hide(zixunfragment);
			}
			if (dianpufragment.isAdded()) {
				transaction.hide(dianpufragment);
			}



			if (tuangoufragment.isAdded()) {
				transaction.show(tuangoufragment).commit();
			} else {
				transaction.add(R.id.ll_content, tuangoufragment).commit();
			}
			break;
		default:
			
			break;
		}
		
		
	}
	
	
	/**
	 * Views bound by ViewUtils.inject. The three tab containers take clicks, while each tab's
	 * label and image are restyled by changeTextViewBg.
	 */
	class ContentClass{
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.tv_zixun)
		private TextView tv_zixun;
		@ViewInject(R.id.tv_dianpu)
		private TextView tv_dianpu;
		@ViewInject(R.id.tv_tuangou)
		private TextView tv_tuangou;
		@ViewInject(R.id.img_zixun)
		private ImageView img_zixun;
		@ViewInject(R.id.img_dianpu)
		private ImageView img_dianpu;
		@ViewInject(R.id.img_tuangou)
		private ImageView img_tuangou;
		@ViewInject(R.id.rl_zixun)
		private RelativeLayout rl_zixun;
		@ViewInject(R.id.rl_dianpu)
		private RelativeLayout rl_dianpu;
		@ViewInject(R.id.rl_tuangou)
		private RelativeLayout rl_tuangou;

	}
	// 导航条点击后改变颜色
	public void changeTextViewBg(int flag) {
		// Flag 1, 2 or 3 selects a tab. Its label gets the title colour and its image becomes
		// VISIBLE, while the other labels turn black and their images go INVISIBLE, which keeps
		// their space in the layout. Any other flag changes nothing.
		switch (flag) {
		case 1:// 咨询
			contentClass.tv_zixun.setTextColor(getResources().getColor(R.color.title));
			contentClass.tv_dianpu.setTextColor(getResources().getColor(R.color.black));
			contentClass.tv_tuangou.setTextColor(getResources().getColor(R.color.black));
			contentClass.img_zixun.setVisibility(View.VISIBLE);
			contentClass.img_dianpu.setVisibility(View.INVISIBLE);
			contentClass.img_tuangou.setVisibility(View.INVISIBLE);
			break;
		case 2://店铺
			contentClass.tv_zixun.setTextColor(getResources().getColor(R.color.black));
			contentClass.tv_dianpu.setTextColor(getResources().getColor(R.color.title));
			contentClass.tv_tuangou.setTextColor(getResources().getColor(R.color.black));
			contentClass.img_zixun.setVisibility(View.INVISIBLE);
			contentClass.img_dianpu.setVisibility(View.VISIBLE);
			contentClass.img_tuangou.setVisibility(View.INVISIBLE);
			break;
		case 3:// 团购
			contentClass.tv_zixun.setTextColor(getResources().getColor(R.color.black));
			contentClass.tv_dianpu.setTextColor(getResources().getColor(R.color.black));
			contentClass.tv_tuangou.setTextColor(getResources().getColor(R.color.title));
			contentClass.img_zixun.setVisibility(View.INVISIBLE);
			contentClass.img_dianpu.setVisibility(View.INVISIBLE);
			contentClass.img_tuangou.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}
	// 跳转login界面
	private void trueToLoginActivity() {
		// Started without a result callback; the caller closes this screen behind it.
		Intent intent = new Intent(this,LoginActivity.class);
		startActivity(intent);
	}
	
	

}
