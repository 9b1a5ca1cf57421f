/*
 * Carries a RED id, an entity id and name, an ISIN, a CUSIP and an ISDA transaction type as plain
 * get/set pairs, with no link to any other terms type.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.ISDATransactionTypeEnum;

public interface NovationCDSTerms {

	public String getRedId();

	public void setRedId(String redId);

	public ISDATransactionTypeEnum getISDATransactionType();

	public void setISDATransactionType(ISDATransactionTypeEnum type);

	public String getEntityId();

	public void setEntityId(String entityId);

	public String getEntityName();

	public void setEntityName(String entityName);

	public String getISIN();

	public void setISIN(String isin);

	public String getCUSIP();

	public void setCUSIP(String cusip);
}
