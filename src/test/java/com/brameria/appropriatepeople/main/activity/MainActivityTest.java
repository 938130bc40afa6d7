/*
 * Covers MainActivity's bottom tabs, the my tab's login gate and the exit dialog on back. @Before
 * builds the activity and idles the main looper so the first fragment is committed. shown()
 * reports the visible fragment after the pending transactions have run.
 */
package com.brameria.appropriatepeople.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.information.fragment.InformationFragment;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.magazine.fragment.MagazineFragment;
import com.brameria.appropriatepeople.my.fragment.MyFragment;
import com.brameria.appropriatepeople.shop.fragment.ShopFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Rule
	public final Backend backend = new Backend();

	@Before
	public void start() {
		// Confirms Robolectric runs with the app's SoftApplication, so the setup the screens
		// depend on has run.
		assertTrue(RuntimeEnvironment.getApplication() instanceof SoftApplication);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment shown() {
		// Idles first, so a fragment switch that a click queued is applied before the fragments
		// are read; returns null if none is visible.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment != null && fragment.isVisible()) {
				return fragment;
			}
		}
		return null;
	}

	@Test
	public void startsOnTheInformationTabAndSwitchesTabs() {
		assertTrue(shown() instanceof InformationFragment);
		activity.findViewById(R.id.rb_tab1).performClick();
		assertTrue(shown() instanceof MagazineFragment);
		activity.findViewById(R.id.rb_tab2).performClick();
		assertTrue(shown() instanceof ShopFragment);
		activity.findViewById(R.id.rb_tab0).performClick();
		assertTrue(shown() instanceof InformationFragment);
	}

	@Test
	public void myTabAsksForLoginUntilLoggedIn() {
		activity.findViewById(R.id.rb_tab4).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Without a login the tab starts LoginActivity and the information fragment stays shown.
		assertTrue(shown() instanceof InformationFragment);

		// commit() writes synchronously, so the next click already sees the user as logged in;
		// isLogin and userId are all the gate needs.
		activity.getSharedPreferences("isLogin", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
				.putString("userId", "1").commit();
		activity.findViewById(R.id.rb_tab4).performClick();
		assertTrue(shown() instanceof MyFragment);
	}

	@Test
	public void backShowsTheExitDialogAndQuitCloses() {
		// Calls the activity's key handler directly rather than dispatching the event through the
		// window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the positive button posted, after which the activity is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
