/*
 * Declares a rejection as a code from RejectCodeEnum paired with a free-text reason.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.RejectCodeEnum;

public interface RejectTerms {

    RejectCodeEnum getRejectCode();

    void setRejectCode(RejectCodeEnum rejectCode);

    String getRejectReason();

    void setRejectReason(String rejectReason);

}
