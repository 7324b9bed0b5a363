// Stand-in for the outside PDF view library (a renderer, not rebuilt here): it opens a PDF from
// the app's assets, counts its pages with PDFBox and reports page changes. It draws nothing.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

	private int pageCount;
	private OnPageChangeListener onPageChangeListener;

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromAsset(String assetName) {
		return new Configurator(assetName);
	}

	/** Shows the given page, counted from 1, as a swipe of the user's does. */
	public void jumpTo(int page) {
		if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
	}

	public class Configurator {

		private final String assetName;
		private int defaultPage = 1;

		private Configurator(String assetName) {
			this.assetName = assetName;
		}

		public Configurator defaultPage(int page) {
			defaultPage = page;
			return this;
		}

		public Configurator showMinimap(boolean showMinimap) {
			return this;
		}

		public Configurator enableSwipe(boolean enableSwipe) {
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener listener) {
			onPageChangeListener = listener;
			return this;
		}

		public void load() throws IOException {
			try (InputStream in = getContext().getAssets().open(assetName);
					PDDocument document = Loader.loadPDF(in.readAllBytes())) {
				pageCount = document.getNumberOfPages();
			}
			jumpTo(defaultPage);
		}
	}
}
