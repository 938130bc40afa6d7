/*
 * Shared base for the my area's tests. It logs in through LoginActivity, reaches the my tab, and
 * builds each screen that a click starts. Every screen built by start() keeps its controller in a
 * map, so back() can pause and resume it the way returning from another screen would. The static
 * helpers type, click, read text and drive the XListView's rows, footer and pull-to-refresh.
 */
package com.brameria.appropriatepeople.my;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Base of the my area's tests: the back end's replacement for each test, and the steps they share. */
@RunWith(RobolectricTestRunner.class)
public abstract class Flow {

	/** The demo account of the back end's replacement */
	protected static final String PHONE = "13800000000", PASSWORD = "123456";

	/**
	 * Keyed by the activity object itself; only activities built through start() can be passed to
	 * back().
	 */
	private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	@Rule
	public final Backend backend = new Backend();

	/** Logs in through LoginActivity and opens the MainActivity it starts. */
	protected MainActivity logIn() {
		// The Intent names LoginActivity explicitly, so start() can build the class from its
		// component.
		LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		type(login, R.id.et_phone, PHONE);
		type(login, R.id.et_password, PASSWORD);
		click(login, R.id.bt_login);
		Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		// next() consumes the started intent and builds the MainActivity it names.
		return next(login);
	}

	/** Logged in, on the my tab. */
	protected MainActivity myTab() {
		MainActivity main = logIn();
		click(main, R.id.rb_tab4);
		return main;
	}

	/** Builds the screen the activity started last, with its intent. */
	protected <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return start(intent);
	}

	/** Clicks a view and builds the screen the click started. */
	protected <T extends Activity> T open(Activity from, int id) {
		click(from, id);
		return next(from);
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> T start(Intent intent) {
		try {
			// Loads the class named in the intent's component, so only explicit intents can be
			// built here.
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
			controllers.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			// Rethrown as an AssertionError so a missing class fails the test and callers need no
			// throws clause.
			throw new AssertionError(e);
		}
	}

	/** Comes back to a screen built by start(): it is paused and resumed. */
	protected void back(Activity a) {
		// Pausing and resuming runs onResume again, which is where the address list reloads in
		// MyAccountActivityTest.
		controllers.get(a).pause().resume();
	}


	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idles after each click so that work the click posted, such as fragment switches or
		// starts, has run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(Activity a, int id) {
		// Searches from the decor view, so any view in the window is found, including those inside
		// fragments.
		return text(a.getWindow().getDecorView(), id);
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Rows the list shows, without the XListView's header and footer. */
	protected static int rows(ListView list) {
		// Before any data arrives the adapter is null and counts as 0; for example, 12 adapter
		// items with one header and one footer give 10 rows.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A row's view as the list's adapter builds it. */
	protected static View row(ListView list, int i) {
		// Offsets by the header count, so i = 0 is the first data row.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** Taps the XListView's footer, which loads more while load-more is on. */
	protected static void loadMore(ListView list) {
		list.findViewById(R.id.xlistview_footer_content).performClick();
	}

	protected static boolean canLoadMore(ListView list) {
		return list.findViewById(R.id.xlistview_footer_content).getVisibility() == View.VISIBLE;
	}

	/** Drags the list down from its top and lets go, which refreshes it. */
	protected static void pullToRefresh(ListView list) {
		long t = SystemClock.uptimeMillis();
		// A drag from y 10 to y 600, 590 pixels, with events sent straight to onTouchEvent so no
		// parent can intercept them.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
	}
}
