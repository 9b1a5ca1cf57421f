package com.valrivik.api.java;

/**
 * Client data used to enrich a single field of a deal.
 */
public class APIEnrichDealClientDataImpl implements com.valrivik.api.terms.EnrichDealClientData, com.velterio.message.Messageable {
		
		private static final java.lang.String DEAL_ID = "Enrich_DealId";
		private static final java.lang.String FIELD_NAME = "Enrich_FieldName";
		private static final java.lang.String FIELD_VALUE = "Enrich_FieldValue";
		private static final java.lang.String ORDER = "Enrich_Order";
		private static final java.lang.String REQUEST_ID = "Enrich_RequestId";
		private static final java.lang.String INSTITUTION_ID = "Institution_Id";

/**
 *   ID of the Deal
 */
		private String dealId;

/**
 *   The name of the field to enrich
 */
		private String fieldName;

/**
 *   The value to be Enriched
 */
		private String fieldValue;

/**
 *   The placement of the field within the order
 */
		private Integer order;

/**
 *   Request Id (if available)
 */
		private Integer requestId;

/**
 *   Institution id
 */
		private Integer institutionId;


/**
 *   ID of the Deal
 */
		public final void setDeal( String theDealId )
		{
				// Setters store values as given, null included, with no checks.
				this.dealId = theDealId;
		}

/**
 *   ID of the Deal
 */
		public final String getDeal()
		{
				return dealId;
		}

/**
 *   The name of the field to enrich
 */
		public final void setFieldName( String theFieldName )
		{
				this.fieldName = theFieldName;
		}

/**
 *   The name of the field to enrich
 */
		public final String getFieldName()
		{
				return fieldName;
		}

/**
 *   The value to be Enriched
 */
		public final void setFieldValue( String theFieldValue )
		{
				this.fieldValue = theFieldValue;
		}

/**
 *   The value to be Enriched
 */
		public final String getFieldValue()
		{
				return fieldValue;
		}

/**
 *   The placement of the field within the order
 */
		public final void setOrder( Integer theOrder )
		{
				this.order = theOrder;
		}

/**
 *   The placement of the field within the order
 */
		public final Integer getOrder()
		{
				return order;
		}

/**
 *   Request Id (if available)
 */
		public final void setRequestId( Integer theRequestId )
		{
				this.requestId = theRequestId;
		}

/**
 *   Request Id (if available)
 */
		public final Integer getRequestId()
		{
				return requestId;
		}

/**
 *   Institution id
 */
		public Integer getInstitutionId() {
			return institutionId;
		}

/**
 *   Institution id
 */
		public void setInstitutionId(Integer institutionId) {
			this.institutionId = institutionId;
		}


    /**
     * Institution id is written under "Institution_Id", without the Enrich_ prefix used by the
     * other keys. Anything reading this message must use that same key.
     */
    public void toMessageAdapter(com.velterio.message.MessageableWriter ma)
    {
        ma.setString(DEAL_ID, dealId);
        ma.setString(FIELD_NAME, fieldName);
        ma.setString(FIELD_VALUE, fieldValue);
        ma.setInteger(ORDER, order);
        ma.setInteger(REQUEST_ID, requestId);
        ma.setInteger(INSTITUTION_ID, institutionId);
    }

    public void populate(com.velterio.message.MessageableReader ma)
    {
    	// Every field is overwritten from the reader, so values set before populate are not kept.
    	this.dealId = ma.getString(DEAL_ID);
        this.fieldName = ma.getString(FIELD_NAME);
        this.fieldValue = ma.getString(FIELD_VALUE);
        this.order = ma.getInteger(ORDER);
        this.requestId = ma.getInteger(REQUEST_ID);
        this.institutionId = ma.getInteger(INSTITUTION_ID);
    }

    @Override
    public final String toString() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("\nEnrich Deal Client Data:\n");
    	sb.append("Deal Id: ");
    	sb.append(dealId == null ? "null" : ("" + dealId));
    	sb.append("\nField Name: ");
    	sb.append(fieldName == null ? "null" : fieldName);
    	sb.append("\nField Value: ");
    	sb.append(fieldValue == null ? "null" : fieldValue);
    	sb.append("\nOrder: ");
    	sb.append(order == null ? "null" : ("" + order.intValue()));
    	sb.append("\nRequest Id: ");
    	sb.append(requestId == null ? "null" : ("" + requestId.intValue()));
    	sb.append("\n");
    	return sb.toString();
    }



}
