/*
 * Turns gestures on the detect screen's action list into changes on the shared action adapter,
 * each addressed by the row position reported by the base gesture listener.
 */
package com.zennelor.mentalcommandapp;

import android.content.Context;
import android.widget.ListView;

import com.zennelor.widget.ListGestureListener;

class DetectListController extends ListGestureListener
{
	final ActivityDetectAction activity;

	DetectListController(ActivityDetectAction activity, Context context, ListView listView)
	{
		super(context, listView);
		this.activity = activity;
	}

	@Override
	public void onItemSingleTap(int position)
	{
		// toggleAction is called for its effect; its result does not change what follows.
		this.activity.actionAdapter.toggleAction(position);
		// Base tap handling runs only after the adapter has toggled the row.
		super.onItemSingleTap(position);
	}

	@Override
	public void onSwipeLeft(int position)
	{
		// Left swipe selects the row and, unlike a tap, skips base handling.
		this.activity.actionAdapter.selectAction(position);
	}

	@Override
	public void onSwipeRight(int position)
	{
		// Right swipe clears selections, again without base handling.
		this.activity.actionAdapter.clearSelections(position);
	}
}
