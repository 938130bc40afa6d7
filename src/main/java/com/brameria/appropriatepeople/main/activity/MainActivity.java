/*
 * Hosts the main screen: a bottom radio group whose buttons swap four fragments inside fl_content,
 * plus back-key exit handling. initView injects the views through ContentClass, opens the
 * information tab and copies the launcher icon to external storage. Later clicks reach
 * onClickEvent, which routes to one of the turnTo methods. Each fragment is created on its first
 * visit and afterwards only hidden or shown, so it is not recreated on tab switches. The my tab
 * checks the isLogin preference first and opens LoginActivity instead when it is false.
 */
package com.brameria.appropriatepeople.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.information.fragment.InformationFragment;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.magazine.fragment.MagazineFragment;
import com.brameria.appropriatepeople.my.fragment.MyFragment;
import com.brameria.appropriatepeople.shop.fragment.ShopFragment;
import com.brameria.appropriatepeople.util.DensityUtil;
import com.brameria.appropriatepeople.util.SDcardUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MainActivity extends BaseActivity {

	private InformationFragment informationFragment;
	private ShopFragment shopFragment;
	private MagazineFragment magazineFragment;
	private MyFragment myFragment;
	private FragmentManager fragmentManager;
	/**
	 * Set by initView, and onWindowFocusChanged reads fl_content through it, so both depend on
	 * initView having run first.
	 */
	ContentClass contentClass;
	private SharedPreferences sp;
	private boolean islogin;

	@Override
	public void setContentLayout() {
		//设置布局
		setContentView(R.layout.main_activity);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		//获取fl_content高度
		int paddingHeight = contentClass.fl_content.getHeight();
		// Subtracts 44dp and 123dp, converted by DensityUtil, from the content frame height and
		// publishes the rest as SoftApplication's rl_height; if they convert to 88px and 246px, a
		// 1000px frame leaves 666px. The value is recomputed on every focus change.
		paddingHeight = paddingHeight - DensityUtil.dip2px(this, 44) - DensityUtil.dip2px(this, 123);
		SoftApplication.softApplication.rl_height = paddingHeight;
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void dealLogicBeforeInitView() {
	}
	
	

	/**
	 * Order matters here: fragmentManager must be assigned before turnToInformationFragment begins
	 * a transaction with it, and injection registers the tab listeners that lead to onClickEvent.
	 */
	@Override
	public void initView() {
		//创建内容类
		contentClass = new ContentClass();
		//注入内容类
		contentClass.inject(this);
		//获取Fragment管理器
		fragmentManager = getSupportFragmentManager();
		//跳转到资讯栏
		turnToInformationFragment();
		
		copyFileToSDCard("ic_launcher.png");
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClickEvent(View view) {
		// rb_tab3 has a listener but no case of its own, so its clicks reach default and change
		// nothing.
		switch (view.getId()) {
		case R.id.rb_tab0:
			turnToInformationFragment();
			break;
		case R.id.rb_tab1:
			turnToMagazineFragment();
			break;
		case R.id.rb_tab2:
			turnToShopFragment();
			break;
		case R.id.rb_tab4:
			// The flag is read again from the isLogin preferences on each tap, with a missing key
			// counting as logged out, so a login saved elsewhere takes effect on the next tap.
			sp = getSharedPreferences("isLogin", MODE_PRIVATE);
			islogin = sp.getBoolean("isLogin", false);
			if (islogin) {
				turnToMyFragment();
			} else {
				turnToLoginActivity();
			}
			break;
		default:
			break;
		}
	}

	private void turnToLoginActivity() {
		Intent intent = new Intent(MainActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Every turnTo method follows one pattern: hide every existing fragment, then add the target
	 * to fl_content on its first visit or show it afterwards, all in a single committed
	 * transaction.
	 */
	private void turnToInformationFragment() {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);
		if (informationFragment == null) {
			informationFragment = new InformationFragment();
			fragmentTransaction.add(R.id.fl_content, informationFragment);
		} else {
			fragmentTransaction.show(informationFragment);
		}
		fragmentTransaction.commit();
	}

	private void turnToShopFragment() {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);
		if (shopFragment == null) {
			shopFragment = new ShopFragment();
			fragmentTransaction.add(R.id.fl_content, shopFragment);
		} else {
			fragmentTransaction.show(shopFragment);
		}
		fragmentTransaction.commit();
	}

	private void turnToMagazineFragment() {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);
		if (magazineFragment == null) {
			magazineFragment = new MagazineFragment();
			fragmentTransaction.add(R.id.fl_content, magazineFragment);
		} else {
			fragmentTransaction.show(magazineFragment);
		}
		fragmentTransaction.commit();
	}

	private void turnToMyFragment() {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);
		if (myFragment == null) {
			myFragment = new MyFragment();
			fragmentTransaction.add(R.id.fl_content, myFragment);
		} else {
			fragmentTransaction.show(myFragment);
		}
		fragmentTransaction.commit();
	}

	/**
	 * Null checks skip fragments that were never created. The target fragment is hidden here as
	 * well, then shown again by the caller within the same transaction.
	 */
	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if (informationFragment != null) {
			fragmentTransaction.hide(informationFragment);
		}
		if (shopFragment != null) {
			fragmentTransaction.hide(shopFragment);
		}
		if (magazineFragment != null) {
			fragmentTransaction.hide(magazineFragment);
		}
		if (myFragment != null) {
			fragmentTransaction.hide(myFragment);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens the confirmation dialog instead of closing the activity.
		// super.onKeyDown is never called, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 点击退出dialog
			showExitDialog();
		}

		return false;
	}

	// 返回键出显示的退出对话框
	private void showExitDialog() {
		// The positive button calls softApplication.quit(). The negative button has no listener,
		// so it only dismisses the dialog.
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("您要退出程序吗？").setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				softApplication.quit();
			}
		}).setNegativeButton("取消", null).create();
		dialog.show();
	}
	
	/**
	 * Holds the views that xUtils' ViewUtils injects from the activity layout via the ViewInject
	 * annotations.
	 */
	class ContentClass {
		@ViewInject(R.id.rg_menu)
		RadioGroup rg_menu;

		@ViewInject(R.id.rb_tab0)
		RadioButton rb_tab0;

		@ViewInject(R.id.rb_tab1)
		RadioButton rb_tab1;

		@ViewInject(R.id.rb_tab2)
		RadioButton rb_tab2;

		@ViewInject(R.id.rb_tab3)
		RadioButton rb_tab3;

		@ViewInject(R.id.rb_tab4)
		RadioButton rb_tab4;

		@ViewInject(R.id.fl_content)
		FrameLayout fl_content;

		public void inject(MainActivity page) {
			// Injects into the outer contentClass field rather than this. The two are the same
			// object only because initView assigns contentClass before calling inject. Afterwards,
			// all five tab buttons get the activity as their click listener.
			ViewUtils.inject(contentClass, page);
			
			rb_tab0.setOnClickListener(page);
			rb_tab1.setOnClickListener(page);
			rb_tab2.setOnClickListener(page);
			rb_tab3.setOnClickListener(page);
			rb_tab4.setOnClickListener(page);
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.i("=========================onDestroy========================================");
	}
	
	/**
	 * Writes the ic_launcher drawable as a PNG named fileName into the yuncheng directory, but
	 * only when isFileOnSDCard reports the file absent. Any exception is printed and swallowed, so
	 * a failed write does not interrupt initView.
	 */
	public void copyFileToSDCard(String fileName){
		
		try {
			if(! SDcardUtil.isFileOnSDCard(SDcardUtil.getSDPath("yuncheng"),fileName)){
				SDcardUtil.saveBitmapToSDCard(
						BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher),
						SDcardUtil.getSDPath("yuncheng"), fileName,
						Bitmap.CompressFormat.PNG);
				System.out.println("------------saveBitmapToSDCard----------->");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
