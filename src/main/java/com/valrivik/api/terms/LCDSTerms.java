/*
 * Extends SingleNameTerms with a designated priority, a secured-list flag, a Bloomberg id, a
 * facility type, a credit agreement date and a list of borrower names.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.DesignatedPriorityEnum;
import com.valrivik.shared.enumtype.FacilityTypeEnum;

import java.util.Date;
import java.util.List;

public interface LCDSTerms extends SingleNameTerms {
	
	public DesignatedPriorityEnum getDesignatedPriority();
	
	public void setDesignatedPriority(DesignatedPriorityEnum designatedPriority); 
	
	/**
	 * Unlike the Boolean flags in ELCDSTerms, this flag is a primitive boolean, so it can never be
	 * null.
	 */
	public boolean isSecuredListApplicable();
	
	public void setSecuredListApplicable(boolean secList);
	
	public String getBloombergId();
	
	public void setBloombergId(String bloombergId);
	
	public FacilityTypeEnum getFacilityType();
	
	public void setFacilityType(FacilityTypeEnum facilityType);
	
	public Date getCreditAgreementDate();
	
	public void setCreditAgreementDate(Date cad);

	public List<String> getBorrowerNames();

	/**
	 * The parameter name is singular, but the method takes the whole list of names.
	 */
	public void setBorrowerNames(List<String> borrowerName);

}
