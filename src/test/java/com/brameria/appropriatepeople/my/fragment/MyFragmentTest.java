/*
 * Covers the my tab once logged in. It checks the profile name and avatar from the server, the
 * screen each row opens and the userId passed along, and logging out. It also opens the bill,
 * comment and message screens, which start with empty lists. A MyBillAdapter is checked on its own
 * to show how a recycled row's pay button is rebound.
 */
package com.brameria.appropriatepeople.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.Flow;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.MyBillNoFragment;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.MyBillYesFragment;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.PaymentActivity;
import com.brameria.appropriatepeople.my.fragment.mybill.bean.MyBillAdapter;
import com.brameria.appropriatepeople.my.fragment.mybill.bean.MyBillBean;

import org.junit.Test;

import java.util.Arrays;

public class MyFragmentTest extends Flow {

	@Test
	public void showsTheProfileOpensEachRowAndLogsOut() {
		MainActivity main = myTab();
		TextView name = (TextView) main.findViewById(R.id.tv_name_myfragment);
		ImageView avatar = (ImageView) main.findViewById(R.id.circleImageView1);
		SoftApplication app = SoftApplication.softApplication;
		// Waits for both the name hint and the avatar image, because they arrive separately; the
		// avatar has loaded once it no longer shows the loading drawable.
		Backend.waitFor(() -> "小运".equals(String.valueOf(name.getHint()))
				&& avatar.getDrawable() != app.userHeaderConfig.getLoadingDrawable());
		// The avatar's tag holds the URL it was loaded from, built on the test server's address
		// from the server.url property.
		assertEquals(System.getProperty("server.url") + "images/avatar.png", avatar.getTag());
		// It is not the failure drawable either, so the download really succeeded.
		assertNotSame(app.userHeaderConfig.getLoadFailedDrawable(), avatar.getDrawable());

		int[] rows = { R.id.iv_setting, R.id.rl_my, R.id.rl_mydingdan, R.id.rl_myshoucang, R.id.rl_mypinglun,
				R.id.rl_myxiaoxi, R.id.rl_myfabu, R.id.rl_zhanghuxinxi };
		String[] screens = { "set.SetActivity", "myxinxi.MyXinXiActivity", "mybill.activity.MyBillActivity",
				"myshoucang.activity.MyShouCangActivity", "mypinglu.activity.MyPingLunActivity",
				"myxiaoxi.activity.MyXiaoXiActivity", "myfabu.activity.MyFaBuActivity", "myaccount.activity.MyAccountActivity" };
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			// Screens are written relative to this test's package, so "set.SetActivity" is
			// expected as com.brameria.appropriatepeople.my.fragment.set.SetActivity.
			assertEquals(getClass().getPackage().getName() + "." + screens[i], intent.getComponent().getClassName());
			// only my posts and my account are given the user
			assertEquals(i < 6 ? null : "1", intent.getStringExtra("userId"));
		}

		click(main, R.id.bt_unLogin);
		assertFalse(main.getSharedPreferences("isLogin", Context.MODE_PRIVATE).getBoolean("isLogin", true));
		// Logging out clears isLogin and starts a new MainActivity.
		assertTrue(next(main) instanceof MainActivity);
	}

	/** The one fragment shown, with its list empty. */
	private static Fragment shownEmpty(FragmentActivity screen) {
		// No idle is needed here, because click() already idled after the tab switch; returns null
		// if no fragment is visible.
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isVisible()) {
				assertEquals(0, rows((ListView) f.getView().findViewById(R.id.xListView1)));
				return f;
			}
		}
		return null;
	}

	/** Bills, comments and messages have no data source: they open with empty lists. */
	@Test
	public void billsCommentsAndMessagesOpenEmpty() {
		MainActivity main = myTab();
		FragmentActivity bills = open(main, R.id.rl_mydingdan);
		assertTrue(shownEmpty(bills) instanceof MyBillNoFragment);
		click(bills, R.id.rl_yes);
		assertTrue(shownEmpty(bills) instanceof MyBillYesFragment);
		assertEquals(View.INVISIBLE, bills.findViewById(R.id.img_no).getVisibility());
		click(bills, R.id.rl_no);
		assertTrue(shownEmpty(bills) instanceof MyBillNoFragment);
		assertEquals(View.VISIBLE, bills.findViewById(R.id.img_no).getVisibility());
		// an unpaid order's row, recycled from one to evaluate, asks for payment
		MyBillBean toEvaluate = new MyBillBean(), unpaid = new MyBillBean();
		toEvaluate.OrderStateId = "1";
		MyBillAdapter adapter = new MyBillAdapter();
		adapter.setData(Arrays.asList(toEvaluate, unpaid));
		ListView list = (ListView) bills.findViewById(R.id.xListView1);
		// Row 1 is built into the view made for row 0, so the check proves the adapter resets the
		// button for an order with no state instead of keeping row 0's.
		View recycled = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals("去付款", text(recycled, R.id.button1));
		recycled.findViewById(R.id.button1).performClick();
		assertEquals(PaymentActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());

		// These two screens also open empty, and their back button finishes them.
		for (int row : new int[] { R.id.rl_mypinglun, R.id.rl_myxiaoxi }) {
			FragmentActivity screen = open(main, row);
			assertEquals(0, rows((ListView) screen.findViewById(R.id.xListView1)));
			click(screen, R.id.iv_back);
			assertTrue(screen.isFinishing());
		}
	}
}
