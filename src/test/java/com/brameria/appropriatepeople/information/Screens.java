package com.brameria.appropriatepeople.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the area's tests: the back end's replacement runs around each test; the helpers walk the
 * screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	/**
	 * A JUnit rule, so the back end runs around every test in each subclass without any set-up
	 * code there.
	 */
	@Rule
	public final Backend backend = new Backend();

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so its views and
		// first requests exist on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** An intent with the extras the home page's grid and the lists put. */
	public static Intent codes(Class<?> screen, int mark, int constansOne, int constansTwo) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mark", mark)
				.putExtra("constansOne", constansOne).putExtra("constansTwo", constansTwo);
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Waits until the text view shows the text. */
	public static void waitText(Activity screen, int id, String text) {
		// Screens fill in after network replies, so the text is polled rather than read once.
		Backend.waitFor(() -> text(screen, id).equals(text));
	}

	/** Carousel pages, one dot each. */
	public static int dots(Activity screen) {
		// The dot row under the carousel has one child per page, which makes its child count the
		// number of pages.
		return ((ViewGroup) screen.findViewById(R.id.ll_dot)).getChildCount();
	}

	/** The next intent the screen started. */
	public static Intent startedIntent(Activity from) {
		// getNextStartedActivity consumes the intent, so a second call sees the next one or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return intent;
	}

	/** The next intent the screen started; it must be for the given screen. */
	public static Intent started(Activity from, Class<?> screen) {
		Intent intent = startedIntent(from);
		// Compares class names taken from the intent's component; an implicit intent with no
		// component would throw here.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen that `from` started last. */
	public static <T extends Activity> T follow(Activity from, Class<T> screen) {
		return open(screen, started(from, screen));
	}

	/** An address on the back end's replacement. */
	public static String url(String path) {
		// Every server address in these tests comes from the server.url system property, so pages
		// and links compare equal to what the app loads.
		return System.getProperty("server.url") + path;
	}

	/**
	 * Runs the steps with every request answered by the reply in place of the back end's replacement,
	 * which starts afresh after them; gives the forms the app sent meanwhile, decoded.
	 */
	public static List<String> replying(String reply, Runnable steps) throws IOException {
		// Synchronized because the handler appends from the server's own thread while the test
		// thread runs the steps.
		List<String> forms = Collections.synchronizedList(new ArrayList<>());
		URI base = URI.create(url(""));
		// The back end must be stopped first, because the replacement binds the same host and port
		// and would otherwise fail to bind.
		Backend.stop();
		HttpServer other = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		other.createContext("/", exchange -> {
			// Only POST bodies are recorded; they are URL-decoded as UTF-8, so JSON parameters can
			// be searched as plain text.
			if (exchange.getRequestMethod().equals("POST")) {
				forms.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8), StandardCharsets.UTF_8));
			}
			// Every path and method gets the same reply with status 200, whatever was asked.
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		other.start();
		try {
			steps.run();
		} finally {
			other.stop(0);
			Backend.start();
		}
		return forms;
	}

	public static void logIn(Context context) {
		// commit() writes synchronously, so the next click already sees the login; userId "1"
		// matches the demo account the other tests post as.
		context.getSharedPreferences("isLogin", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
				.putString("userId", "1").commit();
	}

	/** Data rows of an XListView, without its header and footer. */
	public static int rows(ListView list) {
		// The wrapped adapter counts only data rows, so a list with a header and footer but no
		// data gives 0.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** A text of a list row as the list's adapter draws it; row 0 is the XListView's header. */
	public static String rowText(ListView list, int position, int textId) {
		// The row view is built fresh from the adapter, so it reads what would be drawn without
		// the list being laid out.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	/** The XListView's footer; a tap on it loads more. */
	public static View footer(ListView list) {
		// The footer is always the adapter's last position; the returned view is its inner
		// content, which takes the click.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
				.findViewById(R.id.xlistview_footer_content);
	}

	/** The pop-up shown last. */
	public static PopupWindow popup() {
		// Reads from the application shadow, so the pop-up is found whichever screen showed it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** A tap without moving, as on a carousel page. */
	public static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Down and up share a time and a point (5, 5), so the pager sees a tap, not a swipe.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
	}

}
