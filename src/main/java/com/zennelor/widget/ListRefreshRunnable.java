/*
 * Refreshes the chooser dialog's lists, then schedules the dialog's refreshTask on refreshHandler
 * 100 ms later.
 */
package com.zennelor.widget;

	class ListRefreshRunnable implements Runnable {
		final HeadsetChooserDialog outerDialog;
		
		ListRefreshRunnable(HeadsetChooserDialog dialog) {
			outerDialog = dialog;
		}
		
		@Override
		public void run() {
			outerDialog.refreshLists();
			//refresh again in 100ms
			outerDialog.refreshHandler.postDelayed(outerDialog.refreshTask,100);
		}		
	}
