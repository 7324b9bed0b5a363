/*
 * Checks Player's static helpers under Robolectric: startPlayer against an expansion file written
 * by PlayerActivityTest.writeExpansionFile, and getTimeString's formatting of milliseconds.
 */
package com.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rennovex.pro.PlayerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	@Test
	public void startPlayerRefusesASoundThatIsNotInTheExpansionFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PlayerActivityTest.writeExpansionFile(context, "one.mp3");
		// The file holds only one.mp3, so two.mp3 has no entry and startPlayer reports false.
		assertFalse(Player.startPlayer(context, "two.mp3"));
	}

	@Test
	public void startPlayerClosesTheDescriptorWhenItReusesThePlayer() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String obb = PlayerActivityTest.writeExpansionFile(context, "one.mp3", "two.mp3").getCanonicalPath();
		// Gives every data source a 60000 ms length and no preparation delay, so the shadow player
		// can play the fake entries.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		assertTrue(Player.startPlayer(context, "one.mp3"));
		assertTrue(Player.startPlayer(context, "two.mp3"));
		int open = 0;
		// Each /proc/self/fd link resolves to the file it holds open, so after the second start
		// none may point at the obb.
		for(File fd : new File("/proc/self/fd").listFiles()) if(fd.getCanonicalPath().equals(obb)) open++;
		assertEquals(0, open);
	}

	@Test
	public void getTimeStringGivesHoursMinutesAndSeconds() {
		// 3723000 ms is 3723 s, that is 1 h, 2 min and 3 s.
		assertEquals("01:02:03", Player.getTimeString(3723000));
	}
}
