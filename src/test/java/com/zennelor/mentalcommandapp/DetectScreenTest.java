package com.zennelor.mentalcommandapp;

import static com.zennelor.HeadsetFile.GOOD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennelor.HeadsetFile;
import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.profile.ProfileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetectScreenTest {

	@Before
	public void freshHeadset() {
		new File(Environment.getExternalStorageDirectory(), "EmoProFile").mkdirs();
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
		assertEquals(14, list.getAdapter().getCount());
		ActionItem push = (ActionItem) list.getAdapter().getItem(1);
		assertEquals("Push", push.getName());
		assertEquals("Untrained", push.getStatus());
		assertEquals("Bob", ((TextView) screen.findViewById(R.id.tvProfileName)).getText().toString());
		TextView footer = screen.findViewById(R.id.tvFooter);
		assertEquals("Train", footer.getText().toString());
		screen.findViewById(R.id.reFooterTraining).performClick();
		Intent training = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivityTraining.class.getName(), training.getComponent().getClassName());
		assertEquals("Neutral", training.getStringExtra("action"));
		assertEquals("login", training.getStringExtra("from"));
		screen.findViewById(R.id.tvProfileName).performClick();
		HeadsetFile.idle(0);
		assertTrue(screen.isFinishing());
	}
}
