/*
 * Touch listener for a ListView that passes every event to a GestureDetector. The swipe and tap
 * callbacks are empty, so a subclass overrides the ones it needs.
 */
package com.zennelor.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ListGestureListener implements View.OnTouchListener {
	
	private GestureDetector gestureDetector;
	private Context context;
	/**
	 * Package-visible so ListGestureDetectorListener can map touch points to rows.
	 */
	ListView listView;
	
	public ListGestureListener(Context context,ListView lv) {
		gestureDetector = new GestureDetector(context, new ListGestureDetectorListener(this));
		this.context = context;
		listView = lv;
	}
	
	public void onSwipeLeft(int index) {		
	}
	
	public void onSwipeUp() {		
	}
	
	public void onSwipeDown() {		
	}
	
	public void onSwipeRight(int index) {		
	}

	public void onItemSingleTap(int index) {		
	}
	

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns the detector's result, which is true on every down event because onDown returns
		// true.
		return gestureDetector.onTouchEvent(event);
	}
	
	

}
