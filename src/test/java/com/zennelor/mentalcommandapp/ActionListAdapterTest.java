/*
 * Builds ActionListAdapter over one ActionItem per entry of ActionItem.ACTION_NAMES, each given a
 * chosen status. It checks the rules for activating, expanding and training rows through returned
 * values, toasts and the "action" extra of the next started activity.
 */
package com.zennelor.mentalcommandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActionListAdapterTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ArrayList<ActionItem> items = new ArrayList<>();
	private ActionListAdapter adapter;

	/** Rows with the given statuses ("T" trained, "A" trained and active, "U" untrained). */
	private void rows(String statuses) {
		ConnectionManager.getInstance(activity);
		for (int i = 0; i < ActionItem.ACTION_NAMES.length; i++) {
			ActionItem item = new ActionItem();
			item.setName(ActionItem.ACTION_NAMES[i]);
			// Positions past the string's end are untrained, so "TT" marks only the first two rows
			// trained.
			char status = i < statuses.length() ? statuses.charAt(i) : 'U';
			item.setStatus(status == 'U' ? "Untrained" : "Trained");
			item.setActive(status == 'A');
			items.add(item);
		}
		adapter = new ActionListAdapter(activity, R.layout.itemtrain, items);
	}

	private String startedAction() {
		// getNextStartedActivity removes the intent it returns, so each call sees only activities
		// started since the previous call.
		android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getStringExtra("action");
	}

	@Test
	public void neutralComesFirstAndAtMostFourAreActive() {
		rows("U");
		// Neutral sits at position 0; until it is trained, no other row can be toggled.
		assertTrue(!adapter.toggleAction(1));
		assertEquals("Please train the Neutral action first!", ShadowToast.getTextOfLatestToast());
		assertNull(startedAction());
		assertTrue(adapter.toggleAction(0));
		assertEquals("Neutral", startedAction());
		// rows appends to items, so the list is cleared before each new set of rows is built.
		items.clear();
		rows("TAAAAT");
		// Four rows are already active, so an untrained row is refused with the limit toast.
		assertTrue(!adapter.toggleAction(6));
		assertEquals("You can only active 4 actions at the same time!", ShadowToast.getTextOfLatestToast());
		// A trained but inactive row is refused too and stays inactive.
		assertTrue(!adapter.toggleAction(5));
		assertNull(startedAction());
		assertTrue(!items.get(5).isActive());
		adapter.toggleAction(1);
		assertTrue(!items.get(1).isActive());
		// With row 1 deactivated only three remain active, so untrained row 7 now starts its
		// training.
		assertTrue(adapter.toggleAction(7));
		assertEquals("Rotate Left", startedAction());
	}

	@Test
	public void swipeExpandsOnlyTrainedRows() {
		rows("TT");
		adapter.selectAction(2);
		assertTrue(!items.get(2).isExpanded());
		adapter.selectAction(1);
		assertTrue(items.get(1).isExpanded());
		adapter.clearSelections(1);
		assertTrue(!items.get(1).isExpanded());
	}

	@Test
	public void trainButtonFollowsItsRules() {
		rows("U");
		// Untrained Neutral blocks training on row 2, while row 0 itself opens training.
		new TrainButtonClickListener(adapter, 2).onClick(null);
		assertNull(startedAction());
		new TrainButtonClickListener(adapter, 0).onClick(null);
		assertEquals("Neutral", startedAction());
		items.clear();
		rows("TT");
		new TrainButtonClickListener(adapter, 5).onClick(null);
		assertEquals("Lift", startedAction());
		items.clear();
		rows("TAAAAU");
		// With four active, untrained row 5 opens nothing, and active row 2 gets the deactivate
		// toast instead of training.
		new TrainButtonClickListener(adapter, 5).onClick(null);
		assertNull(startedAction());
		new TrainButtonClickListener(adapter, 2).onClick(null);
		assertEquals("Please deactivate another action!", ShadowToast.getTextOfLatestToast());
		assertNull(startedAction());
	}
}
