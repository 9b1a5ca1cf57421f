package com.valrivik.api;

import com.valrivik.api.terms.DTCCFilterTerms;
import com.valrivik.api.util.PagedResults;

/**
 * A callback to receive paged DTCC message results.
 */
public interface DTCCCallback {
	/**
	 * The filter terms come back with each page, so one callback instance can tell its requests
	 * apart.
	 */
	public void callbackReceived(DTCCFilterTerms filterTerms, PagedResults results);
}
