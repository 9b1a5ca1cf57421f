package com.valrivik.shared.message.api;

import com.valrivik.api.java.APIEnrichDealClientDataImpl;

/**
 * Response carrying client-defined enrich data plus an action flag that is either insert or
 * update.
 */
public class APIEnrichDataMessage extends APIResponseMessage {

    static private final String DATA = "Data";
    static private final String ACTION = "action";
    static private final String INSERT = "insert";
    static private final String UPDATE = "update";

    /**
     * Set the data contained in this Client Defined Field.
     * 
     * @param data A APIEnrichDealClientDataImpl object containing the data for this Client Defined Field.
     */
    public final void setEnrichData(APIEnrichDealClientDataImpl data) {
        super.setMessageable(DATA, data);
    }

    /**
     * Return the data contained in this Client Defined Field.
     * 
     * @return A APIEnrichDealClientDataImpl object containing the data that is contained in this Client Defined Field, if there is no data then this method
     *         retur null.
     */
    public final APIEnrichDealClientDataImpl getClientDefinedFieldData() {
        // Returns null when nothing is stored under DATA, and also when the stored object is not
        // an APIEnrichDealClientDataImpl, rather than throwing.
        APIEnrichDealClientDataImpl ret = null;
        Object obj = super.getMessageable(DATA);
        if (obj != null && obj instanceof APIEnrichDealClientDataImpl) {
            ret = (APIEnrichDealClientDataImpl) obj;
        }
        return ret;
    }

    /**
     * Both actions share the ACTION key, so the last setAction call wins and at most one of
     * isInsert and isUpdate is true.
     */
    public final void setActionInsert() {
        super.setString(ACTION, INSERT);
    }

    public final void setActionUpdate() {
        super.setString(ACTION, UPDATE);
    }

    /**
     * False when no action was set. The comparison with "insert" is case-sensitive.
     */
    public final boolean isInsert() {
        boolean ret = false;
        String tmp = super.getString(ACTION);
        if (tmp != null && tmp.equals(INSERT)) {
            ret = true;
        }
        return ret;
    }

    public final boolean isUpdate() {
        boolean ret = false;
        String tmp = super.getString(ACTION);
        if (tmp != null && tmp.equals(UPDATE)) {
            ret = true;
        }
        return ret;
    }

}
