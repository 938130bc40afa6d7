/*
 * Opens MainActivity, switches to the magazine tab, and checks that the cover grid fills in and
 * that tapping a cover starts MagazineActivity with that cover's id.
 */
package com.brameria.appropriatepeople.magazine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.magazine.activity.MagazineActivity;
import com.brameria.appropriatepeople.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagazineFragmentTest {

	@Rule
	public final Backend backend = new Backend();

	@Test
	public void showsTheCoversAndACoverOpensItsMagazine() {
		// The focus change is where MainActivity measures the height the cover rows share.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		// rb_tab1 is the magazine tab; idling then commits the fragment switch.
		main.findViewById(R.id.rb_tab1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = main.findViewById(R.id.gv_magazine_fragment);
		// Until the covers have arrived the grid shows placeholders and a tap does nothing.
		Backend.waitFor(() -> {
			// The tap is repeated on every poll, because taps are ignored until the covers arrive;
			// position 1 is the second cover.
			grid.performItemClick(null, 1, 1);
			return shadowOf(main).peekNextStartedActivity() != null;
		});
		// Two rows of two, each half of the height MainActivity leaves for them.
		assertEquals(4, grid.getChildCount());
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MagazineActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("id"));
	}
}
