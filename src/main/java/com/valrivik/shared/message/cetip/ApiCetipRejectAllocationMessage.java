/*
 * Request carrying one CetipRejectAllocationTerms object, stored as a Messageable under a single
 * key and cast back when read.
 */
package com.valrivik.shared.message.cetip;

import com.velterio.message.Messageable;
import com.valrivik.api.cetip.CetipRejectAllocationTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

public class ApiCetipRejectAllocationMessage extends APIRequestMessage {

    private static final String CETIP_REJECT_ALLOCATION_TERMS = "CetipRejectAllocationTerms";

    public void setCetipRejectAllocationTerms(CetipRejectAllocationTerms rejectAllocationTerms) {
        setMessageable(CETIP_REJECT_ALLOCATION_TERMS, (Messageable) rejectAllocationTerms);
    }

    /**
     * The cast throws ClassCastException if another Messageable type was stored under this key.
     */
    public CetipRejectAllocationTerms getCetipRejectAllocationTerms() {
        return (CetipRejectAllocationTerms) getMessageable(CETIP_REJECT_ALLOCATION_TERMS);
    }
}
