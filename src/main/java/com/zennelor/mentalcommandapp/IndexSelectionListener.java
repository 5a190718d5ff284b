package com.zennelor.mentalcommandapp;

/**
 * Callback that receives the index of a selected item.
 */
public interface IndexSelectionListener
{
	void onIndexSelected(int index);
}
