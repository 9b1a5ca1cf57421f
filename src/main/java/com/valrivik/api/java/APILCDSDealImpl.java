/*
 * Represents an LCDS deal on top of the single-name deal. It adds six fields: designated priority,
 * the secured-list flag, an external identifier string, facility type, credit agreement date and
 * borrower names. toMessageAdapter and populate each let the parent chain handle its fields first,
 * then write or read these six under the labels declared below. The label strings must stay
 * identical between the write and read paths, or a value is lost on the round trip.
 * getAmendableFieldNames and toString likewise extend the parent's output rather than replacing
 * it.
 */
package com.valrivik.api.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.LCDSDeal;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.DesignatedPriorityEnum;
import com.valrivik.shared.enumtype.FacilityTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class APILCDSDealImpl extends APISingleNameDealImpl implements LCDSDeal {

	/**
	 * DESIGNATEDPRIORITYENUM field label
	 */
	private static final String DESIGNATEDPRIORITYENUM = "DESIGNATEDPRIORITYENUM"; //$NON-NLS-1$

	/**
	 * ISSECUREDLISTAPPLICABLE field label
	 */
	private static final String ISSECUREDLISTAPPLICABLE = "ISSECUREDLISTAPPLICABLE"; //$NON-NLS-1$

	/**
	 * BLOOMBERGID field label
	 */
	private static final String BLOOMBERGID = "BLOOMBERGID"; //$NON-NLS-1$

	/**
	 * FACILITYTYPE field label
	 */
	private static final String FACILITYTYPE = "FACILITYTYPE"; //$NON-NLS-1$

	/**
	 * CREDITAGREEMENTDATE field label
	 */
	private static final String CREDITAGREEMENTDATE = "CREDITAGREEMENTDATE"; //$NON-NLS-1$

	/**
	 * BORROWERNAMES field label
	 */
	private static final String BORROWERNAMES = "BORROWERNAMES"; //$NON-NLS-1$

	/**
	 * Designated priority
	 */
	private DesignatedPriorityEnum designatedPriority;

	/**
	 * Is secured list applicable?
	 */
	private Boolean isSecuredListApplicable;

	/**
	 * Bloomberg Id
	 */
	private String bloombergId;

	/**
	 * Lcds facility type
	 */
	private FacilityTypeEnum facilityType;

	/**
	 * Credit agreement date
	 */
	private Date creditAgreementDate;

	/**
	 * name of borrowers
	 */
	private List  borrowerNames = new ArrayList();
	
  

    /** List of fields that are allowed to be amended */
    private static final String[] amendableFields = {
            "designatedPriority", //$NON-NLS-1$
            "isSecuredListApplicable", //$NON-NLS-1$
            "bloombergId", "facilityType", "creditAgreementDate", "borrowerNames"};
    
    /**
     * Builds a new array with the parent's names first and this class's six names after them. For
     * example, if the parent returns 20 names, the result has 26, with indexes 20 to 25 taken from
     * amendableFields. The size comes from one call to the parent and the contents from a second
     * call, so both calls must return arrays of the same length.
     */
    public String[] getAmendableFieldNames() {
        String[] fieldNames = new String[amendableFields.length
                + super.getAmendableFieldNames().length];

        String[] parentFieldNames = super.getAmendableFieldNames();
        System.arraycopy(parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
        System.arraycopy(amendableFields, 0, fieldNames, parentFieldNames.length, amendableFields.length);
        return fieldNames;
    }    

	public APILCDSDealImpl() {
		super();
	}

	public void toMessageAdapter(MessageableWriter ma) {
		// The parent must write its fields first; the LCDS fields are then added to the same
		// writer. Null field values are handed to the writer unchanged.
		super.toMessageAdapter(ma);
		ma.setLabeledEnum(DESIGNATEDPRIORITYENUM, designatedPriority);
		ma.setBoolean(ISSECUREDLISTAPPLICABLE, isSecuredListApplicable);
		ma.setString(BLOOMBERGID, bloombergId);
		ma.setLabeledEnum(FACILITYTYPE, facilityType);
		ma.setDateAsString(CREDITAGREEMENTDATE, creditAgreementDate); 
		ma.setSerializableList(BORROWERNAMES, borrowerNames);
	}

	public void populate(MessageableReader ma) {
		// Reads back the same labels that toMessageAdapter wrote, after the parent has restored
		// its own fields.
		super.populate(ma);

		setDesignatedPriority(
			ma.getLabeledEnum(DESIGNATEDPRIORITYENUM, DesignatedPriorityEnum.class));
		// A missing or null boolean in the message becomes false, so after populate the boxed flag
		// is never null.
		setIsSecuredListApplicable(Boolean.TRUE.equals( ma.getBoolean(ISSECUREDLISTAPPLICABLE )));
		setBloombergId(ma.getString(BLOOMBERGID));
		setFacilityType(ma.getLabeledEnum(FACILITYTYPE, FacilityTypeEnum.class));
		setCreditAgreementDate(ma.getDateFromString(CREDITAGREEMENTDATE));
        // Replaces the field's initial empty ArrayList with whatever list the reader returns,
        // which may be null.
        setBorrowerNames(ma.getSerializableList(BORROWERNAMES));	
	
	}

	/**
	 * @return designatedPriority
	 */
	public DesignatedPriorityEnum getDesignatedPriority() {
		return designatedPriority;
	}

	/**
	 * Sets designatedPriority
	 * @param designatedPriority
	 */
	public void setDesignatedPriority(DesignatedPriorityEnum designatedPriority) {
		this.designatedPriority = designatedPriority;
	}

	/**
	 * Primitive accessor; a null value counts as false.
	 * 
	 * @return isSecuredListApplicable
	 */
	public boolean isSecuredListApplicable() {
		return Boolean.TRUE.equals(isSecuredListApplicable);
	}

	/**
	  * Sets isSecuredListApplicable
	  * 
	  * @param securedListApplicable
	  */
	public void setIsSecuredListApplicable(boolean securedListApplicable) {
		// The primitive parameter is autoboxed, so this setter can never store null; the field is
		// null only before any setter or populate call.
		this.isSecuredListApplicable = securedListApplicable;
	}

	/**
	 * @return isSecuredListApplicable
	 */
	public Boolean getIsSecuredListApplicable() {
		// Unlike isSecuredListApplicable(), this returns null when nothing has been set yet.
		return isSecuredListApplicable;
	}

	/**
	 * @return bloombergId
	 */
	public String getBloombergId() {
		return bloombergId;
	}

	/**
	 * Sets bloombergId
	 * @param bloombergId
	 */
	public void setBloombergId(String bloombergId) {
		this.bloombergId = bloombergId;
	}

	/**
	 * @return facilityType
	 */
	public FacilityTypeEnum getFacilityType() {
		return facilityType;
	}

	/**
	 * Sets facilityType
	 * @param facilityType
	 */
	public void setFacilityType(FacilityTypeEnum facilityType) {
		this.facilityType = facilityType;
	}

	/**
	 * @return creditAgreementDate
	 */
	public Date getCreditAgreementDate() {
		return creditAgreementDate;
	}

	/**
	 * Sets creditAgreementDate
	 * @param creditAgreementDate
	 */
	public void setCreditAgreementDate(Date creditAgreementDate) {
		this.creditAgreementDate = creditAgreementDate;
	}

	/**
	 * @return borrowerNames
	 */
	public List getBorrowerNames() {
		// Returns the stored list itself, so changes a caller makes to it change this deal.
		return borrowerNames;
	}
	
	/**
	 * Sets borrowerNames
	 * @param borrowerNames 
	 */
	public void setBorrowerNames(List borrowerNames){
		this.borrowerNames = borrowerNames;
	}

    public DealTypeEnum getDealType() {
        // Always LCDS, whatever the field values.
        return DealTypeEnum.LCDS;
    }

	public String toString() {
		// Starts from the parent's text and appends an LCDS section; StringBuffer.append prints
		// null fields as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append("\nLCDS Deal Details: \n"); //$NON-NLS-1$
		result.append("---------------\n"); //$NON-NLS-1$
		result.append("\nBLOOMBERG ID: "); //$NON-NLS-1$
		result.append(bloombergId);
		result.append("\nBORROWER NAMES: "); //$NON-NLS-1$
		// The list is printed through its own toString, for example "[A, B]" for an ArrayList
		// holding two names.
		result.append(borrowerNames);
		result.append("\nCREDIT AGREEMENT DATE: "); //$NON-NLS-1$
		result.append(creditAgreementDate);
		result.append("\nDESIGNATED PRIORITY ENUM: "); //$NON-NLS-1$
		result.append(designatedPriority);
		result.append("\nFACILITY TYPE: "); //$NON-NLS-1$
		result.append(facilityType);
		result.append("\nIS SECURED LIST APPLICABLE: "); //$NON-NLS-1$
		result.append(isSecuredListApplicable);

		return result.toString();
	}
}
