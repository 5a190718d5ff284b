/*
 * Reacts to gestures on the profile list. While no headset is connected, a single tap only shows a
 * toast. Once connected, index 0 opens the create-profile dialog, index 1 starts a Guest session,
 * and any later index opens ActivityDetectAction for that profile. Swipes clear or set an item's
 * selected flag, leaving the two fixed items untouched.
 */
package com.zennelor.mentalcommandapp;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.UIntPointer;
import com.zennelor.widget.ListGestureListener;

class ProfileListListener extends ListGestureListener
{
	
	ProfileListListener(ActivityChoosingProfile profile, Context context, ListView listView)
	{
		super(context, listView);
		this.profile = profile;
	}
	
	final ActivityChoosingProfile profile;

	@Override
	public void onItemSingleTap(int index)
	{
		if (!ConnectionManager.connected)
		{
			Toast.makeText(profile.getApplicationContext(),
					"Please connect your insight first.",
					Toast.LENGTH_SHORT).show();
			
		} else {// we are connected here
			// Any selection left by earlier swipes is cleared before the tap is acted on.
			profile.profileManager.getAdapter().clearSelection();
			String name = "";
			// If the adapter cannot give a name for index, the exception is dropped and name stays
			// empty, so tapping a profile item then opens nothing.
			try
			{
				name = profile.profileManager.getAdapter().getItemName(index);
			} catch (Exception e)
			{}
			if (index == 0)
			{// we have selected the new profile button
				profile.showCreateProfileDialog();
			} else if (index == 1) {// Guest
				
				String dir = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/EmoProFile/";
				
				// The stored Guest file, Guest.emu under EmoProFile on external storage, is
				// deleted before the Guest profile is set up.
				profile.deleteProfileFile(dir + "Guest.emu");
				
				UIntPointer buff = EmoEngine.newUIntPointer();
				EmoEngine.getUserId(ConnectionManager.eventBuffer, buff);
				EmoEngine.getUIntPointerValue(buff);
				EmoEngine.deleteUIntPointer(buff);
				
				profile.updateProfile("Guest");
				Intent intent = new Intent(profile,
						ActivityDetectAction.class);
				intent.putExtra("profileName", "Guest");
				// The user id passed on is the static ActivityChoosingProfile.currentUserId, not a
				// value read here.
				intent.putExtra("userID", ActivityChoosingProfile.currentUserId);
				profile.startActivity(intent);
				profile.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
				
			} else {
				// selected a profile item
				
				if (!name.equals("")) {
					Intent intent = new Intent(profile,
							ActivityDetectAction.class);
					intent.putExtra("profileName", name);
					intent.putExtra("userID", ActivityChoosingProfile.currentUserId);
					profile.startActivity(intent);
					profile.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
				}
				
			}
			// The base handling runs only after a tap made while connected, never after the
			// not-connected toast.
			super.onItemSingleTap(index);
		}
		
	}



	@Override
	public void onSwipeLeft(int position)
	{
		// Positions 0 and 1 are the new-profile and Guest items, so swipes on them never change
		// the selection.
		if (position > 1)
		{
			profile.profileManager.getAdapter().setSelected(false, position);
		}
	}

	@Override
	public void onSwipeRight(int position)
	{
		if (position > 1)
		{
			profile.profileManager.getAdapter().setSelected(true, position);
		}
	}

}
