/*
 * Request to the CDS calculator carrying its terms and an extended-mode flag under the keys TERMS
 * and EXT, the same key strings the reply message uses.
 */
package com.valrivik.shared.message.cdsmodel;

import com.velterio.core.util.BooleanUtils;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

public class CdsCalculatorRequestMessage extends APIRequestMessage {

    private static final String TERMS = "TERMS";
    private static final String EXT = "EXT";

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
     * Reads the stored Boolean through BooleanUtils.isTrue to return a primitive boolean.
     */
    public boolean isExtendedMode() {
        return BooleanUtils.isTrue(getBoolean(EXT));
    }
}
