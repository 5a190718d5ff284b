/*
 * Drives SplashScreen and ActivityChoosingProfile: the headset chooser and signal dialog opened by
 * sensor and header gestures, and the Bluetooth prompt. It also covers creating, loading, opening
 * and deleting profiles stored as .emu files in EmoProFile on external storage. Row 0 of the
 * profile list is the new-profile entry and row 1 is Guest, so saved profiles start at row 2.
 * Tests connect or disconnect through HeadsetFile first, because the screen's touch listeners and
 * row taps branch on ConnectionManager.connected.
 */
package com.zennelor.mentalcommandapp;

import static com.zennelor.HeadsetFile.GOOD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Button;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennelor.HeadsetFile;
import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.ULongPointer;
import com.zennelor.widget.HeadsetChooserDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

	@Before
	public void makeProfileFolder() {
		// SplashScreen makes it on the app's start.
		new File(Environment.getExternalStorageDirectory(), "EmoProFile").mkdirs();
	}

	@Test
	public void sensorTapListsTheHeadsetsAndAPickConnects() {
		HeadsetFile.disconnect();
		HeadsetFile.write(GOOD);
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		// With no headset connected, a sensor tap goes through ProfileSensorTouchListener, which
		// enables Bluetooth and opens the headset chooser.
		HeadsetFile.tap(screen.findViewById(R.id.reSensorActivityChoosingProfile));
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertTrue(chooser instanceof HeadsetChooserDialog);
		// The chooser's lists are refilled by a task that reposts itself every 100 ms, so 200 ms
		// of looper time lets a refresh run.
		HeadsetFile.idle(200);
		ListView devices = chooser.findViewById(R.id.lvInsights);
		ListView saved = chooser.findViewById(R.id.lvEpocPluses);
		// The first list shows the name on the headset text's device line and the second the name
		// on its saved line.
		assertEquals("Insight 5A01", devices.getAdapter().getItem(0));
		assertEquals("EPOC+ 77C2", saved.getAdapter().getItem(0));
		// Picking position 0 connects that device and dismisses the chooser, and the test then
		// waits for the connected flag.
		devices.performItemClick(null, 0, 0);
		HeadsetFile.waitFor(() -> ConnectionManager.connected);
		assertTrue(!chooser.isShowing());
		// The sensor row turns visible once connected; with the default headset text, AF3's bar is
		// expected at level 3 and T8's at level 2.
		HeadsetFile.waitFor(() -> screen.findViewById(R.id.reSensor).getVisibility() == View.VISIBLE);
		assertEquals(R.drawable.signalbar_3, shadowOf(screen.findViewById(R.id.signalAF3).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.signalbar_2, shadowOf(screen.findViewById(R.id.signalT8).getBackground()).getCreatedFromResId());
	}

	@Test
	public void signalDialogOpensBySwipeOrTapAndClosesBySwipeUp() {
		HeadsetFile.connect(GOOD);
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		// A 300 px downward swipe on the header reaches onSwipeDown, whose onSensorSwipe call
		// shows the signal dialog.
		HeadsetFile.swipe(screen.findViewById(R.id.reHeaderActivityChoosingProfile), 0, 300);
		Dialog signal = ShadowDialog.getLatestDialog();
		assertTrue(signal.isShowing());
		// The percentage arrives later, so the test waits for 60% before checking the label and
		// the LEDs.
		HeadsetFile.waitFor(() -> "60%".equals(((TextView) signal.findViewById(R.id.tvSignalPer)).getText().toString()));
		assertEquals("Connected", ((TextView) signal.findViewById(R.id.tvConnectedOrNot)).getText().toString());
		assertEquals(R.drawable.status_green, shadowOf(signal.findViewById(R.id.reSignal3).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.status_empty, shadowOf(signal.findViewById(R.id.reSignal4).getBackground()).getCreatedFromResId());
		// The fourth channel of the signal view is expected to hold 2.
		assertEquals(2, screen.signalDialog.signalView.getSignal()[3]);
		// An upward swipe on the dialog maps to onCancel, which closes it.
		HeadsetFile.swipe(signal.findViewById(R.id.reAll), 0, -300);
		assertTrue(!signal.isShowing());
		// While connected, a sensor tap shows the same signal dialog again instead of the chooser.
		HeadsetFile.tap(screen.findViewById(R.id.reSensorActivityChoosingProfile));
		assertTrue(signal.isShowing());
	}

	@Test
	public void disconnectedRowTapOnlyAsksForAHeadset() {
		HeadsetFile.disconnect();
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		ListView list = screen.findViewById(R.id.listProfiles);
		// Without a headset, tapping the Guest row only shows a toast and opens nothing.
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), 0, 0);
		assertEquals("Please connect your insight first.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void newProfileIsSavedAndListed() {
		HeadsetFile.connect(GOOD);
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		ListView list = screen.findViewById(R.id.listProfiles);
		// Row 0 opens the name dialog, whose content view has the name field as its first child.
		HeadsetFile.touch(list, HeadsetFile.row(list, 0), 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText name = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		name.setText("Alice");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		HeadsetFile.idle(0);
		// Confirming writes the new profile's .emu file and lists it at row 2, right after the two
		// fixed rows.
		assertTrue(trainingAction("Alice").isFile());
		assertEquals("Alice", list.getAdapter().getItem(2));
	}

	private static File trainingAction(String name) {
		// Builds the path of a profile's .emu file, the same place openTrained in the detect tests
		// saves to.
		return new File(Environment.getExternalStorageDirectory(), "EmoProFile/" + name + ".emu");
	}

	@Test
	public void startCreatesTheFoldersTurnsBluetoothOnAndOpensTheProfileScreen() {
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		// Bluetooth starts off so the test can see the splash screen turn it on.
		shadowOf(bluetooth).setEnabled(false);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Documents").isDirectory());
		assertTrue(bluetooth.isEnabled());
		// After 2100 ms of looper time the splash has finished and started the next screen, whose
		// intent builds the profile screen.
		HeadsetFile.idle(2100);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class, next).setup().get();
		ListView list = screen.findViewById(R.id.listProfiles);
		// A fresh start lists just the new-profile row and Guest.
		assertEquals("+ New Profile", list.getAdapter().getItem(0));
		assertEquals("Guest", list.getAdapter().getItem(1));
		assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.tvVersion)).getText().toString());
	}

	@Test
	public void savedProfilesAreListedAndBluetoothOffAsksToTurnItOn() throws Exception {
		trainingAction("Carol").createNewFile();
		trainingAction("Guest").createNewFile();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		ListView list = screen.findViewById(R.id.listProfiles);
		// Three rows, not four: a saved Guest file is not listed again beside the fixed Guest row.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Carol", list.getAdapter().getItem(2));
		// With Bluetooth off, building the screen shows a dialog offering to turn it on.
		Dialog bluetooth = ShadowDialog.getLatestDialog();
		assertTrue(bluetooth.isShowing());
		Button turnOn = bluetooth.findViewById(R.id.btnSettings);
		assertEquals("Turn on", turnOn.getText().toString());
		turnOn.performClick();
		// Turn on asks for discoverability through an activity started for result and closes the
		// dialog; OK just closes it.
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
		assertTrue(!bluetooth.isShowing());
		bluetooth.show();
		bluetooth.findViewById(R.id.btnOk).performClick();
		assertTrue(!bluetooth.isShowing());
		// Where Bluetooth is unsupported, no new dialog appears, so the latest dialog is still the
		// earlier one.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		Robolectric.buildActivity(ActivityChoosingProfile.class).setup();
		assertTrue(ShadowDialog.getLatestDialog() == bluetooth);
	}

	@Test
	public void profileNamesAreCheckedAndAnExistingOneLoadsAgain() {
		HeadsetFile.connect(GOOD);
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		screen.updateProfile("Dave");
		// An empty name and a differently cased Guest are both refused with the same toast.
		for (String name : new String[] {"", "gUEST"}) {
			screen.showCreateProfileDialog();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			HeadsetFile.idle(0);
			assertEquals("Please insert another user name!", ShadowToast.getTextOfLatestToast());
		}
		screen.showCreateProfileDialog();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText("Dave");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		HeadsetFile.idle(0);
		// An existing name asks whether to load that profile again.
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("User is existed. Do you want to load again?", shadowOf(again).getMessage().toString());
		// The engine's active actions are set to 2 first; after confirming they read 0, so loading
		// the stored profile replaced the engine's state.
		EmoEngine.setActiveActions(0, 2);
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		HeadsetFile.idle(0);
		ULongPointer active = EmoEngine.newULongPointer();
		EmoEngine.getActiveActions(0, active);
		assertEquals(0, EmoEngine.getULongPointerValue(active));
	}

	@Test
	public void guestRowStartsAFreshGuestProfile() throws Exception {
		HeadsetFile.connect(GOOD);
		// The Guest file begins as three bytes that are not a valid profile.
		Files.write(trainingAction("Guest").toPath(), new byte[] {1, 2, 3});
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		ListView list = screen.findViewById(R.id.listProfiles);
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), 0, 0);
		Intent detect = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivityDetectAction.class.getName(), detect.getComponent().getClassName());
		assertEquals("Guest", detect.getStringExtra("profileName"));
		// Loading Guest afterwards succeeds, so opening the Guest row wrote a fresh profile over
		// the bad file, and the list still has only its two fixed rows.
		assertEquals(EmoEngine.edkOk, screen.profileManager.loadProfile("Guest"));
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void savedRowOpensItsProfile() {
		HeadsetFile.connect(GOOD);
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		screen.updateProfile("Erin");
		ListView list = screen.findViewById(R.id.listProfiles);
		// Runs pending looper work so the added row is in the list before it is touched.
		HeadsetFile.idle(0);
		HeadsetFile.touch(list, HeadsetFile.row(list, 2), 0, 0);
		Intent detect = shadowOf(screen).getNextStartedActivity();
		assertEquals("Erin", detect.getStringExtra("profileName"));
	}

	@Test
	public void swipeLeftOffersDeleteAndSwipeRightHidesIt() throws Exception {
		trainingAction("Fay").createNewFile();
		trainingAction("Gus").createNewFile();
		ActivityChoosingProfile screen = Robolectric.buildActivity(ActivityChoosingProfile.class).setup().get();
		ListView list = screen.findViewById(R.id.listProfiles);
		// Saved profiles follow the two fixed rows in getProfileNames order, so the row is 2 plus
		// that index.
		int fay = 2 + screen.profileManager.getProfileNames().indexOf("Fay");
		// A left swipe shows the row's delete button and a right swipe hides it.
		HeadsetFile.touch(list, HeadsetFile.row(list, fay), -300, 0);
		View delete = list.getChildAt(fay).findViewById(R.id.delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		HeadsetFile.touch(list, HeadsetFile.row(list, fay), 300, 0);
		assertEquals(View.GONE, list.getChildAt(fay).findViewById(R.id.delete).getVisibility());
		HeadsetFile.touch(list, HeadsetFile.row(list, fay), -300, 0);
		// Delete removes the file and the row, leaving the new-profile row, Guest and the other
		// saved profile.
		list.getChildAt(fay).findViewById(R.id.delete).performClick();
		assertTrue(!trainingAction("Fay").exists());
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(trainingAction("Gus").exists());
	}
}
