package com.rennovex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.joanzapata.pdfview.PDFView;
import com.model.MAMConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleReaderActivityTest {

	private static SimpleReaderActivity open(String pdfName) {
		Intent intent = new Intent();
		// With a null name, the intent carries no extras.
		if(pdfName != null) intent.putExtra("pdf_name", pdfName).putExtra("pdfTitle", "T");
		return Robolectric.buildActivity(SimpleReaderActivity.class, intent).setup().get();
	}

	private static boolean fullScreen(SimpleReaderActivity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	@Test
	public void opensAtTheSavedPageAndStoresEachPageChange() {
		SimpleReaderActivity activity = open("three_pages.pdf");
		// A first open starts at page 1 of the asset's 3 pages.
		assertEquals("T 1 / 3", activity.getTitle().toString());
		assertEquals("1", MAMConstant.getPrefText("three_pages.pdf", activity));
		assertTrue(fullScreen(activity));

		((PDFView) activity.findViewById(R.id.pdfview)).jumpTo(3);
		assertEquals("3", MAMConstant.getPrefText("three_pages.pdf", activity));
		assertEquals("T 3 / 3", activity.getTitle().toString());

		// A new activity for the same PDF opens at the saved page 3.
		assertEquals("T 3 / 3", open("three_pages.pdf").getTitle().toString());
	}

	@Test
	public void fullScreenIsOffOnceStoredFalse() {
		MAMConstant.putPref(MAMConstant.ST_PDF_READER_FULL_SCREEN, false, RuntimeEnvironment.getApplication());
		// Full screen is on by default, as the first test shows, and off when the preference holds
		// false.
		assertEquals(false, fullScreen(open("three_pages.pdf")));
	}

	@Test
	public void noExtrasOrAMissingFileStoreNothing() {
		open(null);
		open("missing.pdf");
		// Neither a missing extra nor a missing asset writes any preference.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().isEmpty());
	}
}
