/*
 * Holds the reject code and free-text reason for a rejected trade and moves them to and from a
 * message under the REJECT_CODE and REJECT_REASON keys. The writer and reader methods use the same
 * keys, so a populate call on a message written by toMessageAdapter restores both fields.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.RejectTerms;
import com.valrivik.shared.enumtype.RejectCodeEnum;

/**
 * The RejectCode for a Rejected trade.
 */
public class RejectTermsImpl implements RejectTerms, Messageable {

    /**
     * Message keys shared by toMessageAdapter and populate; the two must stay equal for a round
     * trip to work.
     */
    public static String REJECT_CODE = "REJECT_CODE";
    public static String REJECT_REASON = "REJECT_REASON";

    private String rejectReason;
    private RejectCodeEnum rejectCode;

    public RejectCodeEnum getRejectCode() {
        return rejectCode;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectCode(RejectCodeEnum code) {
        rejectCode = code;
    }

    public void setRejectReason(String reason) {
        rejectReason = reason;
    }


    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(REJECT_REASON, rejectReason);
        // The code travels as a labeled enum and is read back with RejectCodeEnum.class as the
        // target type.
        ma.setLabeledEnum(REJECT_CODE, rejectCode);
    }

    public void populate(MessageableReader ma) {
        // The read order differs from the write order, which is harmless because each value is
        // looked up by key.
        rejectCode = ma.getLabeledEnum(REJECT_CODE, RejectCodeEnum.class);
        rejectReason = ma.getString(REJECT_REASON);
    }

    public String toString() {
        return "Reject Terms: rejectCode=" + rejectCode + ", rejectReason=" + rejectReason;
    }
}
