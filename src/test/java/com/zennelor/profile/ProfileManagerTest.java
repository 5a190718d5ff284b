/*
 * Checks which entries ProfileManager lists from the EmoProFile folder in external storage. With
 * no files there, the adapter has 2 rows. After a directory named folder.emu and the files
 * Ann.emu, .emu, notes.txt and guest.emu are created, only Ann is added after "+ New Profile" and
 * "Guest". Removing row 2 deletes Ann.emu from disk and brings the count back to 2.
 */
package com.zennelor.profile;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {

	@Test
	public void onlyNamedEmuFilesAreListedAfterTheFixedRows() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "EmoProFile");
		ProfileManager missing = new ProfileManager(RuntimeEnvironment.getApplication(), -1);
		assertEquals(2, missing.getAdapter().getCount());
		// mkdirs also creates EmoProFile itself, which the files below need. The .emu name is on a
		// directory so that the test can check directories are not listed.
		new File(dir, "folder.emu").mkdirs();
		for (String name : new String[] {"Ann.emu", ".emu", "notes.txt", "guest.emu"}) {
			new File(dir, name).createNewFile();
		}
		ProfileManager manager = new ProfileManager(RuntimeEnvironment.getApplication(), -1);
		assertEquals(Arrays.asList("+ New Profile", "Guest", "Ann"), Arrays.asList(
				manager.getAdapter().getItemName(0), manager.getAdapter().getItemName(1), manager.getAdapter().getItemName(2)));
		assertEquals(3, manager.getAdapter().getCount());
		manager.getAdapter().removeItem(2);
		assertEquals(false, new File(dir, "Ann.emu").exists());
		assertEquals(2, manager.getAdapter().getCount());
	}
}
