/*
 * JUnit rule keeping the BackendServer in a static field, so the static helpers and the tests can
 * reach it. before starts the server and after stops it, and tests may call stop and start
 * themselves. waitFor polls while draining the Robolectric main looper, so callbacks posted there
 * can run, and send builds on it.
 */
package com.brameria.appropriatepeople;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/**
 * The back end's replacement around each test (`@Rule public final Backend backend = new Backend();`), on the
 * port of server.url, with a fresh store; a wait that runs the main looper until the app's answer has
 * arrived; and a request sent the way the screens send it.
 */
public class Backend extends ExternalResource {

	public static BackendServer server;

	@Override
	protected void before() {
		start();
	}

	@Override
	protected void after() {
		stop();
	}

	public static void start() {
		server = BackendServer.start();
	}

	public static void stop() {
		server.stop();
	}

	public static void waitFor(BooleanSupplier condition) {
		// Ten-second deadline; the sleep between idles lets background threads move on.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One last idle before the final check, which fails with "no answer in time" if the
		// condition never held.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("no answer in time", condition.getAsBoolean());
	}

	/** Sends a request as the screens do and waits for its answer (null when it failed). */
	@SuppressWarnings("unchecked")
	public static <T extends BaseResponse> T send(Request request) {
		// Arrays, because the lambda can only capture effectively final locals but has to hand
		// back a value.
		final Object[] reply = new Object[1];
		final boolean[] done = new boolean[1];
		new HttpRequestAsyncTask<T>((result, text) -> {
			reply[0] = result;
			done[0] = true;
		}).execute(request);
		waitFor(() -> done[0]);
		// Unchecked: if T does not match the answer's class, the cast fails at the caller's
		// assignment.
		return (T) reply[0];
	}
}
