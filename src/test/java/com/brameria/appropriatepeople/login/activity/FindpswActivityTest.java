package com.brameria.appropriatepeople.login.activity;

import static com.brameria.appropriatepeople.login.activity.LoginActivityTest.logIn;
import static com.brameria.appropriatepeople.login.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindpswActivityTest {

	/**
	 * An 11-digit number starting with 1, which the screen accepts; the same number with a leading
	 * 2 is rejected.
	 */
	private static final String PHONE = "13800000000";

	@Rule
	public final Backend backend = new Backend();

	/** Waits for the screen a to start the next one, checks its class and starts it. */
	private static <T extends Activity> T next(Activity a, Class<T> type) {
		// The next screen may start only after a reply, so the wait peeks without consuming the
		// intent.
		Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static FindpswActivity openFromLogin() {
		LoginActivity login = LoginActivityTest.open();
		// The forgot-password link on the login screen starts FindpswActivity.
		login.findViewById(R.id.tv_fget_psw).performClick();
		return next(login, FindpswActivity.class);
	}

	@Test
	public void setsANewPasswordAfterTheCodeCheck() {
		FindpswActivity find = openFromLogin();
		type(find, R.id.et_phone, PHONE);
		find.findViewById(R.id.tv_time).performClick();
		// tv_desc appears once the code has been sent.
		Backend.waitFor(() -> find.findViewById(R.id.tv_desc).getVisibility() == View.VISIBLE);
		type(find, R.id.et_code, Backend.server.smsCode(PHONE));
		find.findViewById(R.id.bt_next).performClick();

		SetNewPsw set = next(find, SetNewPsw.class);
		type(set, R.id.et_newPsw, "newpass");
		type(set, R.id.et_enterPsw, "newpas");
		set.findViewById(R.id.bt_save).performClick();
		// The entries differ in their last letter; the screen shows a toast and starts nothing.
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(set).getNextStartedActivity());
		type(set, R.id.et_enterPsw, "newpass");
		set.findViewById(R.id.bt_save).performClick();

		SuccessActivity success = next(set, SuccessActivity.class);
		success.findViewById(R.id.bt_gotoLogin).performClick();
		// Logging in with the new password proves that the reset reached the server.
		logIn(next(success, LoginActivity.class), PHONE, "newpass");
	}

	@Test
	public void checksThePhoneAndTheCode() {
		FindpswActivity find = openFromLogin();
		type(find, R.id.et_phone, "23800000000");
		find.findViewById(R.id.tv_time).performClick();
		// Both the code button and the next button check the number's format first.
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		find.findViewById(R.id.bt_next).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

		find.findViewById(R.id.iv_delete).performClick();
		find.findViewById(R.id.bt_next).performClick();
		// After the number is cleared, the empty check comes before the format check.
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
		type(find, R.id.et_phone, PHONE);
		find.findViewById(R.id.bt_next).performClick();
		// With a valid number but no code, next asks for the code.
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

		find.findViewById(R.id.tv_time).performClick();
		Backend.waitFor(() -> Backend.server.smsCode(PHONE) != null);
		// Picks a six-digit code that is sure to differ from the one sent.
		String wrong = Backend.server.smsCode(PHONE).equals("000000") ? "000001" : "000000";
		type(find, R.id.et_code, wrong);
		find.findViewById(R.id.bt_next).performClick();
		Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code shows a toast and does not advance to SetNewPsw.
		assertNull(shadowOf(find).getNextStartedActivity());
	}
}
