/*
 * Response message carrying one string stored under the fpml key, which is read and written
 * unchanged.
 */
package com.valrivik.shared.message.sdr;

import com.valrivik.shared.message.api.APIResponseMessage;

public class SdrFpmlEventMessage extends APIResponseMessage {

    public static final String FPML = "fpml";

    public String getFpml() {
        return getString(FPML);
    }

    public void setFpml(String fpml) {
        setString(FPML, fpml);
    }
}
