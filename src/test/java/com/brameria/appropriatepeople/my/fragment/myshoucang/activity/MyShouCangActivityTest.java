package com.brameria.appropriatepeople.my.fragment.myshoucang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.activity.DescInformationActivity;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MyShouCangActivityTest extends Flow {

	private static ListView list(Fragment tab) {
		return (ListView) tab.getView().findViewById(R.id.xListView1);
	}

	/** Clicks a tab (-1: none): only its fragment and its indicator show. */
	private static Fragment tab(MyShouCangActivity screen, int tab) {
		int[] tabs = { R.id.rl_zixun, R.id.rl_dianpu, R.id.rl_tuangou };
		int[] indicators = { R.id.img_zixun, R.id.img_dianpu, R.id.img_tuangou };
		Fragment[] fragments = { screen.zixunfragment, screen.dianpufragment, screen.tuangoufragment };
		if (tab >= 0) {
			click(screen, tabs[tab]);
		}
		for (int i = 0; i < 3; i++) {
			boolean chosen = i == Math.max(tab, 0);
			assertEquals(chosen, screen.findViewById(indicators[i]).getVisibility() == View.VISIBLE);
			assertEquals(chosen, fragments[i].isVisible());
		}
		return fragments[Math.max(tab, 0)];
	}

	@Test
	public void theNewsTabListsCollectedAdsAndOpensOne() {
		// ads 1 to 12 are collected in that order; the latest comes first
		for (long id = 1; id <= 12; id++) {
			Backend.send(RequestMaker.getInstance().addCollectZiXunDataRequest("1", id, 1));
		}
		MyShouCangActivity screen = open(myTab(), R.id.rl_myshoucang);
		ListView news = list(tab(screen, -1));
		Backend.waitFor(() -> rows(news) == 10);
		assertEquals("招聘农资销售", text(row(news, 0), R.id.tv_Title));
		assertTrue(canLoadMore(news));
		loadMore(news);
		Backend.waitFor(() -> rows(news) == 12);
		assertEquals("诚聘销售代表", text(row(news, 11), R.id.tv_Title));
		assertFalse(canLoadMore(news));

		int position = 1 + news.getHeaderViewsCount();
		news.performItemClick(row(news, 1), position, news.getItemIdAtPosition(position));
		DescInformationActivity desc = next(screen);
		Backend.waitFor(() -> "招聘家电销售".equals(text(desc, R.id.tv_title_allDesc_information)));

		assertEquals(0, rows(list(tab(screen, 1))));
		assertEquals(0, rows(list(tab(screen, 2))));
		assertEquals(12, rows(list(tab(screen, 0))));
	}

	@Test
	public void opensOnlyAfterLoginAndShowsOneNewsTabAfterRecreation() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShouCangActivity.class);
		MyShouCangActivity screen = start(intent);
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());

		logIn();
		ActivityController<MyShouCangActivity> controller = Robolectric.buildActivity(MyShouCangActivity.class, intent).setup();
		controller.recreate();
		tab(controller.get(), -1);
		assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.ll_content)).getChildCount());
	}
}
