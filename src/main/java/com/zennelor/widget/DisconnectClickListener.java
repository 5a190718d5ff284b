/*
 * Button listener that asks the headset chooser dialog's engine to disconnect, and leaves the
 * dialog open.
 */
package com.zennelor.widget;

import android.view.View;

/** Click listener that disconnects the device*/
class DisconnectClickListener implements View.OnClickListener {

	final HeadsetChooserDialog outerDialog;

	DisconnectClickListener(HeadsetChooserDialog dialog) {
		outerDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		outerDialog.engine.disconnectDevice();
	}
}
