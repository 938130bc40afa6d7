/*
 * Exercises the DescOneActivity list screen that serves the recruitment, housing, second-hand and
 * car categories. The tests go through paging by footer click, pull-to-refresh, the filter
 * pop-ups, the carousel link and opening an ad. They also cover a later page that comes back
 * without carousels, and the post button, which needs both the login flag and a user id.
 */
package com.brameria.appropriatepeople.information.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.Screens;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.widget.XListView;

import org.junit.Test;

public class DescOneActivityTest extends Screens {

	@Test
	public void listPagesFiltersAndOpensAnAdAndTheCarouselLink() {
		// mark 0 with codes 101/121 is the recruitment list, the same extras the home grid puts.
		DescOneActivity screen = open(DescOneActivity.class, codes(DescOneActivity.class, 0, 101, 121));
		XListView lv = (XListView) screen.findViewById(R.id.lv_listview_desc_one);
		// The first page holds 10 rows.
		Backend.waitFor(() -> rows(lv) == 10);
		assertEquals("招聘", text(screen, R.id.tv_title));
		// Position 2 is the second data row, because position 0 is the header.
		assertEquals("招聘电话销售", rowText(lv, 2, R.id.tv_title_desctwo_item));
		assertEquals("2000-3000元", rowText(lv, 2, R.id.tv_money_desctwo_item));
		assertEquals(2, dots(screen));

		// Loading more appends the next page, which has 2 rows, so the count goes from 10 to 12.
		footer(lv).performClick();
		Backend.waitFor(() -> rows(lv) == 12);
		// A refresh clears the rows before it asks again, so the list drops back to the first
		// page's 10 rows.
		screen.onRefresh();
		assertEquals(2, lv.getCount()); // the list is told at once: header and footer alone
		Backend.waitFor(() -> rows(lv) == 10);

		screen.findViewById(R.id.rl_pop1_descOne).performClick();
		PopupWindow pop = popup();
		((ListView) pop.getContentView()).performItemClick(null, 1, 1);
		assertEquals("中心区", text(screen, R.id.tv_name1));
		assertFalse(pop.isShowing());
		// The tab's marker view hides once the pop-up closes.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.view1_descOne).getVisibility());

		tap(screen.findViewById(R.id.myviewpager));
		// The first carousel page opens a web page at the link it carries.
		PagerDescActivity page = follow(screen, PagerDescActivity.class);
		WebView web = (WebView) page.findViewById(R.id.webview_activity);
		assertEquals(url("news/page?id=1"), shadowOf(web).getLastLoadedUrl());

		// Position 1 is the first data row, whose ad is the recruitment ad with id 1.
		lv.performItemClick(null, 1, 1);
		DescInformationActivity ad = follow(screen, DescInformationActivity.class);
		waitText(ad, R.id.tv_title_allDesc_information, "诚聘销售代表");
	}

	@Test
	public void carListShowsItsCarouselAndLoadMoreEnds() {
		// mark 1 with 105/521 is a car sub-category with 2 rows and a single carousel page.
		DescOneActivity screen = open(DescOneActivity.class, codes(DescOneActivity.class, 1, 105, 521));
		XListView lv = (XListView) screen.findViewById(R.id.lv_listview_desc_one);
		Backend.waitFor(() -> rows(lv) == 2);
		assertEquals(1, dots(screen));
		tap(screen.findViewById(R.id.myviewpager));
		assertEquals(url("news/page?id=3"),
				started(screen, PagerDescActivity.class).getStringExtra("url"));

		View loading = footer(lv).findViewById(R.id.xlistview_footer_loading);
		footer(lv).performClick();
		// The footer shows its loading view while the request runs and hides it when the reply is
		// handled.
		assertEquals(View.VISIBLE, loading.getVisibility());
		Backend.waitFor(() -> loading.getVisibility() == View.GONE);
		// This category has no second page, so the row count stays at 2.
		assertEquals(2, rows(lv));
	}

	@Test
	public void aLaterPageWithoutCarouselsKeepsTheShownOnesOpening() throws Exception {
		DescOneActivity screen = open(DescOneActivity.class, codes(DescOneActivity.class, 0, 101, 121));
		XListView lv = (XListView) screen.findViewById(R.id.lv_listview_desc_one);
		Backend.waitFor(() -> rows(lv) == 10);
		View loading = footer(lv).findViewById(R.id.xlistview_footer_loading);
		// The later page has an empty list and no carousel key at all.
		replying("{\"code\":0,\"msg\":\"成功\",\"empInfoList\":[]}", () -> {
			footer(lv).performClick();
			Backend.waitFor(() -> loading.getVisibility() == View.GONE);
		});
		// The carousel set by the first page must survive, and so must its links.
		assertEquals(2, dots(screen));
		tap(screen.findViewById(R.id.myviewpager));
		assertEquals(url("news/page?id=1"), started(screen, PagerDescActivity.class).getStringExtra("url"));
	}

	@Test
	public void postButtonAsksForLoginThenOpensTheForm() {
		DescOneActivity screen = open(DescOneActivity.class, codes(DescOneActivity.class, 1, 104, 421));
		screen.findViewById(R.id.iv_shangchuan).performClick();
		started(screen, LoginActivity.class);
		// The login flag alone, with no userId, is not enough: nothing is started.
		screen.getSharedPreferences("isLogin", 0).edit().putBoolean("isLogin", true).commit();
		screen.findViewById(R.id.iv_shangchuan).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());

		// logIn also stores userId "1", which the form receives.
		logIn(screen);
		screen.findViewById(R.id.iv_shangchuan).performClick();
		Intent form = started(screen, UploadActivity.class);
		// The form receives the list's own category extras unchanged.
		assertEquals(1, form.getIntExtra("mark", -1));
		assertEquals(104, form.getIntExtra("constansOne", -1));
		assertEquals(421, form.getIntExtra("constansTwo", -1));
		assertEquals("1", form.getStringExtra("userId"));
	}
}
