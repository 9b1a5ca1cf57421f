/*
 * Synchronous request carrying one string under the fpml key, stored and returned unchanged; the
 * event message uses the same key name.
 */
package com.valrivik.shared.message.sdr;

import com.valrivik.shared.message.api.APISynchronousRequestMessage;

public class SdrSendFpmlMessage extends APISynchronousRequestMessage {

    public static final String FPML = "fpml";

    public String getFpml() {
        return getString(FPML);
    }

    public void setFpml(String fpml) {
        setString(FPML, fpml);
    }
}
