package com.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.rennovex.pro.PlayerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	@Test
	public void startPlayerRefusesASoundThatIsNotInTheExpansionFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PlayerActivityTest.writeExpansionFile(context, "one.mp3");
		assertFalse(Player.startPlayer(context, "two.mp3"));
	}

	@Test
	public void getTimeStringGivesHoursMinutesAndSeconds() {
		assertEquals("01:02:03", Player.getTimeString(3723000));
	}
}
