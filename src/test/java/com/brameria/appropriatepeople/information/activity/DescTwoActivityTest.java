package com.brameria.appropriatepeople.information.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.Screens;
import com.brameria.appropriatepeople.widget.XListView;

import org.junit.Test;

import java.util.List;

public class DescTwoActivityTest extends Screens {

	@Test
	public void listPagesFiltersAndOpensAnAdAndTheCarouselLink() {
		// mark 2 with 106/621 is a service sub-category whose first page has 2 rows and one
		// carousel page.
		DescTwoActivity screen = open(DescTwoActivity.class, codes(DescTwoActivity.class, 2, 106, 621));
		XListView lv = (XListView) screen.findViewById(R.id.lv_desc_two);
		Backend.waitFor(() -> rows(lv) == 2);
		assertEquals("生活服务", text(screen, R.id.tv_title));
		assertEquals("新房开荒保洁", rowText(lv, 2, R.id.tv_title_desctwo_item));
		assertEquals(1, dots(screen));

		View loading = footer(lv).findViewById(R.id.xlistview_footer_loading);
		footer(lv).performClick();
		// The footer's loading view hides once the reply is handled; this list has no further
		// rows.
		Backend.waitFor(() -> loading.getVisibility() == View.GONE);
		screen.onRefresh();
		// Right after a refresh there are no data rows, and only the header and footer remain
		// until the reply arrives.
		assertEquals(0, rows(lv));
		assertEquals(2, lv.getCount()); // the list is told at once: header and footer alone
		Backend.waitFor(() -> rows(lv) == 2);

		screen.findViewById(R.id.rl_pop2_descTwo).performClick();
		PopupWindow pop = popup();
		((ListView) pop.getContentView()).performItemClick(null, 2, 2);
		assertEquals("价格从高到低", text(screen, R.id.tv_name2));
		assertFalse(pop.isShowing());

		tap(screen.findViewById(R.id.myviewpager));
		assertEquals(url("news/page?id=2"),
				started(screen, PagerDescActivity.class).getStringExtra("url"));

		lv.performItemClick(null, 2, 2);
		DescInformationActivity ad = follow(screen, DescInformationActivity.class);
		// The detail screen takes its category title from the same code, so it shows the service
		// title too.
		waitText(ad, R.id.tv_title_allDesc_information, "新房开荒保洁");
		assertEquals("生活服务", text(ad, R.id.tv_title));
	}

	@Test
	public void laterPagesThatFailOrLackCarousels() throws Exception {
		DescTwoActivity screen = open(DescTwoActivity.class, codes(DescTwoActivity.class, 2, 106, 621));
		XListView lv = (XListView) screen.findViewById(R.id.lv_desc_two);
		Backend.waitFor(() -> rows(lv) == 2);
		View loading = footer(lv).findViewById(R.id.xlistview_footer_loading);
		Runnable loadMore = () -> {
			footer(lv).performClick();
			Backend.waitFor(() -> loading.getVisibility() == View.GONE);
		};
		// Two load-more attempts both get an error reply; the forms sent are returned decoded.
		List<String> asked = replying("{\"code\":1,\"msg\":\"服务器忙\"}", () -> {
			loadMore.run();
			loadMore.run();
		});
		// The second attempt still asks for page 2, since a failed page does not move the page
		// counter past the first page.
		assertTrue(asked.get(1), asked.get(1).contains("\"pageNum\":\"2\""));

		// A successful but empty later page with no carousel key leaves the one carousel page and
		// its link as they were.
		replying("{\"code\":0,\"msg\":\"成功\",\"infoList\":[]}", loadMore);
		assertEquals(1, dots(screen));
		tap(screen.findViewById(R.id.myviewpager));
		assertEquals(url("news/page?id=2"), started(screen, PagerDescActivity.class).getStringExtra("url"));
	}
}
