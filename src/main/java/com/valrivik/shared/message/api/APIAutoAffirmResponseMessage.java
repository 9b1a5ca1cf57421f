/*
 * Response message holding one auto-affirm object, exposed through its interface type.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.java.autoAffirm.AutoAffirmImpl;

public class APIAutoAffirmResponseMessage extends APIResponseMessage {


    private final String AUTOAFFIRM = "AUTOAFFIRM";

    public APIAutoAffirmResponseMessage() {
    }

    public AutoAffirm getAutoAffirm() {
        return (AutoAffirm)this.getMessageable(this.AUTOAFFIRM);
    }

    public void setAutoAffirm(AutoAffirm autoAffirm) {
        // The cast means only an AutoAffirmImpl, or null, can be stored; any other AutoAffirm
        // implementation throws ClassCastException here.
        this.setMessageable(this.AUTOAFFIRM, (AutoAffirmImpl)autoAffirm);
    }
}
