/*
 * Item-click listener for the headset chooser's device list. It passes the tapped row index to the
 * dialog's engine to connect that device, then dismisses the dialog.
 */
package com.zennelor.widget;

import android.view.View;
import android.widget.AdapterView;

/*** Connects the chosen device and closes the dialog*/
class DeviceClickListener implements AdapterView.OnItemClickListener {
			final HeadsetChooserDialog outerDialog;
	
			DeviceClickListener(HeadsetChooserDialog dialog) {
				outerDialog = dialog;
			}
			
			@Override
			public void onItemClick(AdapterView parent, View view, int index, long time) {
				outerDialog.engine.connectDevice(index);
				outerDialog.dismiss();
			}
		}
