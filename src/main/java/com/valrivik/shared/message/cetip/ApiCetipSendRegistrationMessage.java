/*
 * Request carrying one CetipRegistrationTerms object, stored as a Messageable under a single key
 * and cast back when read.
 */
package com.valrivik.shared.message.cetip;

import com.velterio.message.Messageable;
import com.valrivik.api.cetip.CetipRegistrationTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

public class ApiCetipSendRegistrationMessage extends APIRequestMessage {

    private static final String CETIP_REGISTRATION_TERMS = "CetipRegistrationTerms";

    public void setCetipRegistrationTerms(CetipRegistrationTerms registrationTerms) {
        setMessageable(CETIP_REGISTRATION_TERMS, (Messageable) registrationTerms);
    }

    /**
     * The cast throws ClassCastException if another Messageable type was stored under this key.
     */
    public CetipRegistrationTerms getCetipRegistrationTerms() {
        return (CetipRegistrationTerms) getMessageable(CETIP_REGISTRATION_TERMS);
    }
}
