/*
 * Reply for the CDS calculator carrying the calculator terms, an extended-mode flag and an upfront
 * fee, each under its own key in the inherited field store. It reuses the request's TERMS and EXT
 * key strings, adds UPFRONT_FEE, and extends the request base class rather than the response one.
 */
package com.valrivik.shared.message.cdsmodel;

import com.velterio.core.util.BooleanUtils;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

import java.math.BigDecimal;

public class CdsCalculatorReplyMessage extends APIRequestMessage {

    private static final String TERMS = "TERMS";
    private static final String EXT = "EXT";
    private static final String UPFRONT_FEE = "UPFRONT_FEE";

    public void setCdsCalculatorTerms(CdsCalculatorTerms terms) {
        super.setMessageable(TERMS, terms);
    }

    public CdsCalculatorTerms getCdsCalculatorTerms() {
        return (CdsCalculatorTerms) super.getMessageable(TERMS);
    }

    public void setExtendedMode(boolean ext) {
        setBoolean(EXT, ext);
    }

    /**
     * The stored Boolean is passed through BooleanUtils.isTrue, so callers receive a primitive
     * boolean.
     */
    public boolean isExtendedMode() {
        return BooleanUtils.isTrue(getBoolean(EXT));
    }

    /**
     * The fee is kept as a BigDecimal.
     */
    public BigDecimal getUpfrontFee() {
        return getBigDecimal(UPFRONT_FEE);
    }

    public void setUpfrontFee(BigDecimal upfrontFee) {
        setBigDecimal(UPFRONT_FEE, upfrontFee);
    }

}
