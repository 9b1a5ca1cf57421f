/*
 * Extends the single-name terms with one extra string, the prime broker's legal entity short name.
 * Each message and text method calls the superclass version first and then adds this one field, so
 * the inherited fields keep their keys and order.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.SingleNamePrimeBrokerTerms;

/**
 * SingleNameTerms that additionally carry the prime broker.
 */
@Deprecated
public class SingleNamePrimeBrokerTermsImpl extends SingleNameTermsImpl
        implements SingleNamePrimeBrokerTerms {

    /**
     * Key for the prime broker in the message; the termination variant uses the same key.
     */
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";

    private String primeBroker; // Holds the identifier for the prime broker.

    public SingleNamePrimeBrokerTermsImpl() {
        super();
    }

    public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    public String getPrimeBroker() {
        return primeBroker;
    }


    public void toMessageAdapter(MessageableWriter ma) {
        // The superclass writes its fields first; the prime broker key is added after them in the
        // same message.
        super.toMessageAdapter(ma);
        ma.setString(PRIME_BROKER, getPrimeBroker());
    }

    public void populate(MessageableReader messageAdapter) {
        // The reader must be filled by a matching writer, since super.populate expects all the
        // single-name keys.
        super.populate(messageAdapter);
        setPrimeBroker(messageAdapter.getString(PRIME_BROKER));
    }

    public String toString() {
        // Starts from the full single-name text and appends the prime broker on its own line.
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nPrime Broker: ");
        result.append(getPrimeBroker());
        result.append("\n");
        return result.toString();
    }    
}
