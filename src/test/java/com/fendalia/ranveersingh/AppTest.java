/*
 * Base for the Robolectric tests: it starts StubServer once per test class. Its helpers drive the
 * main looper until a condition holds, cut the network, build the home screen after its start
 * refresh, and follow a tap to the activity it starts.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	static void waitFor(BooleanSupplier done) {
		// Polls in steps of 100 ms of looper time and fails after 30 seconds of real time.
		long deadline = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector's null check reports no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	static boolean dialogClosed() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Having no dialog at all also counts as closed, so the wait ends at once on screens that
		// never opened one.
		return dialog == null || !dialog.isShowing();
	}

	/** The home screen once its refresh on start has finished. */
	static MainActivity home() {
		return refreshed(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	static <T extends Activity> T refreshed(T activity) {
		waitFor(AppTest::dialogClosed);
		return activity;
	}

	/** Taps the view and starts the activity that the tap asked for. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		return started(from, type);
	}

	static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails on a wrong target before building the activity from that same intent, extras
		// included.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}
}
