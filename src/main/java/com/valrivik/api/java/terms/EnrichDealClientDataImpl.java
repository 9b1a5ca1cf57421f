/*
 * Holds a proposal to enrich a deal: a deal id, a field name and value, an order, a request id and
 * an institution id, all nullable. toMessageAdapter writes each field under a fixed string key,
 * and populate reads them back under the same keys, so a written message can rebuild the object.
 * toString renders the values for logs, and clone hands the object to
 * MessageAdapter.cloneMessageable rather than copying fields itself.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.EnrichDealClientData;

/**
 * This message contains the data which an institution can propose to enrich a
 * deal with.
 */
public class EnrichDealClientDataImpl implements EnrichDealClientData, Messageable, Cloneable {

    /**
     * Message keys for the fields; both toMessageAdapter and populate use these constants, so
     * changing one changes the message format and values written under the old name would no
     * longer be found.
     */
    private static final String DEAL_ID = "Enrich_DealId";
    private static final String FIELD_NAME = "Enrich_FieldName";
    private static final String FIELD_VALUE = "Enrich_FieldValue";
    private static final String ORDER = "Enrich_Order";
    private static final String REQUEST_ID = "Enrich_RequestId";
    /**
     * Unlike the other keys this one has no Enrich_ prefix, and it must stay as written for the
     * institution id to round-trip.
     */
    private static final String INSTITUTION_ID = "Institution_Id";

    public EnrichDealClientDataImpl() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#setDeal(java.lang.String)
     */
    public final void setDeal(String dealId) {
        this.dealId = dealId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#getDeal()
     */
    public final String getDeal() {
        return dealId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.valrivik.api.terms.EnrichDealClientData#setFieldName(java.lang.String)
     */
    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#getFieldName()
     */
    public final String getFieldName() {
        return fieldName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.valrivik.api.terms.EnrichDealClientData#setFieldValue(java.lang.String)
     */
    public final void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#getFieldValue()
     */
    public final String getFieldValue() {
        return fieldValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#setOrder(java.lang.Integer)
     */
    public final void setOrder(Integer order) {
        this.order = order;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#getOrder()
     */
    public final Integer getOrder() {
        return order;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#setRequestId(java.lang.Integer)
     */
    public final void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valrivik.api.terms.EnrichDealClientData#getRequestId()
     */
    public final Integer getRequestId() {
        return requestId;
    }

    public Integer getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(Integer institutionId) {
        this.institutionId = institutionId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter
     * )
     */
    public void toMessageAdapter(MessageableWriter ma) {
        // Passes every field to the writer, including null ones, pairing the two ids and the order
        // with setInteger and the rest with setString; populate depends on these exact key and
        // type pairs.
        ma.setString(DEAL_ID, dealId);
        ma.setString(FIELD_NAME, fieldName);
        ma.setString(FIELD_VALUE, fieldValue);
        ma.setInteger(ORDER, order);
        ma.setInteger(REQUEST_ID, requestId);
        ma.setInteger(INSTITUTION_ID, institutionId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
     */
    public void populate(MessageableReader ma) {
        // Overwrites all six fields by the keys toMessageAdapter used, so any value set earlier is
        // replaced by what the reader returns, even for an absent key.
        dealId = ma.getString(DEAL_ID);
        fieldName = ma.getString(FIELD_NAME);
        fieldValue = ma.getString(FIELD_VALUE);
        order = ma.getInteger(ORDER);
        requestId = ma.getInteger(REQUEST_ID);
        institutionId = ma.getInteger(INSTITUTION_ID);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // Builds a multi-line text in which each null field shows as the word null, so order 3 and
        // request id 12 give the lines "Order: 3" and "Request Id: 12".
        StringBuffer sb = new StringBuffer();
        sb.append("\nEnrich Deal Client Data:\n");
        sb.append("Deal Id: ");
        sb.append(dealId == null ? "null" : "" + dealId);
        sb.append("\nField Name: ");
        sb.append(fieldName == null ? "null" : "" + fieldName);
        sb.append("\nField Value: ");
        sb.append(fieldValue == null ? "null" : "" + fieldValue);
        sb.append("\nOrder: ");
        // The null check has to come first because calling intValue on a null Integer throws
        // NullPointerException.
        sb.append(order == null ? "null" : "" + order.intValue());
        sb.append("\nRequest Id: ");
        sb.append(requestId == null ? "null" : "" + requestId.intValue());
        sb.append("\n");
        return sb.toString();
    }

    public Object clone() {
        // Copying is delegated to MessageAdapter.cloneMessageable with this object as the
        // Messageable; callers get an Object and must cast it.
        return MessageAdapter.cloneMessageable(this);
    }

    /**
     * Every field starts null, and nothing checks the values the setters or populate store.
     */
    private String dealId;
    private String fieldName;
    private String fieldValue;
    private Integer order;
    private Integer requestId;
    private Integer institutionId;
}
