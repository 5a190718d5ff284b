/*
 * Cancels the Bluetooth requirement dialog that owns it, which also fires any cancel listener set
 * on that dialog.
 */
package com.zennelor.widget;

import android.view.View;

/*** Click listener that cancels the dialog*/
class DismissClickListener implements View.OnClickListener {

	final BluetoothRequirementDialog outer;

	DismissClickListener(BluetoothRequirementDialog dialog) {
		outer = dialog;
	}

	@Override
	public void onClick(View view) {
		outer.dialog.cancel();
	}

}
