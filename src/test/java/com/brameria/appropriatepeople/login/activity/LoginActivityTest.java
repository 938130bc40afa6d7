/*
 * Drives LoginActivity under Robolectric against the server that the Backend rule provides. It
 * covers the field checks, a wrong and a right password, the remember-password box, and the QQ and
 * Weibo buttons. The static helpers open, type, text, prefs and logIn are shared with
 * RegistActivityTest. logIn returns only once MainActivity has been started, so every assertion
 * after it can read the login state. That state lives in the "isLogin" shared preferences file the
 * screen writes, under the keys isLogin, userId, phoneNum and password.
 */
package com.brameria.appropriatepeople.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * A JUnit rule, so it is applied around every test here; the login and register requests are
	 * answered by what it sets up.
	 */
	@Rule
	public final Backend backend = new Backend();

	static LoginActivity open() {
		// setup() runs the whole create, start and resume sequence and makes the window visible,
		// so the views exist and their listeners are bound before any click.
		return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	static SharedPreferences prefs() {
		// The assertions read login state from this file, which is where the screen must store it
		// for them to pass.
		return RuntimeEnvironment.getApplication().getSharedPreferences("isLogin", Context.MODE_PRIVATE);
	}

	/** Types phone and password, taps 登录 and waits for MainActivity to be started. */
	static void logIn(LoginActivity a, String phone, String password) {
		type(a, R.id.et_phone, phone);
		type(a, R.id.et_password, password);
		a.findViewById(R.id.bt_login).performClick();
		// The login answer comes back asynchronously, so this polls until a start is recorded. The
		// peek leaves the intent in place, and getNextStartedActivity on the next line consumes
		// it, so a later check on the same screen sees only newer starts.
		Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logsInWithPhoneAndPassword() {
		LoginActivity a = open();
		a.findViewById(R.id.bt_login).performClick();
		// The empty-phone check comes before the password check, and neither sends a request, so
		// the toast is there at once without waiting.
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_phone, "13800000000");
		a.findViewById(R.id.bt_login).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

		type(a, R.id.et_password, "654321");
		a.findViewById(R.id.bt_login).performClick();
		// A wrong password is rejected by the server, so the test waits for the toast; afterwards
		// nothing has been started and isLogin is still false.
		Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(prefs().getBoolean("isLogin", false));

		// The same screen is reused, and the right password logs the demo account in as user "1".
		logIn(a, "13800000000", "123456");
		assertTrue(prefs().getBoolean("isLogin", false));
		assertEquals("1", prefs().getString("userId", null));
		assertEquals("13800000000", prefs().getString("phoneNum", null));
		assertEquals("123456", prefs().getString("password", null));
	}

	@Test
	public void remembersThePasswordUntilTheBoxIsUnchecked() {
		// Once one login succeeds, a freshly opened screen has the box checked and both fields
		// filled from the stored phone number and password.
		logIn(open(), "13800000000", "123456");

		LoginActivity next = open();
		CheckBox box = next.findViewById(R.id.cb_remb_psw);
		assertTrue(box.isChecked());
		assertEquals("13800000000", text(next, R.id.et_phone));
		assertEquals("123456", text(next, R.id.et_password));

		// Unchecking the box clears both fields and overwrites the stored values with empty
		// strings; the keys stay present, which is why "" is expected rather than null.
		box.performClick();
		assertEquals("", text(next, R.id.et_phone));
		assertEquals("", text(next, R.id.et_password));
		assertEquals("", prefs().getString("phoneNum", null));
		assertEquals("", prefs().getString("password", null));

		// A login with the box off still sets isLogin and userId but keeps the password blank, and
		// the next screen opens with an empty phone field.
		logIn(next, "13800000000", "123456");
		assertTrue(prefs().getBoolean("isLogin", false));
		assertEquals("1", prefs().getString("userId", null));
		assertEquals("", prefs().getString("password", null));
		assertEquals("", text(open(), R.id.et_phone));
	}

	@Test
	public void qqAndWeiboGoThroughTheStandInAndItsCallbacks() {
		LoginActivity a = open();
		// The login listener's callbacks print markers to System.out, so the output is captured.
		// It is restored in finally so that a failing click cannot leave later tests writing into
		// this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			a.findViewById(R.id.iv_qq).performClick();
			a.findViewById(R.id.iv_sina).performClick();
			// Runs everything the two clicks posted to the main looper, so the callbacks have
			// printed before the buffer is read.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		// The stand-in never signs in: showUser reports onError to the screen's listener, once per button.
		assertEquals(2, printed.toString().split("=====onError=====", -1).length - 1);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(prefs().getBoolean("isLogin", false));
	}
}
