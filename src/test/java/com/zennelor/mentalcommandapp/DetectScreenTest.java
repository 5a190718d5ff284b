/*
 * Opens ActivityDetectAction on profile files made by ProfileManager or saved from the engine,
 * with a headset connected through HeadsetFile. It checks the action list, the footer's Train and
 * Commands modes, the training intents, and the power bar and cube position driven by thought
 * lines. It also covers activation, expansion and clearing by touch. Active actions are read back
 * from engine user 0 after each step.
 */
package com.zennelor.mentalcommandapp;

import static com.zennelor.HeadsetFile.GOOD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennelor.HeadsetFile;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.profile.ProfileManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.ULongPointer;
import com.zennelor.widget.GLRenderer;
import com.zennelor.widget.GlRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DetectScreenTest {

	@Before
	public void freshHeadset() {
		new File(Environment.getExternalStorageDirectory(), "EmoProFile").mkdirs();
		// Disconnecting first means each test starts from a new connection to the default headset
		// text, whatever the previous test left behind.
		HeadsetFile.disconnect();
		HeadsetFile.connect(GOOD);
	}

	private ActivityDetectAction open(String name) {
		new ProfileManager(RuntimeEnvironment.getApplication(), -1).createProfile(name);
		Intent intent = new Intent().putExtra("profileName", name);
		return Robolectric.buildActivity(ActivityDetectAction.class, intent).setup().get();
	}

	@Test
	public void detectScreenListsUntrainedActionsAndTrainOpensNeutral() {
		ActivityDetectAction screen = open("Bob");
		ListView list = screen.findViewById(R.id.listViewActions);
		// A new profile is expected to list 14 actions, with Push second and untrained.
		assertEquals(14, list.getAdapter().getCount());
		ActionItem push = (ActionItem) list.getAdapter().getItem(1);
		assertEquals("Push", push.getName());
		assertEquals("Untrained", push.getStatus());
		assertEquals("Bob", ((TextView) screen.findViewById(R.id.tvProfileName)).getText().toString());
		TextView footer = screen.findViewById(R.id.tvFooter);
		// With nothing trained the footer reads Train, and clicking it opens training on Neutral
		// with from set to login.
		assertEquals("Train", footer.getText().toString());
		screen.findViewById(R.id.reFooterTraining).performClick();
		Intent training = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivityTraining.class.getName(), training.getComponent().getClassName());
		assertEquals("Neutral", training.getStringExtra("action"));
		assertEquals("login", training.getStringExtra("from"));
		// Active actions set in the engine here are expected to be saved into the profile when the
		// screen is left by tapping the profile name; clearing the engine and reloading the file
		// brings Pull back.
		EmoEngine.setActiveActions(0, MentalCommandAction.MC_PULL.getValue());
		screen.findViewById(R.id.tvProfileName).performClick();
		// Runs the posted work so the finish has happened before isFinishing is checked.
		HeadsetFile.idle(0);
		assertTrue(screen.isFinishing());
		EmoEngine.setActiveActions(0, 0);
		new ProfileManager(screen, -1).loadProfile("Bob");
		assertEquals(MentalCommandAction.MC_PULL.getValue(), active());
	}

	/** Opens the detect screen on a profile with Neutral and Push trained and the given actions active. */
	private ActivityDetectAction openTrained(String name, long active) {
		HeadsetFile.loadTrainedProfile();
		// The value is saved into the named file and then cleared from the engine, so whatever the
		// screen shows as active came from loading that file.
		EmoEngine.setActiveActions(0, active);
		EmoEngine.saveUserProfile(0, Environment.getExternalStorageDirectory() + "/EmoProFile/" + name + ".emu");
		EmoEngine.setActiveActions(0, 0);
		Intent intent = new Intent().putExtra("profileName", name);
		return Robolectric.buildActivity(ActivityDetectAction.class, intent).setup().get();
	}

	@Test
	public void thoughtOfAnActiveTrainedActionDrivesThePowerBarAndTheCube() throws Exception {
		ActivityDetectAction screen = openTrained("Hank", MentalCommandAction.MC_PUSH.getValue());
		// With a trained, active action the footer reads Commands instead of Train.
		assertEquals("Commands", ((TextView) screen.findViewById(R.id.tvFooter)).getText().toString());
		HeadsetFile.write(GOOD + "thought MC_PUSH 0.6\n");
		ProgressBar power = screen.findViewById(R.id.progressBarPower);
		// A thought of strength 0.6 for the active Push shows as progress 60.
		HeadsetFile.waitFor(() -> power.getProgress() == 60);
		// The renderer field is private, so reflection reads it; the first recorded glTranslatef
		// call is expected to carry z of -10.3.
		Field renderer = ActivityDetectAction.class.getDeclaredField("renderer");
		renderer.setAccessible(true);
		float[] position = GlRecorder.frame((GLRenderer) renderer.get(screen), "glTranslatef").get(0);
		assertEquals(-10.3f, position[2], 0.001f);
		HeadsetFile.write(GOOD + "thought MC_PULL 0.6\n");
		// Pull is not active in this profile, so its thought drops the bar back to 0.
		HeadsetFile.waitFor(() -> power.getProgress() == 0);
	}

	@Test
	public void actionListActivatesExpandsAndClearsActions() {
		ActivityDetectAction screen = openTrained("Ivy", 0);
		screen.findViewById(R.id.reFooterTraining).performClick();
		ListView list = screen.findViewById(R.id.listViewActions);
		assertEquals(View.VISIBLE, list.getVisibility());
		HeadsetFile.idle(0);
		// A plain tap on row 1 toggles Push: first on, so the active value equals Push's, then off
		// again.
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), 0, 0);
		assertEquals(MentalCommandAction.MC_PUSH.getValue(), active());
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), 0, 0);
		assertEquals(0, active());
		// A 300 px left swipe shows the row's train button and a right swipe hides it again.
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), -300, 0);
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.liTrain).getVisibility());
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), 300, 0);
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.liTrain).getVisibility());
		// Push is reactivated and its row reopened before the clear button is pressed.
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), 0, 0);
		HeadsetFile.touch(list, HeadsetFile.row(list, 1), -300, 0);
		list.getChildAt(1).findViewById(R.id.btnclear).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("Do you really want to clear training data for Push?",
				((TextView) ask.findViewById(R.id.tvBlueSet)).getText().toString());
		ask.findViewById(R.id.btnBlueOk).performClick();
		// Clearing finishes later, so the test waits for the row to read Untrained; Push is then
		// expected to have left the active set too.
		HeadsetFile.waitFor(() -> "Untrained".equals(((ActionItem) list.getAdapter().getItem(1)).getStatus()));
		assertEquals(0, active());
		// Row 2 holds Pull, which is untrained, so a tap opens its training instead of activating
		// it.
		HeadsetFile.touch(list, HeadsetFile.row(list, 2), 0, 0);
		Intent training = shadowOf(screen).getNextStartedActivity();
		assertEquals("Pull", training.getStringExtra("action"));
	}

	private static long active() {
		// Reads user 0's active-action value through an engine-allocated ULongPointer.
		ULongPointer actions = EmoEngine.newULongPointer();
		EmoEngine.getActiveActions(0, actions);
		return EmoEngine.getULongPointerValue(actions);
	}
}
