package com.brameria.appropriatepeople.my.fragment.myaccount.activity;

import static com.brameria.appropriatepeople.my.Flow.click;
import static com.brameria.appropriatepeople.my.Flow.toast;
import static com.brameria.appropriatepeople.my.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlterPswActivityTest {

	@Before
	public void start() {
		Backend.start();
	}

	@After
	public void stop() {
		Backend.stop();
	}

	private static void fill(AlterPswActivity screen, String old, String pwd, String again) {
		type(screen, R.id.cet_oldpwd, old);
		type(screen, R.id.cet_newpwd, pwd);
		type(screen, R.id.cet_newpwd2, again);
		click(screen, R.id.bt_submit);
	}

	@Test
	public void afterAChangeOnlyTheNewPasswordLogsIn() {
		MainActivity main = Flow.logIn(Flow.PHONE, Flow.PASSWORD);
		click(main, R.id.rb_tab4);
		click(main, R.id.rl_zhanghuxinxi);
		MyAccountActivity account = Flow.next(main);
		click(account, R.id.rl_alterpsw);
		AlterPswActivity screen = Flow.next(account);
		assertEquals("1", screen.getIntent().getStringExtra("userId"));

		fill(screen, Flow.PASSWORD, " abc789 ", "abc789");
		Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("isLogin", Context.MODE_PRIVATE)
				.getString("password", null));
		assertTrue(screen.isFinishing() && account.isFinishing() && main.isFinishing());

		LoginActivity login = Flow.next(screen);
		assertEquals(Flow.PHONE, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
		assertEquals("", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
		type(login, R.id.et_password, Flow.PASSWORD);
		click(login, R.id.bt_login);
		Backend.waitFor(() -> "密码错误".equals(toast()));
		assertNull(shadowOf(login).peekNextStartedActivity());
		type(login, R.id.et_password, "abc789");
		click(login, R.id.bt_login);
		Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), Flow.started(login));
	}

	@Test
	public void eachFieldIsCheckedBeforeSending() {
		AlterPswActivity screen = Flow.start(new Intent(RuntimeEnvironment.getApplication(), AlterPswActivity.class)
				.putExtra("userId", "1"));
		String[][] cases = { { "", "a", "a", "请输入原密码！" }, { "x", " ", "a", "密码不能为空！" },
				{ "x", "a", "", "确认密码不能为空！" }, { "x", "a", "b", "两次输入的密码不一致，请重新输入！" } };
		for (String[] c : cases) {
			fill(screen, c[0], c[1], c[2]);
			assertEquals(c[3], toast());
		}
		fill(screen, "wrong", "abc789", "abc789");
		Backend.waitFor(() -> "原密码错误".equals(toast()));
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).peekNextStartedActivity());
	}
}
