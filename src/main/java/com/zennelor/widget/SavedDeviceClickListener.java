/*
 * Item-click listener for the saved-device list. It passes the tapped index to the engine's
 * connectSavedDevice, then dismisses the chooser dialog.
 */
package com.zennelor.widget;

import android.view.View;
import android.widget.AdapterView;

/** Connects the chosen saved device and closes the dialog*/
	class SavedDeviceClickListener implements AdapterView.OnItemClickListener {
		final HeadsetChooserDialog outerDialog;
		
		SavedDeviceClickListener(HeadsetChooserDialog dialog) {
			outerDialog = dialog;
		}
		
		@Override
		public void onItemClick(AdapterView parent, View view, int index, long time) {
			outerDialog.engine.connectSavedDevice(index);
			outerDialog.dismiss();
		}
	}
