/*
 * Exercises the magazine screens with data from the Backend rule. MagazineActivity lists the
 * headings of the magazine whose id it receives and opens MagazineDescActivity with the id of the
 * tapped heading. MagazineDescActivity shows that heading's pages in a ViewPager and keeps a
 * SeekBar in step with it both ways. The share button reports that no share service is available.
 */
package com.brameria.appropriatepeople.magazine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.util.DensityUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MagazineActivityTest {

	@Rule
	public final Backend backend = new Backend();

	/** The texts of a list row: the heading, and the page count when it is shown. */
	private static String row(ListView list, int position) {
		// Passing null as convertView makes the adapter build a new row on every call, so the
		// texts read are exactly what it binds for that position.
		View v = list.getAdapter().getView(position, null, list);
		TextView num = v.findViewById(R.id.tv_num);
		String name = ((TextView) v.findViewById(R.id.tv_name_item)).getText().toString();
		// For example, a heading with a visible count of 2 gives "人物/2", and a row whose count is
		// hidden gives only its name.
		return num.getVisibility() == View.VISIBLE ? name + "/" + num.getText() : name;
	}

	@Test
	public void listsTheHeadingsAndAHeadingOpensItsPages() {
		// As MagazineFragment starts it for the second cover.
		Intent intent = new Intent().putExtra("id", "2");
		MagazineActivity a = Robolectric.buildActivity(MagazineActivity.class, intent).setup().get();
		ListView list = a.findViewById(R.id.lv_magazine);
		// The adapter is set only when the data arrives, so its presence marks the end of loading.
		Backend.waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("运城风物 第二期", row(list, 0));
		assertEquals("人物/2", row(list, 1));
		assertEquals("旅行/3", row(list, 2));
		// The list waits 425 dp below its place and slides up once filled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(-DensityUtil.dip2px(a, 425), list.getTranslationY(), 0.5f);

		list.performItemClick(null, 0, 0);
		// Position 0 is the magazine's own title row, and tapping it starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
		list.performItemClick(null, 2, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MagazineDescActivity.class.getName(), next.getComponent().getClassName());
		// The third row is the second heading, and it passes its own id, "4", on to the page
		// viewer.
		assertEquals("4", next.getStringExtra("id"));
	}

	@Test
	public void showsThePagesWithTheSeekBarInStepAndShares() {
		// As MagazineActivity starts it for 旅行, the second heading of the second magazine.
		Intent intent = new Intent().putExtra("id", "4");
		MagazineDescActivity a = Robolectric.buildActivity(MagazineDescActivity.class, intent).setup().get();
		TextView all = a.findViewById(R.id.tv_allpageNum_descmagazine);
		// The page total is filled in only when the pages arrive, so it signals that loading has
		// finished.
		Backend.waitFor(() -> "3".equals(all.getText().toString()));
		ViewPager pager = a.findViewById(R.id.vp_descmagazine);
		SeekBar bar = a.findViewById(R.id.sb_descmagazine);
		assertEquals(3, pager.getAdapter().getCount());
		// The bar's range is one less than the page count, so its progress values 0 to 2 index the
		// three pages.
		assertEquals(2, bar.getMax());

		// A tap at the right end of the bar turns to the last page.
		long t = SystemClock.uptimeMillis();
		// The last pixel inside the track's right padding maps to the bar's maximum, so 2 here,
		// which is the last page.
		float x = bar.getWidth() - bar.getPaddingRight() - 1, y = bar.getHeight() / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the page change that the touch posted before the pager is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, bar.getProgress());
		assertEquals(2, pager.getCurrentItem());
		// Turning the page moves the bar back.
		pager.setCurrentItem(1);
		// Setting the pager's page directly updates the bar without idling, so the link from pager
		// to bar works synchronously.
		assertEquals(1, bar.getProgress());

		a.findViewById(R.id.iv_share_descmagazine).performClick();
		assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());
	}
}
