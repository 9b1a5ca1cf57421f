package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.NovationPrimeBrokerTerms;

/**
 * Implements the NovationPrimeBrokerTerms interface
 *
 */

@Deprecated
public class NovationPrimeBrokerTermsImpl extends NovationTermsImpl
        implements NovationPrimeBrokerTerms {

    /**
     * Same key string as the prime broker entry in IndexPrimeBrokerTermsImpl.
     */
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";
    private String primeBroker;

    /* (non-Javadoc)
      * @see com.valrivik.api.terms.NovationPrimeBrokerTerms#setPrimeBroker(String)
      */
    public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    /* (non-Javadoc)
	 * @see com.valrivik.api.terms.NovationPrimeBrokerTerms#getPrimeBroker()
	 */
    public String getPrimeBroker() {
        return primeBroker;
    }

    /**
     * Create a messageable list of name PrimeBrokerTerms and values.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // The novation fields are written first and the prime broker last. populate mirrors this
        // order through super.populate.
        super.toMessageAdapter(ma);
        ma.setString(PRIME_BROKER, this.getPrimeBroker());
    }

    /**
     * Populate the NovationNamePrimeBroker object from the messangeable list
     * values.
     */
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        this.setPrimeBroker(ma.getString(PRIME_BROKER));
    }

    /**
     * Puts the novationNamePrimeBroker terms into a string.
     *
     * @return concatenated string of novationNamePrimeBroker term values.
     */
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer(super.toString());
        // Unlike the index variant, no leading newline is added here. This line follows directly
        // on whatever NovationTermsImpl.toString ends with.
        result.append("Prime Broker: ");
        result.append(this.getPrimeBroker());
        result.append("\n");
        return result.toString();
    }

}
