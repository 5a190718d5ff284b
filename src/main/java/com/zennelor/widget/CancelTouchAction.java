/*
 * Cancels the owning SignalDialog's dialog in onCancel, then runs SensorTouchBase's own onCancel.
 */
package com.zennelor.widget;

class CancelTouchAction extends SensorTouchBase{
	
	private final SignalDialog dialogOwner;

	CancelTouchAction(SignalDialog dialog) {
		dialogOwner = dialog;
		
	}


	@Override
	public void onCancel() {
		dialogOwner.dialog.cancel();
		super.onCancel();
	}

	

}
