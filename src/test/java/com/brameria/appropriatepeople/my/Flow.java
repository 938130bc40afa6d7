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
import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Steps the my area's tests share: logging in as the user does, following the screen an activity
 * started, typing, clicking, and the rows and gestures of an XListView.
 */
public class Flow {

	private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

	/** The demo account of the back end's replacement */
	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "123456";

	/** Logs in through LoginActivity and opens the MainActivity it starts. */
	public static MainActivity logIn(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_password, password);
		click(login, R.id.bt_login);
		Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return next(login);
	}

	/** Builds the screen the activity started last, with the intent it started it with. */
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return start(intent);
	}

	/** Builds the screen the activity started for a result last. */
	public static <T extends Activity> T nextForResult(Activity from) {
		return start(shadowOf(from).getNextStartedActivityForResult().intent);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
			CONTROLLERS.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Comes back to a screen started with start(): it is paused and resumed. */
	public static void back(Activity a) {
		CONTROLLERS.get(a).pause().resume();
	}

	/** Sends a request as the app does and waits for its reply. */
	@SuppressWarnings("unchecked")
	public static <T extends BaseResponse> T send(Request request) {
		Object[] reply = new Object[1];
		boolean[] done = new boolean[1];
		new HttpRequestAsyncTask<T>((result, text) -> {
			reply[0] = result;
			done[0] = true;
		}).execute(request);
		Backend.waitFor(() -> done[0]);
		return (T) reply[0];
	}

	/** The class name of the screen the activity started last, taken off the queue. */
	public static String started(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Rows the list shows, without the XListView's header and footer. */
	public static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A row's view as the list's adapter builds it. */
	public static View row(ListView list, int i) {
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Taps the footer of an XListView, which loads more while load-more is on. */
	public static void loadMore(ListView list) {
		list.findViewById(R.id.xlistview_footer_content).performClick();
	}

	public static boolean canLoadMore(ListView list) {
		return list.findViewById(R.id.xlistview_footer_content).getVisibility() == View.VISIBLE;
	}

	/** Drags the list down from its top and lets go, which refreshes it. */
	public static void pullToRefresh(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
	}
}
