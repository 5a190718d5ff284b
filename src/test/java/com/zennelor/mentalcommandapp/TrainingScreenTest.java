/*
 * Tests the training screen under Robolectric against the headset file. Each test opens
 * ActivityTraining with an action and an origin, clicks the footer train view, waits on the
 * screen's fields or its latest dialog, and then checks the views, the toasts or what the engine
 * recorded for user 0. The headset is reset to GOOD before every test. Tests that write other
 * content or disconnect restore GOOD themselves before the steps that need a working headset.
 */
package com.zennelor.mentalcommandapp;

import static com.zennelor.HeadsetFile.GOOD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennelor.HeadsetFile;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.MentalCommandEventType;
import com.zennelor.sdk.ULongPointer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainingScreenTest {

	/**
	 * Runs before each test: it disconnects and then connects with GOOD, so every test begins from
	 * the same headset content.
	 */
	@Before
	public void freshHeadset() {
		HeadsetFile.disconnect();
		HeadsetFile.connect(GOOD);
	}

	/**
	 * Reads the trained-signature mask for user 0 through an engine-made ULongPointer. The first
	 * test expects 1 after Neutral is accepted, and the second expects 0 after a reject.
	 */
	static long trained() {
		ULongPointer actions = EmoEngine.newULongPointer();
		EmoEngine.getTrainedSignatureActions(0, actions);
		return EmoEngine.getULongPointerValue(actions);
	}

	/**
	 * Both extras are read by the activity, and setup() takes it through create, start and resume,
	 * so its views can be found and clicked.
	 */
	private ActivityTraining open(String action, String from) {
		Intent intent = new Intent().putExtra("action", action).putExtra("from", from);
		return Robolectric.buildActivity(ActivityTraining.class, intent).setup().get();
	}

	@Test
	public void neutralTrainedFromLoginIsAcceptedAndGoesOnToPush() {
		ActivityTraining screen = open("Neutral", "login");
		screen.findViewById(R.id.reFooterTrain).performClick();
		HeadsetFile.idle(5000);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.trainingCancel).getVisibility());
		// Waiting only for a non-null latest dialog is not enough: the test needs the dialog that
		// holds the accept view.
		HeadsetFile.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.accept) != null);
		Dialog complete = ShadowDialog.getLatestDialog();
		complete.findViewById(R.id.accept).performClick();
		// Accepting Neutral when opened from "login" moves the screen on to Push. The title
		// assertion checks that the moved-to action is shown.
		HeadsetFile.waitFor(() -> "Push".equals(screen.action));
		assertEquals(1, trained());
		assertEquals("Train the Push Command", ((TextView) screen.findViewById(R.id.trainingActionName)).getText().toString());
	}

	@Test
	public void badSignalFailsAndRejectDiscards() {
		// The quality line differs from GOOD's, and with it the click ends without training
		// running, so the cancel view is left invisible.
		HeadsetFile.write("device Insight 5A01\nquality 0 1 1 2 4\n");
		ActivityTraining screen = open("Push", "");
		screen.findViewById(R.id.reFooterTrain).performClick();
		HeadsetFile.idle(5000);
		HeadsetFile.waitFor(() -> !screen.trainingActive);
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.trainingCancel).getVisibility());
		HeadsetFile.write(GOOD);
		screen.findViewById(R.id.reFooterTrain).performClick();
		HeadsetFile.idle(5000);
		// After GOOD is written again, the same click starts a real run, and rejecting its dialog
		// must leave no trained signature behind.
		HeadsetFile.waitFor(() -> screen.trainingRunning);
		ShadowDialog.getLatestDialog().findViewById(R.id.reject).performClick();
		HeadsetFile.waitFor(() -> !screen.trainingRunning);
		assertEquals(0, trained());
	}

	@Test
	public void deadlineWithoutSuccessResetsWithItsMessage() {
		ActivityTraining screen = open("Neutral", "");
		screen.findViewById(R.id.reFooterTrain).performClick();
		HeadsetFile.idle(5000);
		// The wait ensures the run has started before the further idle(15000) lets the deadline
		// pass.
		HeadsetFile.waitFor(() -> screen.progressBar.getProgress() > 0 || screen.progressCount > 0);
		HeadsetFile.idle(15000);
		// The failure toast text must match exactly, including its punctuation. The progress bar
		// is then reset to 0.
		assertEquals("Training neutral failed!.\nYou have to get at least 3 sensors are online at the moment.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(0, screen.progressBar.getProgress());
		HeadsetFile.waitFor(() -> !screen.trainingActive);
	}

	@Test
	public void disconnectedFooterOnlyAsksAndBackClearsAnUntrainedAction() {
		// Pull is made active even though it is never trained, so the back press below has
		// something to clear.
		EmoEngine.setActiveActions(0, MentalCommandAction.MC_PULL.getValue());
		ActivityTraining screen = open("Pull", "");
		HeadsetFile.disconnect();
		screen.findViewById(R.id.reFooterTrain).performClick();
		// While disconnected, the footer click only shows this toast and leaves the guide view
		// visible.
		assertEquals("Please connect your insight first.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.trainingGuide).getVisibility());
		HeadsetFile.connect(GOOD);
		// The action is set active again after reconnecting, before back is pressed. Back must
		// then finish the screen and leave the active-action mask at 0.
		EmoEngine.setActiveActions(0, MentalCommandAction.MC_PULL.getValue());
		screen.findViewById(R.id.btnBack).performClick();
		assertTrue(screen.isFinishing());
		ULongPointer active = EmoEngine.newULongPointer();
		EmoEngine.getActiveActions(0, active);
		assertEquals(0, EmoEngine.getULongPointerValue(active));
	}

	@Test
	public void cancelResetsTheTraining() {
		ActivityTraining screen = open("Push", "");
		screen.findViewById(R.id.reFooterTrain).performClick();
		HeadsetFile.idle(5000);
		screen.findViewById(R.id.trainingCancel).performClick();
		// trainingActive is already false right after the click, whereas aborted is only waited
		// for, since it becomes true later.
		assertTrue(!screen.trainingActive);
		HeadsetFile.waitFor(() -> screen.aborted);
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.trainingCancel).getVisibility());
	}

	@Test
	public void commandEventsReachTheScreenEachWithItsOwnType() {
		List<Integer> types = new ArrayList<>();
		// The listener collects each command event type in arrival order. Start followed by reset
		// must give Started and then Reset, exactly two entries.
		HeadsetFile.connect(GOOD).setCommandListener(types::add);
		EmoEngine.setTrainingAction(0, MentalCommandAction.MC_PUSH);
		EmoEngine.setTrainingControl(0, MentalCommandControl.MC_START);
		EmoEngine.setTrainingControl(0, MentalCommandControl.MC_RESET);
		HeadsetFile.waitFor(() -> types.size() == 2);
		assertEquals(Arrays.asList(MentalCommandEventType.IEE_MentalCommandTrainingStarted.getValue(),
				MentalCommandEventType.IEE_MentalCommandTrainingReset.getValue()), types);
	}
}
