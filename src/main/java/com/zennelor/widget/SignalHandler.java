/*
 * Cancels the owning SignalDialog's dialog when it receives message code 1, which
 * SignalDialog.onScroll sends. Other codes are ignored, and a null dialog is skipped.
 */
package com.zennelor.widget;

import android.os.Handler;
import android.os.Message;

class SignalHandler extends Handler{
	private final SignalDialog dialogOwner;

	SignalHandler(SignalDialog dialog) {
		dialogOwner = dialog;
		
	}


	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if(dialogOwner.dialog != null){
				dialogOwner.dialog.cancel();
			}
			break;

		default:
			break;
		}
	}

}
