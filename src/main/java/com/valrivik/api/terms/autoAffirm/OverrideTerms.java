/*
 * Two Boolean override switches, one for fees and one for reference data, each of which may be
 * null.
 */
package com.valrivik.api.terms.autoAffirm;

public interface OverrideTerms {

    Boolean getOverrideFee();

    void setOverrideFee(Boolean overrideFee);

    Boolean getOverrideRefData();

    void setOverrideRefData(Boolean overrideRefData);
}
