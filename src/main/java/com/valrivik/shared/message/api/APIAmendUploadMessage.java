/*
 * Request message for an amend upload. It holds the amend upload terms and the requesting client's
 * user name as two keyed entries in the inherited message.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.AmendUploadTermsImpl;

public class APIAmendUploadMessage extends APIRequestMessage {
    public static final String TERMS = "TERMS";
    private static final String REQUESTING_USER = "REQUESTING_USER";

    public APIAmendUploadMessage() {
    }

    public AmendUploadTermsImpl getTerms() {
        // The literal key matches the public TERMS constant; keep the two equal if either one
        // changes.
        return (AmendUploadTermsImpl)this.getMessageable("TERMS");
    }

    public void setTerms(AmendUploadTermsImpl amendUploadTerms) {
        this.setMessageable("TERMS", amendUploadTerms);
    }

    public String getClientUserName() {
        return this.getString(REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        this.setString(REQUESTING_USER, clientUserName);
    }
}
