/*
 * Carries two override flags, one for fees and one for reference data, and moves them to and from
 * a message under two fixed keys.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.autoAffirm.OverrideTerms;

public class OverrideTermsImpl implements OverrideTerms, Messageable {

    private static final String OVERRIDE_FEE = "OVERRIDE_FEE";
    private static final String OVERRIDE_REFDATA = "OVERRIDE_REFDATA";

    /**
     * Boxed Boolean fields start null and stay null until set or populated; unboxing a null getter
     * result into a boolean throws NullPointerException.
     */
    private Boolean overrideFee;
    private Boolean overrideRefData;

    public Boolean getOverrideFee() {
        return overrideFee;
    }

    public void setOverrideFee(Boolean overrideFee) {
        this.overrideFee = overrideFee;
    }

    public Boolean getOverrideRefData() {
        return overrideRefData;
    }

    public void setOverrideRefData(Boolean overrideRefData) {
        this.overrideRefData = overrideRefData;
    }

    public void populate(MessageableReader ma) {
        overrideFee = ma.getBoolean(OVERRIDE_FEE);
        overrideRefData = ma.getBoolean(OVERRIDE_REFDATA);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setBoolean(OVERRIDE_FEE, overrideFee);
        ma.setBoolean(OVERRIDE_REFDATA, overrideRefData);
    }
}
