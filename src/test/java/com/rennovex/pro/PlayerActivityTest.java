/*
 * Drives PlayerActivity end to end under Robolectric. writeExpansionFile builds an expansion file
 * of stored entries, the activity is launched, and taps on its list are simulated. The main test
 * follows one sound through play and pause, then a switch to another sound and back, checking the
 * notification, the position saved for the first sound and the resume from it. writeExpansionFile
 * is static and public so PlayerTest can reuse it.
 */
package com.rennovex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.controller.Player;
import com.model.MAMConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	/**
	 * Gives the host its external storage, where the obb folder lies, and writes the main
	 * expansion file there with one stored entry per sound under EXPANSION_FILE_NAME; it returns
	 * that file.
	 */
	public static File writeExpansionFile(Context context, String... soundNames) throws Exception {
		ShadowEnvironment.addExternalDir("sdcard");
		// The name follows the main.<version>.<package>.obb form that APKExpansionSupport opens in
		// the obb folder.
		File obb = new File(context.getObbDir(), "main.2.com.rennovex.pro.obb");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
			for(String soundName : soundNames) {
				byte[] data = soundName.getBytes();
				CRC32 crc = new CRC32();
				crc.update(data);
				// The prefix lets getEntriesAt find the entry, and PlayerActivity strips it again
				// for the row's name.
				ZipEntry entry = new ZipEntry(MAMConstant.EXPANSION_FILE_NAME + soundName);
				// ZipResourceFile keeps only STORED entries, and ZipOutputStream needs the size
				// and CRC set before a STORED entry is put.
				entry.setMethod(ZipEntry.STORED);
				entry.setSize(data.length);
				entry.setCrc(crc.getValue());
				zip.putNextEntry(entry);
				zip.write(data);
			}
		}
		return obb;
	}

	private static PlayerActivity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
	}

	private static void tap(ListView list, int position) {
		// Reaches onListItemClick with the given position; the row view is not needed.
		list.performItemClick(null, position, position);
	}

	@Test
	public void listsPlaysPausesAndResumesTheSounds() throws Exception {
		writeExpansionFile(RuntimeEnvironment.getApplication(), "one.mp3", "two.mp3");
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		PlayerActivity activity = launch();
		ListView list = activity.getListView();
		assertEquals(2, list.getCount());
		TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.textView1MP3Name);
		assertEquals("two.mp3", row.getText().toString());

		// Nothing is playing yet, so this starts one.mp3 and posts its notification.
		tap(list, 0);
		assertTrue(Player.mediaPlayer.isPlaying());
		NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(notificationManager).getNotification(MAMConstant.not_id);
		assertEquals("one.mp3", notification.extras.getString(Notification.EXTRA_TITLE));
		// The channel created in onCreate is named after the app.
		assertEquals("Rennovex Pro", notificationManager.getNotificationChannel(notification.getChannelId()).getName());
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());

		// Advancing the clock 3 s moves the playing sound to 3000 ms.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// This is the same row as the playing sound, so it pauses.
		tap(list, 0);
		assertFalse(Player.mediaPlayer.isPlaying());

		// While the player is paused its position stays at 3000 ms; ASSERT then fails the test on
		// any call the paused player does not allow.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		shadowOf(Player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		tap(list, 1);
		// Switching away stored one.mp3's position as 3000, not 5000.
		assertEquals(3000, MAMConstant.getIntPref("one.mp3", activity));
		assertTrue(Player.mediaPlayer.isPlaying());

		tap(list, 0);
		// Tapping row 0 again reads back 3000 as the start position, and idling runs the pending
		// work before the check.
		ShadowLooper.idleMainLooper();
		assertEquals(3000, Player.mediaPlayer.getCurrentPosition());
	}

	@Test
	public void noExpansionFileGivesAnEmptyList() {
		ShadowEnvironment.addExternalDir("sdcard");
		// Storage exists but no file is written, so no entries are added and the list is empty.
		assertEquals(0, launch().getListView().getCount());
	}
}
