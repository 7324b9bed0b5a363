/*
 * Controls one shared MediaPlayer kept in static state, which plays sound entries read from the
 * APK expansion zip. startPlayer creates the player on first use, or resets and reuses it, then
 * points it at a zip entry and seeks to cur_position. pausePlayer toggles between pausing and
 * resuming. stopPlayer saves the position in preferences under play_url and releases the player,
 * so the next startPlayer builds a new one. getTimeString formats milliseconds for display, and
 * playerNotification posts an ongoing notification that reopens PlayerActivity.
 */
package com.controller;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.rennovex.pro.PlayerActivity;
import com.rennovex.pro.R;
import com.google.android.vending.expansion.zipfile.APKExpansionSupport;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;
import com.model.MAMConstant;

import java.io.IOException;

public class Player {

	/**
	 * Millisecond offset that startPlayer seeks to before starting; 0 or less starts from the
	 * beginning.
	 */
	public static int cur_position = 0;
	public static MediaPlayer mediaPlayer;

	/**
	 * Pauses while playing and resumes otherwise; does nothing when no player exists.
	 */
	public static void pausePlayer() {
		if(mediaPlayer!=null && mediaPlayer.isPlaying()) mediaPlayer.pause();
		else if(mediaPlayer!=null) mediaPlayer.start();
	}
	
	public static void stopPlayer(Context context) {
		if(mediaPlayer!=null) {
			try {
				// The position is read before stop and release, because a released player can no
				// longer report it; any exception here is logged and release still happens.
				int currentPosition = mediaPlayer.getCurrentPosition();
				MAMConstant.putIntPref(MAMConstant.play_url, currentPosition, context);
			} catch (Exception e) { e.printStackTrace(); }
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			// Clearing the field sends the next startPlayer into its creation branch.
			mediaPlayer = null;
		}
	}



	public static boolean startPlayer(Context context, String soundName)
	{
		boolean result = true;
		String curAKName = MAMConstant.EXPANSION_FILE_NAME + soundName;
		try {

			if(mediaPlayer == null)	{
				// Opens the main expansion file for apk_version_code; the patch version 0 means no
				// patch file is consulted.
				ZipResourceFile apkExpansion = APKExpansionSupport.getAPKExpansionZipFile(context, MAMConstant.apk_version_code, 0);
				AssetFileDescriptor afd = apkExpansion.getAssetFileDescriptor(curAKName);

				if(afd != null) {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					// prepare() blocks until the source is ready; seekTo and start are only valid
					// after it.
					mediaPlayer.prepare();
					if(cur_position > 0) mediaPlayer.seekTo(cur_position);
					mediaPlayer.start();
				}
				else result = false;

			}
			else {
				// reset() returns the existing player to its idle state so that a new data source
				// can be set on it.
				mediaPlayer.reset();
				ZipResourceFile apkExpansion = APKExpansionSupport.getAPKExpansionZipFile(context, MAMConstant.apk_version_code, 0);
				AssetFileDescriptor afd = apkExpansion.getAssetFileDescriptor(curAKName);

				if(afd != null) {
					mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					mediaPlayer.prepare();
					if(cur_position > 0) mediaPlayer.seekTo(cur_position);
					mediaPlayer.start();
				}
				else result = false;
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only a missing zip entry yields false; an IllegalStateException or IOException thrown
		// during setup is logged and leaves result true.
		return result;
	}

	/**
	 * Splits millis into whole hours, minutes and seconds, each padded to two digits. Example:
	 * 3725000 ms gives 1 hour with 125000 left, then 2 minutes with 5000 left, then 5 seconds, so
	 * "01:02:05".
	 */
	public static String getTimeString(long millis) {
	    StringBuffer buf = new StringBuffer();
	
	    int hours = (int) (millis / (1000 * 60 * 60));
	    int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
	    int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
	    buf.append(String.format("%02d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
	    return buf.toString();
	}

	public static void playerNotification(Context context) {
		Context applicationContext = context.getApplicationContext();

		Intent intent = new Intent(context, PlayerActivity.class);
		// SINGLE_TOP together with CLEAR_TOP brings an existing PlayerActivity forward instead of
		// stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

		// FLAG_UPDATE_CURRENT updates a matching PendingIntent with request code 0 if one already
		// exists, rather than making another.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "media_playback_channel");
		builder.setColor(ContextCompat.getColor(applicationContext, R.color.holoDarkGreen))
				.setSmallIcon(R.mipmap.ic_launcher)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setOnlyAlertOnce(true)
				.setContentIntent(pendingIntent)
				.setWhen(System.currentTimeMillis())
				.setContentTitle(MAMConstant.play_title)
				.setContentText(context.getResources().getString(R.string.app_name))
				.setOngoing(true)
				.setAutoCancel(false);

		// Posting under the fixed not_id replaces any earlier notification with that id, so
		// repeated calls update one ongoing notification.
		notificationManager.notify(MAMConstant.not_id, builder.build());
	}
}
