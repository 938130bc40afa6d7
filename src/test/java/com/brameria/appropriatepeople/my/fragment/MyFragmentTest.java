package com.brameria.appropriatepeople.my.fragment;

import static com.brameria.appropriatepeople.my.Flow.click;
import static com.brameria.appropriatepeople.my.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.Flow;
import com.brameria.appropriatepeople.my.fragment.myaccount.activity.MyAccountActivity;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.MyBillActivity;
import com.brameria.appropriatepeople.my.fragment.myfabu.activity.MyFaBuActivity;
import com.brameria.appropriatepeople.my.fragment.mypinglu.activity.MyPingLunActivity;
import com.brameria.appropriatepeople.my.fragment.myshoucang.activity.MyShouCangActivity;
import com.brameria.appropriatepeople.my.fragment.myxiaoxi.activity.MyXiaoXiActivity;
import com.brameria.appropriatepeople.my.fragment.myxinxi.MyXinXiActivity;
import com.brameria.appropriatepeople.my.fragment.set.SetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

	@Before
	public void start() {
		Backend.start();
	}

	@After
	public void stop() {
		Backend.stop();
	}

	@Test
	public void showsTheProfileOpensEachRowAndLogsOut() {
		MainActivity main = Flow.logIn(Flow.PHONE, Flow.PASSWORD);
		click(main, R.id.rb_tab4);
		TextView name = (TextView) main.findViewById(R.id.tv_name_myfragment);
		ImageView avatar = (ImageView) main.findViewById(R.id.circleImageView1);
		SoftApplication app = SoftApplication.softApplication;
		Backend.waitFor(() -> "小运".equals(String.valueOf(name.getHint()))
				&& avatar.getDrawable() != app.userHeaderConfig.getLoadingDrawable());
		assertEquals(System.getProperty("server.url") + "images/avatar.png", avatar.getTag());
		assertNotSame(app.userHeaderConfig.getLoadFailedDrawable(), avatar.getDrawable());

		int[] rows = { R.id.iv_setting, R.id.rl_my, R.id.rl_mydingdan, R.id.rl_myshoucang, R.id.rl_mypinglun,
				R.id.rl_myxiaoxi };
		Class<?>[] screens = { SetActivity.class, MyXinXiActivity.class, MyBillActivity.class,
				MyShouCangActivity.class, MyPingLunActivity.class, MyXiaoXiActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			assertEquals(screens[i].getName(), started(main));
		}
		int[] withUser = { R.id.rl_myfabu, R.id.rl_zhanghuxinxi };
		Class<?>[] userScreens = { MyFaBuActivity.class, MyAccountActivity.class };
		for (int i = 0; i < withUser.length; i++) {
			click(main, withUser[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(userScreens[i].getName(), intent.getComponent().getClassName());
			assertEquals("1", intent.getStringExtra("userId"));
		}

		click(main, R.id.bt_unLogin);
		assertFalse(main.getSharedPreferences("isLogin", Context.MODE_PRIVATE).getBoolean("isLogin", true));
		assertEquals(MainActivity.class.getName(), started(main));
	}
}
