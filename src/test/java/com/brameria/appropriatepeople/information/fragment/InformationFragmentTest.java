/*
 * Checks the home screen's information page: its carousel loads and each grid item opens the right
 * list screen. checkOpens switches to a category tab, taps a grid position and checks the started
 * screen and its three extras. The mark, constansOne and constansTwo values asserted here are the
 * same ones the list tests open their screens with.
 */
package com.brameria.appropriatepeople.information.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.information.Screens;
import com.brameria.appropriatepeople.information.activity.DescOneActivity;
import com.brameria.appropriatepeople.information.activity.DescTwoActivity;
import com.brameria.appropriatepeople.information.bean.GridViewBean;
import com.brameria.appropriatepeople.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InformationFragmentTest extends Screens {

	/**
	 * A new MainActivity is built before each test.
	 */
	private MainActivity main;

	@Before
	public void openMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Switching tabs comes first because the grids for different tabs are separate views.
	 */
	private void checkOpens(int tab, int grid, int position, Class<?> screen, int mark, int one, int two) {
		main.findViewById(tab).performClick();
		GridView gv = (GridView) main.findViewById(grid);
		gv.performItemClick(null, position, position);
		Intent intent = started(main, screen);
		assertEquals(mark, intent.getIntExtra("mark", -1));
		assertEquals(one, intent.getIntExtra("constansOne", -1));
		assertEquals(two, intent.getIntExtra("constansTwo", -1));
	}

	@Test
	public void showsTheCarouselAndOpensEachKindOfSubCategory() {
		// Three carousel pages come from the back end.
		Backend.waitFor(() -> dots(main) == 3);
		ViewGroup pager = (ViewGroup) main.findViewById(R.id.myviewpager);
		Backend.waitFor(() -> {
			for (int k = 0; k < pager.getChildCount(); k++) {
				ImageView image = (ImageView) pager.getChildAt(k).findViewById(R.id.nwiv);
				// A page still showing the placeholder drawable has not loaded its image yet, so
				// the wait continues.
				if (shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.inform_pager) {
					return false;
				}
			}
			// An empty pager means nothing has loaded yet, so it does not count as done.
			return pager.getChildCount() > 0;
		});

		main.findViewById(R.id.ly_zhaopin).performClick();
		GridView first = (GridView) main.findViewById(R.id.gv_information);
		// The recruitment tab's grid has 9 sub-categories.
		assertEquals(9, first.getAdapter().getCount());
		assertEquals("销售/业务员", ((GridViewBean) first.getAdapter().getItem(0)).name);

		checkOpens(R.id.ly_zhaopin, R.id.gv_information, 0, DescOneActivity.class, 0, 101, 121);
		checkOpens(R.id.ly_cheshi, R.id.gv_informationtwo, 2, DescOneActivity.class, 1, 105, 523);
		// Local services and earning share one grid view; the tab decides the mark and the codes,
		// e.g. position 1 gives 2/107/722 under local services but 3/108/822 under earning.
		checkOpens(R.id.ly_bendi, R.id.gv_informationThree, 1, DescTwoActivity.class, 2, 107, 722);
		checkOpens(R.id.ly_money, R.id.gv_informationThree, 1, DescTwoActivity.class, 3, 108, 822);
		// After the earning tab is chosen, the shared grid holds 2 items.
		assertEquals(2, ((GridView) main.findViewById(R.id.gv_informationThree)).getAdapter().getCount());
	}
}
