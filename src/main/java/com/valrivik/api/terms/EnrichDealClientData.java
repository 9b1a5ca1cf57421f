/*
 * Holds one client-supplied field for a deal as three strings: the deal, the field name and the
 * field value.
 */
package com.valrivik.api.terms;

public interface EnrichDealClientData {
	public void setDeal(String deal);
	
	public String getDeal();
	
	public void setFieldName(String fieldName);
	
	public String getFieldName();
	
	public void setFieldValue(String fieldValue);
	
	public String getFieldValue();
}
