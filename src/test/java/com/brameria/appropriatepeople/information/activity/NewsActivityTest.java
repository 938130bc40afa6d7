/*
 * Walks from the home screen's news entry into the news list, then pages, refreshes and opens a
 * carousel article. Rows are read at positions 1 and 2 because position 0 is the XListView header.
 * The carousel tap opens NewsDescActivity, whose WebView must load the page at the link carried by
 * the first carousel entry.
 */
package com.brameria.appropriatepeople.information.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.Screens;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsActivityTest extends Screens {

	@Test
	public void newsPagesAndACarouselPageOpensItsArticle() {
		// Built without an intent, as the launcher would start it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ly_news).performClick();
		NewsActivity news = follow(main, NewsActivity.class);
		XListView lv = (XListView) news.findViewById(R.id.lv_listview_news);
		// The first page holds 10 news rows, and loading more brings the count to 12.
		Backend.waitFor(() -> rows(lv) == 10);
		assertEquals("运城盐湖景区春季开放", rowText(lv, 1, R.id.tv_title_news));
		assertEquals("市区新增三条公交线路", rowText(lv, 2, R.id.tv_title_news));
		assertEquals(2, dots(news));

		footer(lv).performClick();
		Backend.waitFor(() -> rows(lv) == 12);
		// A refresh empties the list first, then reloads only the first page.
		news.onRefresh();
		assertEquals(2, lv.getCount()); // the list is told at once: header and footer alone
		Backend.waitFor(() -> rows(lv) == 10);

		tap(news.findViewById(R.id.myviewpager));
		NewsDescActivity article = follow(news, NewsDescActivity.class);
		WebView web = (WebView) article.findViewById(R.id.wb_news_desc_activity);
		// The article's WebView loads the page at the first carousel entry's link on the local
		// server.
		assertEquals(url("news/page?id=1"), shadowOf(web).getLastLoadedUrl());
	}
}
