package com.rennovex.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.model.MAMConstant;

public class SimpleReaderActivity extends Activity {

	String pdfName = "", pdfTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// enable to fullscreen mode for PDF reader
		if(MAMConstant.getPref(MAMConstant.ST_PDF_READER_FULL_SCREEN, this.getApplicationContext())) {
			// requestWindowFeature must run before setContentView, or Android throws. getPref
			// defaults to true, so fullscreen is on until the setting is stored as false.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// end

		setContentView(R.layout.pdf_reader);

		try {
			PDFView pdfView = findViewById(R.id.pdfview);

			Intent intent = getIntent();
			pdfTitle = intent.getStringExtra("pdfTitle");
			pdfName = intent.getStringExtra("pdf_name");

			//load previous page from preferences
			int defaultPage = 1;
			// Pages are saved under the PDF file name, so each document keeps its own page. An
			// unset key returns YENI, which keeps the default page 1.
			String previousPagePosition = MAMConstant.getPrefText(pdfName, this.getApplicationContext());
			if(previousPagePosition != null && !previousPagePosition.equalsIgnoreCase(MAMConstant.YENI)) {
				// A saved value that is not a number throws here, and the catch below leaves the
				// document unloaded.
				defaultPage = Integer.parseInt(previousPagePosition);
			}
			//end

			pdfView.fromAsset(new String(pdfName))// name of the PDF
											// file residing in assets folder
					.defaultPage(defaultPage) //load previous page or default page
					.showMinimap(false) // hide the minimap
					.enableSwipe(true) // enable horizontal swipe
					.onPageChange(onPageChangeListener) // listener
					.load(); // load the document
		} catch (Exception e) {
			// Missing extras or a bad saved page end here, with only a stack trace and an empty
			// view.
			e.printStackTrace();
		}
	}

	/**
	 * Every page change overwrites the saved page for this file and sets the title, for example
	 * "Title 3 / 120".
	 */
	OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

		/**
		 * Called when the current page changes
		 *
		 * @param page
		 *            current page
		 * @param pageCount
		 *            total number of pages
		 */
		@Override
		public void onPageChanged(int page, int pageCount) {

			//store the page position into preferences
			MAMConstant.putPrefText(pdfName, String.valueOf(page), getApplicationContext());

			SimpleReaderActivity.this.setTitle(String.format("%s %s / %s", pdfTitle, page, pageCount));
		}
	};
}
