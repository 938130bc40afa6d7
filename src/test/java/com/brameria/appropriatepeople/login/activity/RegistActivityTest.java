/*
 * Covers RegistActivity as it is reached from the login screen. Asking for a code starts a
 * countdown on the code button. Registering with the code the server generated returns to
 * LoginActivity, where the new account can log in. The input checks of both buttons are walked
 * through in the order the screen applies them.
 */
package com.brameria.appropriatepeople.login.activity;

import static com.brameria.appropriatepeople.login.activity.LoginActivityTest.logIn;
import static com.brameria.appropriatepeople.login.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

	private static final String PHONE = "13900001111";

	@Rule
	public final Backend backend = new Backend();

	/**
	 * Reaches the screen the way a user does, through the register link on LoginActivity, and
	 * builds RegistActivity with that exact intent so it gets whatever extras the link adds.
	 */
	private RegistActivity openFromLogin() {
		LoginActivity login = LoginActivityTest.open();
		login.findViewById(R.id.tv_regist).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(RegistActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
	}

	@Test
	public void registersWithTheCodeTheServerSent() {
		RegistActivity a = openFromLogin();
		Button code = a.findViewById(R.id.bt_code);
		type(a, R.id.et_phone, PHONE);
		code.performClick();
		// The countdown starts once the server has accepted the request; its first tick comes after a second.
		Backend.waitFor(() -> "60秒".equals(code.getText().toString()));
		// While the countdown runs the button ignores taps, so no second code can be requested.
		assertFalse(code.isClickable());

		// The server keeps the code it generated for each phone, so the test types the real code
		// instead of guessing one.
		type(a, R.id.et_code, Backend.server.smsCode(PHONE));
		type(a, R.id.et_password, "secret1");
		a.findViewById(R.id.bt_regist).performClick();
		Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

		// Logging in with the new password on the screen registration started proves the account
		// now exists on the server.
		logIn(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(), PHONE, "secret1");
	}

	@Test
	public void checksPhoneEmptyFieldsAndCode() {
		RegistActivity a = openFromLogin();
		a.findViewById(R.id.bt_code).performClick();
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_phone, "1234567");
		a.findViewById(R.id.bt_code).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		// A phone of the wrong format never reaches the server, so no code exists for it.
		assertNull(Backend.server.smsCode("1234567"));

		type(a, R.id.et_phone, "");
		a.findViewById(R.id.bt_regist).performClick();
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_phone, PHONE);
		a.findViewById(R.id.bt_regist).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_password, "secret1");
		a.findViewById(R.id.bt_regist).performClick();
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_phone, "1234567");
		type(a, R.id.et_code, "000000");
		a.findViewById(R.id.bt_regist).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

		// A code the server never sent is refused with the server's message.
		type(a, R.id.et_phone, PHONE);
		a.findViewById(R.id.bt_regist).performClick();
		Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused registration starts no screen.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
