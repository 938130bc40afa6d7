/*
 * Exercises the ad detail screen across all eight categories: its heading, fields, carousel, dial
 * and share buttons, and the collect button. detail opens the screen with an item id and a
 * category code and waits until the ad's heading arrives from the back end. The collect test first
 * checks that a logged-out user is sent to login, then logs in and reads the collection list back
 * through the request maker.
 */
package com.brameria.appropriatepeople.information.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.Screens;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.my.fragment.myshoucang.parser.MyZiXunResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DescInformationActivityTest extends Screens {

	/** The detail screen as a list opens it, once the ad has arrived. */
	static DescInformationActivity detail(long itemId, int constansOne, String head) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescInformationActivity.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("constansOne", constansOne);
		DescInformationActivity screen = open(DescInformationActivity.class, intent);
		// The heading is the last thing filled from the reply, so waiting on it means the ad has
		// loaded.
		waitText(screen, R.id.tv_title_allDesc_information, head);
		return screen;
	}

	@Test
	public void eachCategoryShowsItsAd() {
		// Parallel arrays: ids[i] is opened with constansOne 101 + i, and heads[i] and titles[i]
		// are what that category must show, e.g. i = 2 opens id 17 with 103 and expects the
		// housing title.
		long[] ids = { 1, 15, 17, 20, 22, 24, 26, 27 };
		String[] heads = { "诚聘销售代表", "求职销售工作", "中心区两室一厅出租", "九成新手机转让", "家用轿车转让", "专业家庭保洁",
				"小学数学一对一辅导", "周末发传单兼职" };
		String[] titles = { "招聘详情", "求职详情", "房产详情", "二手详情", "车市详情", "生活服务", "本地服务", "我要赚钱" };
		for (int i = 0; i < ids.length; i++) {
			DescInformationActivity screen = detail(ids[i], 101 + i, heads[i]);
			assertEquals(titles[i], text(screen, R.id.tv_title));
			// The like row shows only for the last three categories, indices 5 to 7, i.e. codes
			// 106 to 108.
			assertEquals(i >= 5 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.ly_dianzan_descinfo).getVisibility());
		}
		DescInformationActivity house = detail(17, 103, "中心区两室一厅出租");
		assertEquals("1200", text(house, R.id.tv_money_allDesc_information));
		assertEquals("王先生", text(house, R.id.tv_name_allDesc_information));
		assertEquals("精装修，家电齐全，拎包入住。", text(house, R.id.tv_news_desc_activity));
		assertEquals("2025-03-12 14:00", text(house, R.id.tv_time_allDesc_information));
		// This ad's carousel has two pages.
		assertEquals(2, dots(house));
	}

	@Test
	public void callsTheAdvertiserAndShares() {
		DescInformationActivity screen = detail(20, 104, "九成新手机转让");
		// The dial action only fills in the number; no call permission is needed.
		screen.findViewById(R.id.iv_phoneCall_allDesc_information).performClick();
		Intent dial = startedIntent(screen);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13512345678", dial.getDataString());

		screen.findViewById(R.id.iv_share).performClick();
		// Sharing is not available in the test setup, and the screen reports that with a toast.
		assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collectingAsksForLoginThenIsListed() {
		DescInformationActivity screen = detail(22, 105, "家用轿车转让");
		screen.findViewById(R.id.iv_save).performClick();
		// With no saved login, collecting starts LoginActivity instead of sending a request.
		started(screen, LoginActivity.class);

		logIn(screen);
		screen.findViewById(R.id.iv_save).performClick();
		Backend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Reads the list back from the back end directly, for user "1", the id that logIn saved.
		MyZiXunResponse saved = Backend.send(RequestMaker.getInstance().getCollectZiXunDataRequest("1", 1, 1));
		assertEquals(22, saved.beans.get(0).infoId);
		// Exactly one entry shows that the earlier logged-out click collected nothing.
		assertEquals(1, saved.beans.size());
	}
}
