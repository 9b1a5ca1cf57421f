package com.valrivik.shared.message.api;

/**
 * Message to obtain the deals for the party ID.
 *
 */
public class APIGetDealsByPartyIDRequestMessage extends APISynchronousRequestMessage {

	/** counterpartyId. */
    private static final String COUNTERPARTY_ID = "COUNTERPARTY_ID";

    /** dealId. */
    private static final String DEAL_ID = "DEAL_ID";

    /**
     * Public constructor
     */
    public APIGetDealsByPartyIDRequestMessage() {
    }

    /**
     * Obtains the counterparty id.
     * @return The counterparty id
     */
    public String getCounterPartyId() {
        return super.getString(COUNTERPARTY_ID);
    }

    /**
     * Obtains the deal id.
     * @return The deal Id
     */
    public String getDealId() {
        return super.getString(DEAL_ID);
    }

    /**
     * Sets the counterparty id parameter for this message object
     * @param counterPartyId The counter part Id
     */
    public void setCounterPartyId(String counterPartyId) {
        // Counterparty id and deal id are separate keys. Either may be left unset, and neither
        // value is validated here.
        super.setString(COUNTERPARTY_ID, counterPartyId);
    }

    /**
     * Sets the deal Id parameter for this message object
     * @param dealId The deal Id.
     */
    public void setDealId(String dealId) {
        super.setString(DEAL_ID, dealId);
    }

}
