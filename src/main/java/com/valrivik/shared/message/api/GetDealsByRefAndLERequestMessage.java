/*
 * Request message that carries two lists, a counterparty string and a conversion type string, each
 * stored in the inherited message field store under its own key constant. Every accessor is a
 * one-line delegation to the base class, so each getter reads back whatever the matching setter
 * stored under the same key.
 */
package com.valrivik.shared.message.api;

import java.util.List;

/**
 * Message to get a list of deals based on reference and LE ids
 */
public class GetDealsByRefAndLERequestMessage extends APIRequestMessage {
    /**
     * Both list keys use the base class's serializable-list storage, while the matching response
     * stores its deals through the messageable-list storage.
     */
    private static final String MY_IDS = "MY_IDS";
    private static final String MY_LES = "MY_LES";
    private static final String COUNTERPARTY = "COUNTERPARTY";
    private static final String CONVERSIONTYPE = "CONVERSIONTYPE";

    public List getMyIDs() {
        return super.getSerializableList(MY_IDS);
    }

    public void setMyIDs(List myIDs) {
        super.setSerializableList(MY_IDS, myIDs);
    }

    public List getMyLEs() {
        return super.getSerializableList(MY_LES);
    }

    public void setMyLEs(List myLEs) {
        super.setSerializableList(MY_LES, myLEs);
    }

    public String getCounterparty() {
        return super.getString(COUNTERPARTY);
    }

    public void setCounterparty(String counterparty) {
        super.setString(COUNTERPARTY, counterparty);
    }

    public String getConversionType() {
        return getString(CONVERSIONTYPE);
    }

    public void setConversionType(String conversionType) {
        setString(CONVERSIONTYPE, conversionType);
    }
}
