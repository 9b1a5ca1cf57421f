/*
 * Offers a client-scoped message query whose results reach a DTCCCallback, and a trade upload;
 * both return an Integer request ID.
 */
package com.valrivik.api;

import com.valrivik.api.terms.DTCCFilterTerms;
import com.valrivik.api.terms.DtccTradeUploadTerms;

public interface BulkDTCCManager {
	public Integer getDtccMessages(String clientId, DTCCFilterTerms filterTerms, DTCCCallback callback);
	public Integer uploadDtccTrade(String clientId, DtccTradeUploadTerms uploadTerms);
}
