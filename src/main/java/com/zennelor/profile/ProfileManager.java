/*
 * Keeps the user's saved engine profiles as .emu files in one external-storage folder and mirrors
 * their names into a ProfileAdapter. reloadProfiles rebuilds the list from a directory scan, and
 * createProfile writes the engine's current user profile to a new file. loadProfile hands a file
 * back to the engine, and deleteProfile removes both the file and the name. User ids come from
 * ConnectionManager.eventBuffer, so they reflect the event the engine thread read last.
 */
package com.zennelor.profile;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.ListView;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.mentalcommandapp.ActivityChoosingProfile;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.UIntPointer;

import java.io.File;
import java.util.ArrayList;

public class ProfileManager {

    public Context context;
    private int currentUserId;
    private String profileDir;
    private ArrayList profileNames;
    public ProfileAdapter adapter;

    public ProfileManager(Context context, int currentUserId) {
        this.context = context;
        this.currentUserId = currentUserId;
        adapter = new ProfileAdapter(this);
        profileNames = new ArrayList();
        // Every profile path is this folder, then the profile name, then .emu.
        profileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/EmoProFile/";
        reloadProfiles();
    }

    private ArrayList scanProfileDir(String directory) {
        ArrayList names = new ArrayList();
        File file = new File(directory);

        // A missing folder, or a path that is a plain file, gives an empty list.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Keeps only files ending in .emu whose name is longer than the extension, then
                // strips the four extension characters: alice.emu becomes alice.
                if (files[i].isFile()
                    && files[i].getName().endsWith(".emu")
                    && files[i].getName().length() > 4
                    ) {
                    String fileName = files[i].getName();
                    names
                        .add(fileName.substring(0, fileName.length() - 4));
                }
            }
        }
        return names;
    }

    public ArrayList getProfileNames() {
        try {
            // Any exception, such as listFiles returning null, leaves the previous list in place.
            profileNames = scanProfileDir(profileDir);
        } catch (Exception e) {
            // keep the previous list on failure
        }
        return profileNames;
    }

    public void onProfileSelected(String name) {
    }

    public void bindAdapter(ListView lvProfile, ProfileAdapter adapter) {
        if (lvProfile != null) {
            lvProfile.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public void clearProfileNames() {
        profileNames.clear();
    }

    public void createProfile(String newProfileName) {
        UIntPointer userIDPointer = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, userIDPointer);
        // Loads the base profile into the shared profileHandle, then reads its size so the byte
        // array below can be allocated to fit.
        EmoEngine.getBaseProfile(ConnectionManager.profileHandle);
        UIntPointer userProfileSizePointer = EmoEngine.newUIntPointer();
        EmoEngine.getUserProfileSize(ConnectionManager.profileHandle, userProfileSizePointer);

        long userId = EmoEngine.getUIntPointerValue(userIDPointer);
        long userProfileSize = EmoEngine.getUIntPointerValue(userProfileSizePointer);
        // Both values are copied out before their pointers are freed.
        EmoEngine.deleteUIntPointer(userProfileSizePointer);
        EmoEngine.deleteUIntPointer(userIDPointer);

        byte[] userProfile = new byte[(int) userProfileSize];
        EmoEngine.getUserProfileBytes(ConnectionManager.profileHandle, userProfile, userProfileSize);

        // the profile is only saved once it was set successfully
        if (EmoEngine.setUserProfile(userId, userProfile, userProfileSize) == EmoEngine.edkOk
                && EmoEngine.saveUserProfile(userId, profileDir + newProfileName + ".emu") == EmoEngine.edkOk) {
            // Only the exact name Guest is saved to disk without being added, because
            // reloadProfiles already lists Guest at a fixed row.
            if (!newProfileName.equals("Guest")) {
                profileNames.add(newProfileName);
                adapter.addItem(newProfileName);
                adapter.notifyDataSetChanged();
            }
            Log.e("Profile", "create new user ok");
        }
    }

    /**
     * Returns the engine's result code; EmoEngine.edkOk means the profile was loaded.
     */
    public int loadProfile(String selectedProfile) {
        UIntPointer userIDPointer = EmoEngine.newUIntPointer();
        EmoEngine.getUserId(ConnectionManager.eventBuffer, userIDPointer);
        long userId = EmoEngine.getUIntPointerValue(userIDPointer);
        EmoEngine.deleteUIntPointer(userIDPointer);
        return EmoEngine.loadUserProfile(userId, profileDir + selectedProfile + ".emu");
    }

    public ProfileAdapter getAdapter() {
        return adapter;
    }

    public void reloadProfiles() {
        adapter.clearItems();
        clearProfileNames();
        // Row 0 is the new-profile entry and row 1 is Guest, so scanned names start at row 2; a
        // saved Guest file, in any letter case, is not listed twice.
        adapter.insertItem(0, "+ New Profile");
        adapter.insertItem(1, "Guest");
        if (getProfileNames().size() > 0) {
            for (int i = 0; i < profileNames.size(); i++) {
                if (!((String) profileNames.get(i)).equalsIgnoreCase("Guest")) {
                    adapter.addItem((String) profileNames.get(i));
                }
            }

        }
        // Binds only when ActivityChoosingProfile.profileListView is not null.
        bindAdapter(ActivityChoosingProfile.profileListView, adapter);
    }

    public void deleteProfile(String profile) {
        deleteProfileFile(profileDir + profile + ".emu");
        // The adapter drops its own row in removeItem; this only keeps profileNames in step.
        profileNames.remove(profile);
    }

    public void deleteProfileFile(String filePath) {
        try {
            File file = new File(filePath);
            file.delete();
            Log.e("Profile", "deleteUserProfileFile ok");
        } catch (Exception e) {
            Log.e("Profile", "deleteUserProfileFile err: " + e.toString());
        }
    }

    /**
     * Rebuilds the list from disk, then appends profileName as one more row.
     */
    public void selectProfile(String profileName) {
        reloadProfiles();
        adapter.addItem(profileName);
        adapter.notifyDataSetChanged();
    }


}
