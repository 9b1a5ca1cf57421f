/*
 * Passes a null user to the shared DTCC message lookup, so callers supply only filter terms and a
 * callback.
 */
package com.valrivik.api.java;

import com.valrivik.api.DTCCCallback;
import com.valrivik.api.DTCCManager;
import com.valrivik.api.terms.DTCCFilterTerms;

public class DTCCManagerImpl extends BaseDTCCManagerImpl implements DTCCManager {

    public Integer getDtccMessages(DTCCFilterTerms filterTerms, DTCCCallback callback) {
        return super.getDtccMessages(null, filterTerms, callback);
    }

}
