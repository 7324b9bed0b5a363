// Stand-in for the outside PDF view library's listener (a renderer, not rebuilt here).
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

	/** Pages are counted from 1. */
	void onPageChanged(int page, int pageCount);
}
