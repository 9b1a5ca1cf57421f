package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.MisclearTermsImpl;

/**
 * This message is used to contain the misclear terms information when a misclear request
 * is made from the client.
 * 
 */
public class APIMisclearMessage extends APIRequestMessage {
    /**
     * This key holds the misclear terms, which are stored as a messageable and read back as
     * MisclearTermsImpl.
     */
    private static final String MISCLEARTERMSIMPL = "MisclearTermsImpl";

    public void setMisclearTerms(final MisclearTermsImpl misclearTerms) {
        super.setMessageable(MISCLEARTERMSIMPL, misclearTerms);
    }

    public MisclearTermsImpl getMisclearTerms() {
        return (MisclearTermsImpl) super.getMessageable(MISCLEARTERMSIMPL);
    }
}
