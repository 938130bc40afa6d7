/*
 * Covers the account screens reached from the my tab. Changing the password passes local checks,
 * is verified by the server, blanks the stored password, closes both screens and reopens login,
 * where only the new password works. The address tests add, edit and delete through
 * AddAddressActivity and rely on back() to make MyAddressActivity reload. Addresses are fetched in
 * pages of ten.
 */
package com.brameria.appropriatepeople.my.fragment.myaccount.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My account: changing the password, and the addresses. */
public class MyAccountActivityTest extends Flow {

	/**
	 * click() idles, so the local check's toast is already shown when this returns.
	 */
	private static void passwords(AlterPswActivity screen, String old, String pwd, String again) {
		type(screen, R.id.cet_oldpwd, old);
		type(screen, R.id.cet_newpwd, pwd);
		type(screen, R.id.cet_newpwd2, again);
		click(screen, R.id.bt_submit);
	}

	@Test
	public void checksThePasswordsThenOnlyTheNewOneLogsIn() {
		MyAccountActivity account = open(myTab(), R.id.rl_zhanghuxinxi);
		AlterPswActivity screen = open(account, R.id.rl_alterpsw);
		// Each row trips one check, in the screen's order: old password empty, new password blank
		// (a single space counts as blank), confirmation empty, then mismatch.
		String[][] cases = { { "", "a", "a", "请输入原密码！" }, { "x", " ", "a", "密码不能为空！" },
				{ "x", "a", "", "确认密码不能为空！" }, { "x", "a", "b", "两次输入的密码不一致，请重新输入！" } };
		for (String[] c : cases) {
			passwords(screen, c[0], c[1], c[2]);
			assertEquals(c[3], toast());
		}
		passwords(screen, "wrong", "abc789", "abc789");
		// A wrong old password passes the local checks but is rejected by the server, and the
		// screen stays open.
		Backend.waitFor(() -> "原密码错误".equals(toast()));
		assertFalse(screen.isFinishing());

		// The spaced new password matches the plain confirmation, so surrounding spaces are
		// ignored, and "abc789" is what the server stores.
		passwords(screen, PASSWORD, " abc789 ", "abc789");
		Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("", screen.getSharedPreferences("isLogin", Context.MODE_PRIVATE).getString("password", null));
		// Both the password screen and the account screen close, and login opens with the phone
		// kept and the password field empty.
		assertTrue(screen.isFinishing() && account.isFinishing());
		LoginActivity login = next(screen);
		assertEquals(PHONE, text(login, R.id.et_phone));
		assertEquals("", text(login, R.id.et_password));
		type(login, R.id.et_password, PASSWORD);
		click(login, R.id.bt_login);
		// The old password no longer logs in.
		Backend.waitFor(() -> "密码错误".equals(toast()));
		type(login, R.id.et_password, "abc789");
		click(login, R.id.bt_login);
		Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertTrue(next(login) instanceof MainActivity);
	}

	@Test
	public void listsChecksAddsAndDeletesAnAddress() {
		MyAddressActivity addresses = open(open(myTab(), R.id.rl_zhanghuxinxi), R.id.rl_myaddress);
		ListView list = (ListView) addresses.findViewById(R.id.xListView1);
		// The demo account starts with exactly one address.
		Backend.waitFor(() -> rows(list) == 1);

		AddAddressActivity form = open(addresses, R.id.ll_bottom);
		// A new address has nothing to delete, so the delete button is hidden.
		assertEquals(View.GONE, form.findViewById(R.id.bt_delete).getVisibility());
		// one field corrected at a time: each try stops at the first field still wrong
		Object[][] tries = { { R.id.edt_name, "李4", "请输入正确的姓名格式..." },
				{ R.id.edt_name, "李四", "请输入您的详细地址..." }, { R.id.edt_street, "南风广场1号", "请输入正确的手机格式..." },
				{ R.id.edt_phonenumber, "12912345678", "请输入正确的手机格式..." },
				{ R.id.edt_phonenumber, "13912345678", "请选择您的性别..." } };
		for (Object[] t : tries) {
			type(form, (Integer) t[0], (String) t[1]);
			click(form, R.id.tv_commit);
			// click() idles, so each toast is already shown; none of these attempts closes the
			// form.
			assertEquals(t[2], toast());
			assertFalse(form.isFinishing());
		}
		((RadioButton) form.findViewById(R.id.radio_women)).setChecked(true);
		click(form, R.id.tv_commit);
		Backend.waitFor(form::isFinishing);
		assertEquals("保存成功", toast());
		// Returning reruns onResume, which reloads the list from the server, now with two rows.
		back(addresses);
		Backend.waitFor(() -> rows(list) == 2);
		View row = row(list, 1);
		assertEquals("张三", text(row(list, 0), R.id.tv_Name));
		assertEquals("李四", text(row, R.id.tv_Name));
		assertEquals("13912345678", text(row, R.id.tv_Phone));
		assertEquals("南风广场1号", text(row, R.id.tv_Address));

		// The row's icon opens the form filled with that address and with delete available.
		row.findViewById(R.id.img).performClick();
		AddAddressActivity edit = next(addresses);
		assertEquals("李四", text(edit, R.id.edt_name));
		assertTrue(((RadioButton) edit.findViewById(R.id.radio_women)).isChecked());
		click(edit, R.id.bt_delete);
		Backend.waitFor(edit::isFinishing);
		assertEquals("删除成功", toast());
		back(addresses);
		Backend.waitFor(() -> rows(list) == 1);
		assertEquals("张三", text(row(list, 0), R.id.tv_Name));
	}

	@Test
	public void addressesComeInPagesOfTen() {
		for (int i = 1; i <= 10; i++) {
			// The ten addresses are added straight through the request builder; a code of 0 means
			// each was accepted. With the demo address there are eleven in all.
			assertEquals(0, Backend.send(RequestMaker.getInstance().addMyAddressDataRequest("1", "王五", (byte) 0, "解放路" + i + "号",
					"13912345678")).code);
		}
		// Opened directly with user "1", the same extra MyAccountActivity passes on.
		MyAddressActivity addresses = start(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)
				.putExtra("userId", "1"));
		ListView list = (ListView) addresses.findViewById(R.id.xListView1);
		// The first page holds ten rows: the demo address and addresses 1 to 9. Loading more
		// brings the eleventh, "解放路10号", at row index 10, after which the footer is hidden.
		Backend.waitFor(() -> rows(list) == 10);
		loadMore(list);
		Backend.waitFor(() -> rows(list) == 11);
		assertEquals("解放路10号", text(row(list, 10), R.id.tv_Address));
		assertFalse(canLoadMore(list));
		// coming back starts again from the first page
		back(addresses);
		// The reload on resume fetches only the first page again, so ten rows are shown and
		// load-more is back on.
		Backend.waitFor(() -> rows(list) == 10 && canLoadMore(list));
	}
}
