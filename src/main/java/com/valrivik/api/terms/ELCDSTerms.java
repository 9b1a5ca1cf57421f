/*
 * Extends SingleNameTerms with a designated priority, three Boolean flags, a Bloomberg id and a
 * list of borrower names.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.DesignatedPriorityEnum;

import java.util.List;

public interface ELCDSTerms extends SingleNameTerms {

	public DesignatedPriorityEnum getDesignatedPriority();

	public void setDesignatedPriority(DesignatedPriorityEnum designatedPriority);

	/**
	 * The is-prefixed getters return a boxed Boolean, so they can yield null, and unboxing that
	 * value in a condition throws NullPointerException.
	 */
	public Boolean isCashSettlementOnly();

	public void setCashSettlementOnly(Boolean cashSetOnly);

	public Boolean isDeliveryOfCommitments();

	public void setDeliveryOfCommitments(Boolean delOfComit);

	public Boolean isContinuity();

	public void setContinuity(Boolean continuity);

	public String getBloombergId();

	public void setBloombergId(String bloombergId);

	public List<String> getBorrowerNames();

	public void setBorrowerNames(List<String> borrowerNames);

}
