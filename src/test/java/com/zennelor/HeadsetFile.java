/*
 * Lets the Robolectric tests drive the headset through the file named by the EDK_HEADSET
 * environment variable, wait on work done off the main thread, and replay touches. write replaces
 * the file's text, and connect and disconnect go through ConnectionManager and wait on its
 * connected flag. The touch helpers dispatch down, move and up events and then advance the main
 * looper.
 */
package com.zennelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.MentalCommandControl;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Feeds the stand-in headset through its headset file, and plays a user's touches. */
public final class HeadsetFile {
	/**
	 * Default headset text; tests swap its battery line or append further lines to it.
	 */
	public static final String GOOD = "device Insight 5A01\nsaved EPOC+ 77C2\nquality 4 4 3 2 4\nbattery 3\n";

	public static void write(String text) {
		try {
			// Replaces the whole file, so each call must pass the complete headset text; an
			// IOException becomes an AssertionError so the test fails instead of carrying on.
			Files.write(Paths.get(System.getenv("EDK_HEADSET")), text.getBytes());
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper, in real time too, until the engine thread's messages satisfy done. */
	public static void waitFor(BooleanSupplier done) {
		// Gives up after 15 seconds. It checks every 20 ms and runs the main looper's due tasks
		// between checks, so callbacks posted from other threads get delivered.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle(0);
		}
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Attaches the headset of text through the app's ConnectionManager, as a pick in the chooser does. */
	public static ConnectionManager connect(String text) {
		write(text);
		ConnectionManager manager = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());
		// Already connected means no new pick; otherwise position 0, the first listed device, is
		// connected.
		if (!ConnectionManager.connected) {
			manager.connectDevice(0);
			waitFor(() -> ConnectionManager.connected);
		}
		return manager;
	}

	public static void disconnect() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectionManager.getInstance(context).disconnectDevice();
		waitFor(() -> !ConnectionManager.connected);
	}

	public static void tap(View view) {
		touch(view, 10, 0, 0);
	}

	public static void swipe(View view, float dx, float dy) {
		touch(view, 10, dx, dy);
	}

	/** The y of row position's middle in a laid-out list. */
	public static float row(ListView list, int position) {
		// getChildAt counts only attached children, so the adapter position is shifted by the
		// first visible one; an off-screen position gives a null row.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// Example: a row spanning 100 to 160 gives y 130.
		return (row.getTop() + row.getBottom()) / 2f;
	}

	public static void touch(View view, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// x is always the view's horizontal centre, so only y and the offsets choose where the
		// gesture lands.
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dx != 0 || dy != 0) {
			// The halfway move is sent only when there is an offset; with none, down and up at one
			// point form a tap.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Advancing 400 ms lets the gesture callbacks, and anything they post, run before the
		// caller checks results.
		idle(400);
	}

	private static File trainedProfile;

	/** Gives user 0 a profile with Neutral and Push trained, both trained once through the engine. */
	public static void loadTrainedProfile() {
		// Training runs only on the first call in a run; later calls just reload the cached file
		// into user 0.
		if (trainedProfile == null) {
			train(MentalCommandAction.MC_NEUTRAL);
			train(MentalCommandAction.MC_PUSH);
			try {
				trainedProfile = File.createTempFile("trained", ".emu");
			} catch (IOException e) {
				throw new AssertionError(e);
			}
			assertEquals(EmoEngine.edkOk, EmoEngine.saveUserProfile(0, trainedProfile.getPath()));
		}
		assertEquals(EmoEngine.edkOk, EmoEngine.loadUserProfile(0, trainedProfile.getPath()));
	}

	private static void train(MentalCommandAction action) {
		EmoEngine.setTrainingAction(0, action);
		EmoEngine.setTrainingControl(0, MentalCommandControl.MC_START);
		// Retries accept until it returns edkOk, waiting out the training session started just
		// before.
		waitFor(() -> EmoEngine.setTrainingControl(0, MentalCommandControl.MC_ACCEPT) == EmoEngine.edkOk);
	}
}
