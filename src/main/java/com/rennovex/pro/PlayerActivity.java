package com.rennovex.pro;

import android.app.ListActivity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.controller.MainAdapter;
import com.controller.Player;
import com.google.android.vending.expansion.zipfile.APKExpansionSupport;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;
import com.model.MAMConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: it lists the sounds of the main expansion file and plays the one tapped.
 */
public class PlayerActivity extends ListActivity {

	List<String> soundNames = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The channel that Player's notification is posted on.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("media_playback_channel",
					getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
			getSystemService(NotificationManager.class).createNotificationChannel(channel);
		}

		try {
			ZipResourceFile apkExpansion = APKExpansionSupport.getAPKExpansionZipFile(this, MAMConstant.apk_version_code, 0);
			for(ZipResourceFile.ZipEntryRO entry : apkExpansion.getEntriesAt(MAMConstant.EXPANSION_FILE_NAME))
				soundNames.add(entry.mFileName.substring(MAMConstant.EXPANSION_FILE_NAME.length()));
		} catch (IOException e) { e.printStackTrace(); }

		setListAdapter(new MainAdapter(this, soundNames));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String soundName = soundNames.get(position);
		// The row that is playing pauses or resumes; any other stops it and plays its own sound.
		if(Player.mediaPlayer != null && soundName.equals(MAMConstant.play_url)) {
			Player.pausePlayer();
			return;
		}
		Player.stopPlayer(this);
		MAMConstant.play_url = soundName;
		MAMConstant.play_title = soundName;
		Player.cur_position = MAMConstant.getIntPref(soundName, this);
		if(Player.startPlayer(this, soundName)) Player.playerNotification(this);
	}
}
