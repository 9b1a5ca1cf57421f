/*
 * Extends AutoAffirmTermsImpl with one AmendTerms value. populate and toMessageAdapter first let
 * the parent handle its own fields, then read or write the amend terms under AMENDTERMS, so one
 * message carries both. toString likewise appends its section after the parent's output.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.AmendTermsImpl;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;

public class AmendAutoAffirmTermsImpl extends AutoAffirmTermsImpl implements AmendAutoAffirmTerms, Messageable {

    private static final String AMENDTERMS = "AMENDTERMS";
    private AmendTerms amendTerms;

    public AmendTerms getAmendTerms() {
        return amendTerms;
    }

    public void setAmendTerms(AmendTerms amendTerms) {
        this.amendTerms = amendTerms;
    }

    @Override
    public void populate(MessageableReader ma) {
        // The parent is restored first, and the amend terms are then read from the same reader.
        super.populate(ma);
        amendTerms = (AmendTerms) ma.getMessageable(AMENDTERMS);
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        // The cast to the concrete AmendTermsImpl class means any other AmendTerms implementation
        // set through setAmendTerms throws ClassCastException here. A null value passes the cast.
        ma.setMessageable(AMENDTERMS, (AmendTermsImpl) amendTerms);
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        // The parent's text is followed by a blank line so the amend section is visually
        // separated.
        result.append(super.toString() + "\n\n");
        result.append("AmendAutoAffirmTermsImpl:\n");
        result.append("---------------\n");
        result.append("\nAmendTerms: ");
        result.append(amendTerms);
        return result.toString();
    }

}
