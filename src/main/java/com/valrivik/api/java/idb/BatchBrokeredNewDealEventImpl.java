/*
 * Carries the outcome of a batch of brokered new deals as three untyped lists (successes, errors
 * and API errors), each stored and returned as the same reference with no copying or null
 * defaulting.
 */
package com.valrivik.api.java.idb;

import com.valrivik.api.idb.BatchBrokeredNewDealEvent;

import java.util.List;

public class BatchBrokeredNewDealEventImpl implements BatchBrokeredNewDealEvent {
	
	private List successList;
	private List errorList;
	private List apiErrorList;
	

	public List getSuccessList() {
		return this.successList;
	}

	public void setSuccessList(List successList) {
		this.successList = successList;
	}
	
	public List getErrorList() {
		return this.errorList;
	}

	public void setErrorList(List errorList) {
		this.errorList = errorList;
	}
	
	public List getApiErrorList() {
		return this.apiErrorList;
	}

	public void setApiErrorList(List apiErrorList) {
		this.apiErrorList = apiErrorList;
	}

}
