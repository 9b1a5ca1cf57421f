package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.clearing.MarginRequestTerms;

import java.util.Date;

/**
 * The <code>APIGetMarginRequestMessage</code> class 
 * provides an implementation for the message for a 
 * client to get all the margin records that matches 
 * a specified date.
 * 
 */
public class APIGetMarginRequestMessage extends APISynchronousRequestMessage {

    private static final String MARGINDATE = "MARGINDATE";
    private static final String MARGIN_REQUEST_TERMS = "MARGIN_TERMS";

    /**
     * Public constructor.
     */
    public APIGetMarginRequestMessage() {
    }

    /**
     * This method allows the client to set the date for the margin records search.
     * @param date
     */
    public final void setMarginDate(Date date) {
        super.setDate(MARGINDATE, date);
    }

    /**
     * This method returns the margin date
     * @return Date
     */
    public final Date getMarginDate() {
        return super.getDate(MARGINDATE);
    }

    public void setMarginRequestTerms(MarginRequestTerms requestTerms) {
        // The cast requires the MarginRequestTerms implementation to also be Messageable;
        // otherwise it throws ClassCastException. The date and the terms are stored under separate
        // keys.
        this.setMessageable(MARGIN_REQUEST_TERMS, (Messageable) requestTerms);
    }

    public MarginRequestTerms getMarginRequestTerms() {
        // Null when no terms were set.
        return (MarginRequestTerms)getMessageable(MARGIN_REQUEST_TERMS);
    }
}
