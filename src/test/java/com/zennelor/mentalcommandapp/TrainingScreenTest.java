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
import com.zennelor.sdk.ULongPointer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrainingScreenTest {

	@Before
	public void freshHeadset() {
		HeadsetFile.disconnect();
		HeadsetFile.connect(GOOD);
	}

	static long trained() {
		ULongPointer actions = EmoEngine.newULongPointer();
		EmoEngine.getTrainedSignatureActions(0, actions);
		return EmoEngine.getULongPointerValue(actions);
	}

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
		HeadsetFile.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.accept) != null);
		Dialog complete = ShadowDialog.getLatestDialog();
		complete.findViewById(R.id.accept).performClick();
		HeadsetFile.waitFor(() -> "Push".equals(screen.action));
		assertEquals(1, trained());
		assertEquals("Train the Push Command", ((TextView) screen.findViewById(R.id.trainingActionName)).getText().toString());
	}
}
