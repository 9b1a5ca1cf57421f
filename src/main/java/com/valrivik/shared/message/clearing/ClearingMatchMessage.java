/*
 * Request message holding two auto-affirm objects, each under its own key in the inherited store;
 * the two-argument constructor sets both, while the empty constructor leaves them unset.
 */
package com.valrivik.shared.message.clearing;

import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.java.autoAffirm.AutoAffirmImpl;
import com.valrivik.shared.message.api.APIRequestMessage;

public class ClearingMatchMessage extends APIRequestMessage {

    private static final String AA_1 = "AA_1";
    private static final String AA_2 = "AA_2";

    public ClearingMatchMessage() {
    }

    public ClearingMatchMessage(AutoAffirm aa1, AutoAffirm aa2) {
        setClearingSubmissionTerms1(aa1);
        setClearingSubmissionTerms2(aa2);
    }

    public void setClearingSubmissionTerms1(AutoAffirm aa1) {
        // Both setters cast to AutoAffirmImpl, so only that implementation can be stored; any
        // other AutoAffirm type throws ClassCastException.
        setMessageable(AA_1, (AutoAffirmImpl) aa1);
    }

    public AutoAffirm getClearingSubmissionTerms1() {
        return (AutoAffirm) getMessageable(AA_1);
    }

    public void setClearingSubmissionTerms2(AutoAffirm aa2) {
        setMessageable(AA_2, (AutoAffirmImpl) aa2);
    }

    public AutoAffirm getClearingSubmissionTerms2() {
        return (AutoAffirm) getMessageable(AA_2);
    }

}
