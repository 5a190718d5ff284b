/*
 * Dismisses the owning SignalDialog's dialog in onCancel, then runs SensorTouchBase's own
 * onCancel.
 */
package com.zennelor.widget;

class DismissTouchAction extends SensorTouchBase{
	
	private final SignalDialog dialogOwner;

	DismissTouchAction(SignalDialog dialog) {
		dialogOwner = dialog;
		
	}


	@Override
	public void onCancel() {
		dialogOwner.dialog.dismiss();
		super.onCancel();
	}

	

}
