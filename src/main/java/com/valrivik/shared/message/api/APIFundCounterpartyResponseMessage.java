package com.valrivik.shared.message.api;

import com.valrivik.api.java.allocation.UserDataEventImpl;

/**
 * This class is used to return a UserDataEventImpl entity to the client.
 *
 */
public class APIFundCounterpartyResponseMessage extends APIResponseMessage {

    /**
     * Fund and counterparty are plain strings kept alongside the event. Setting one changes
     * neither the event nor the other field.
     */
    private static final String EVENT = "EVENT";
    private static final String FUND = "fund";
    private static final String COUNTERPARTY = "counterparty";

    /**
     * Sets the user data event.
     * @param event  - the user data event.
     */
    public final void setEvent(UserDataEventImpl event) {
        super.setMessageable(EVENT, event);
    }

    /**
     * Returns the user data event.
     * @return the user data event, or null if none is set.
     */
    public final UserDataEventImpl getEvent() {
        // Null when no event was stored. A non-null value of another type throws
        // ClassCastException instead of returning null.
        UserDataEventImpl result = null;
        Object temp = super.getMessageable(EVENT);
        if (temp != null) {
            result = (UserDataEventImpl) temp;
        }
        return result;
    }

    /**
     * Sets the fund.
     *
     * @param fund the fund.
     */
    public void setFund(String fund) {
        super.setString(FUND, fund);
    }

    /**
     * Returns the fund.
     *
     * @return the fund.
     */
    public String getFund() {
    	return super.getString(FUND);
    }
    
    /**
     * Sets the counterparty.
     *
     * @param counterparty the counterparty.
     */
    public void setCounterparty(String counterparty) {
        super.setString(COUNTERPARTY, counterparty);
    }

    /**
     * Returns the counterparty.
     *
     * @return the counterparty.
     */
    public String getCounterparty() {
    	return super.getString(COUNTERPARTY);
    }

}
