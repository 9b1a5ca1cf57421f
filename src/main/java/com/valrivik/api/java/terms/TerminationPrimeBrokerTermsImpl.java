/*
 * Extends the termination terms with the prime broker's legal entity short name as one extra
 * string. toMessageAdapter and populate call the superclass first and then handle this field under
 * its own key, and toString adds one line after the superclass text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.TerminationPrimeBrokerTerms;

/**
 * TerminationTerms that additionally carry the prime broker.
 */
@Deprecated
public class TerminationPrimeBrokerTermsImpl extends TerminationTermsImpl implements TerminationPrimeBrokerTerms {

    /**
     * Same key text as in the single-name prime broker class, so both variants store the prime
     * broker under one name.
     */
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";

    /**
     * The short name of the prime broker, if applicable.
     */
    private String primeBroker;

    public TerminationPrimeBrokerTermsImpl() {
        super();
    }

    public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    public String getPrimeBroker() {
        return primeBroker;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        // Inherited termination fields are written first; the prime broker key is added to the
        // same message afterwards.
        super.toMessageAdapter(ma);
        ma.setString(PRIME_BROKER, getPrimeBroker());
    }

    public void populate(MessageableReader ma) {
        // The superclass reads its own keys from the same reader before the prime broker is set.
        super.populate(ma);
        setPrimeBroker(ma.getString(PRIME_BROKER));
    }

    public String toString() {
        StringBuffer result = new StringBuffer(super.toString());
        // Appended directly after the superclass text with no leading newline, unlike the
        // single-name variant.
        result.append("Prime Broker: ");
        result.append(getPrimeBroker());
        result.append("\n");
        return result.toString();
    }
}
