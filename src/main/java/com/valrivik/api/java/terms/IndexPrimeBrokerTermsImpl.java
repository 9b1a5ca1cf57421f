package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.IndexPrimeBrokerTerms;

/**
 * Implements the IndexPrimeBrokerTerms interface
 *
 */

@Deprecated
public class IndexPrimeBrokerTermsImpl extends IndexTermsImpl
        implements IndexPrimeBrokerTerms {

    /**
     * Message key for the prime broker. The same key string is used in
     * NovationPrimeBrokerTermsImpl, and populate reads back under this same name.
     */
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";
    private String primeBroker;

    /* (non-Javadoc)
      * @see com.valrivik.api.terms.IndexPrimeBrokerTerms#setPrimeBroker(String)
      */
    public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    /* (non-Javadoc)
	 * @see com.valrivik.api.terms.IndexPrimeBrokerTerms#getPrimeBroker()
	 */
    public String getPrimeBroker() {
        return primeBroker;
    }

    /**
     * Create a messageable list of name PrimeBrokerTerms and values.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        // The index fields are written first and the prime broker last. populate follows the same
        // order, so the two methods stay symmetric.
        super.toMessageAdapter(ma);
        ma.setString(PRIME_BROKER, this.getPrimeBroker());
    }

    /**
     * Populate the IndexNamePrimeBroker object from the messangeable list
     * values.
     */
    public void populate(MessageableReader messageAdapter) {
        super.populate(messageAdapter);
        this.setPrimeBroker(messageAdapter.getString(PRIME_BROKER));
    }

    /**
     * Puts the IndexNamePrimeBroker terms into a string.
     *
     * @return concatenated string of IndexNamePrimeBroker term values.
     */
    public String toString() {
        // This extends the IndexTermsImpl text with one line. The leading newline keeps it apart
        // from the superclass output.
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nPrime Broker: ");
        result.append(this.getPrimeBroker());
        result.append("\n");
        return result.toString();
    }

}
