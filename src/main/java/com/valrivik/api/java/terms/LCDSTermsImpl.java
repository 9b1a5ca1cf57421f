/*
 * Holds the loan-related swap fields layered on the single-name terms this class extends, and
 * moves them to and from a message. toMessageAdapter and populate each call the superclass first,
 * then write or read this class's fields under fixed string keys, so the parent's fields and these
 * travel in one message. The credit agreement date is written twice, once as a date and once as
 * text, and populate prefers the text copy. toString appends a labelled block of these fields
 * after the parent's text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.LCDSTerms;
import com.valrivik.shared.enumtype.DesignatedPriorityEnum;
import com.valrivik.shared.enumtype.FacilityTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LCDSTermsImpl extends SingleNameTermsImpl implements LCDSTerms {

	private static final String DESIGNATEDPRIORITYENUM = "DESIGNATEDPRIORITYENUM";
	private static final String ISSECUREDLISTAPPLICABLE = "ISSECUREDLISTAPPLICABLE";
	private static final String BLOOMBERGID = "BLOOMBERGID";
	private static final String FACILITYTYPE = "FACILITYTYPE";
	private static final String CREDITAGREEMENTDATE = "CREDITAGREEMENTDATE";
	private static final String CREDITAGREEMENTDATE_STR = "CREDITAGREEMENTDATE_STR";
	private static final String BORROWERNAMES = "BORROWERNAMES";

	private DesignatedPriorityEnum designatedPriority;
	/**
	 * Boxed, so it is null until a setter or populate runs; the setter only ever stores true or
	 * false, and isSecuredListApplicable reports null as false.
	 */
	private Boolean isSecuredListApplicable;
	private String bloombergId;
	private FacilityTypeEnum facilityType;
	private Date creditAgreementDate;
	private List borrowerNames;

	public LCDSTermsImpl() {
		super();
		// Starts as an empty list so that getBorrowerNames and toString give [] rather than null
		// on a fresh object; setBorrowerNames or populate can replace it.
		borrowerNames = new ArrayList();
	}

	/**
	 * Puts term values into a string.
	 *
	 * @return concatenated string of term values.
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append("\nLCDSTerms:\n");
		result.append("----------------\n");
		result.append("designatedPriority: ");
		result.append(designatedPriority);
		result.append("\nisSecuredListApplicable: ");
		result.append(isSecuredListApplicable);
		result.append("\nbloombergId: ");
		result.append(bloombergId);
		result.append("\nfacilityType: ");
		result.append(facilityType);
		result.append("\ncreditAgreementDate: ");
		result.append(creditAgreementDate);
		result.append("\nborrowerNames: ");
		// A null field prints as "null", because StringBuffer.append of a null object writes that
		// text; a list prints in List.toString form, such as [A, B].
		result.append(borrowerNames);
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		ma.setLabeledEnum(DESIGNATEDPRIORITYENUM, designatedPriority);
		ma.setBoolean(ISSECUREDLISTAPPLICABLE, isSecuredListApplicable);
		ma.setString(BLOOMBERGID, bloombergId);
		ma.setLabeledEnum(FACILITYTYPE, facilityType);
		ma.setDate(CREDITAGREEMENTDATE, creditAgreementDate);
		// The same date is also written as text under a second key; populate reads this text copy
		// first and uses the date key only when the text yields null.
		ma.setDateAsString(CREDITAGREEMENTDATE_STR, creditAgreementDate);
		ma.setSerializableList(BORROWERNAMES, borrowerNames);

	}

	/**
	 * Populate the object from the messageable list values.
	 * The credit agreement date is read from its string form first,
	 * falling back to the date value.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		setDesignatedPriority(ma.getLabeledEnum(DESIGNATEDPRIORITYENUM, DesignatedPriorityEnum.class));
		// Boolean.TRUE.equals turns a missing or null flag into false, because the setter takes a
		// primitive boolean and unboxing a null would throw NullPointerException.
		setSecuredListApplicable(Boolean.TRUE.equals(ma.getBoolean(ISSECUREDLISTAPPLICABLE)));
		setBloombergId(ma.getString(BLOOMBERGID));
		setFacilityType(ma.getLabeledEnum(FACILITYTYPE, FacilityTypeEnum.class));
		setBorrowerNames(ma.getSerializableList(BORROWERNAMES));
		Date creditAgreementDate = ma.getDateFromString(CREDITAGREEMENTDATE_STR);
		if (creditAgreementDate == null) {
			creditAgreementDate = ma.getDate(CREDITAGREEMENTDATE);
		}
		setCreditAgreementDate(creditAgreementDate);
	}

	public DesignatedPriorityEnum getDesignatedPriority() {
		return designatedPriority;
	}

	public void setDesignatedPriority(DesignatedPriorityEnum designatedPriority) {
		this.designatedPriority = designatedPriority;
	}

	public boolean isSecuredListApplicable() {
		// Covers the case where neither the setter nor populate has run and the field is still
		// null.
		return Boolean.TRUE.equals(isSecuredListApplicable);
	}

	public void setSecuredListApplicable(boolean securedListApplicable) {
		this.isSecuredListApplicable = securedListApplicable;
	}

	public String getBloombergId() {
		return bloombergId;
	}

	public void setBloombergId(String bloombergId) {
		this.bloombergId = bloombergId;
	}

	public FacilityTypeEnum getFacilityType() {
		return facilityType;
	}

	public void setFacilityType(FacilityTypeEnum facilityType) {
		this.facilityType = facilityType;
	}

	public Date getCreditAgreementDate() {
		return creditAgreementDate;
	}

	public void setCreditAgreementDate(Date creditAgreementDate) {
		this.creditAgreementDate = creditAgreementDate;
	}

	public List getBorrowerNames() {
		return borrowerNames;
	}

	public void setBorrowerNames(List borrowerNames) {
		// Stores the caller's list reference as it is, so later changes to that list show through
		// getBorrowerNames, toMessageAdapter and toString.
		this.borrowerNames = borrowerNames;
	}

}
