/*
 * Checks MAMConstant's preference helpers on empty preferences: each getter's default for an
 * unknown key, that a stored value replaces the default and removing the key restores it, and the
 * colour lookup by resource id.
 */
package com.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rennovex.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MAMConstantTest {

	@Test
	public void helpersGiveTheirDefaultsAndTheColourResource() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(MAMConstant.getPref("key", context));
		assertFalse(MAMConstant.getBooleanValue("key", context));
		assertEquals(MAMConstant.YENI, MAMConstant.getPrefText("key", context));
		assertEquals(0, MAMConstant.getIntPref("key", context));

		// After false is stored, getPref returns it; once the key is removed, the default true
		// comes back.
		MAMConstant.putPref("key", false, context);
		assertFalse(MAMConstant.getPref("key", context));
		MAMConstant.removeKeyPref("key", context);
		assertTrue(MAMConstant.getPref("key", context));

		assertEquals(0xFF669900, MAMConstant.getColor(R.color.holoDarkGreen, context));
	}
}
