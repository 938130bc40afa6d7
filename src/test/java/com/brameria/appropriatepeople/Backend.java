package com.brameria.appropriatepeople;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

/**
 * The back end's replacement for one test, on the port of server.url, with a fresh store; and a wait
 * that runs the main looper until the app's answer has arrived.
 */
public class Backend {

	public static BackendServer server;

	public static void start() {
		server = BackendServer.start();
	}

	public static void stop() {
		server.stop();
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("no answer in time", condition.getAsBoolean());
	}
}
