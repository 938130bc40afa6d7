package com.brameria.appropriatepeople.my.fragment.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RatingBar;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class SetActivityTest extends Flow {

	@Test
	public void ratesDialsSharesSendsFeedbackAndShowsTheVersion() {
		SetActivity settings = open(myTab(), R.id.iv_setting);
		PingFenActivity rating = open(settings, R.id.rl_pinfeng);
		RatingBar bar = (RatingBar) rating.findViewById(R.id.ratingBar);
		for (int i = 0; i < 7; i++) {
			bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		}
		assertEquals("3.5分", text(rating, R.id.tv_pingfen));
		click(rating, R.id.bt_submit);
		assertEquals("提交", toast());

		AboutActivity about = open(settings, R.id.rl_about);
		click(about, R.id.iv_phone);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("是否拨打客服电话0123-4567890", text(dialog.getWindow().getDecorView(), R.id.textView2));
		dialog.findViewById(R.id.textView4).performClick();
		assertFalse(dialog.isShowing());
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0123-4567890", dial.getDataString());

		ShareActivity share = open(settings, R.id.rl_share);
		ShadowLog.clear();
		click(share, R.id.iv_sinaweibo);
		click(share, R.id.iv_wechat);
		click(share, R.id.iv_wechatmoments);
		List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareSDK");
		assertEquals(3, shared.size());
		assertTrue(shared.get(0).msg.startsWith("SinaWeibo ") && shared.get(1).msg.startsWith("Wechat ")
				&& shared.get(2).msg.startsWith("WechatMoments ") && shared.get(2).msg.contains("shareType=4"));

		FanKuiActivity feedback = open(settings, R.id.rl_fankui);
		type(feedback, R.id.edt_phonenumber, "0351-1234567");
		click(feedback, R.id.bt_submit);
		assertEquals("请输入正确的手机格式...", toast());
		type(feedback, R.id.edt_phonenumber, "13912345678");
		click(feedback, R.id.bt_submit);
		assertEquals("提交", toast());

		UpdateActivity update = open(settings, R.id.rl_update);
		assertEquals("当前版本：1.0", text(update, R.id.tv_jiantou_update));
	}
}
