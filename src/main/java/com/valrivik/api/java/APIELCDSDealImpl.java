/*
 * Extends the single-name deal with ELCDS terms: a designated priority, three settlement flags, an
 * identifier string and a list of borrower names. getDealType always reports ELCDS. Message
 * writing runs the superclass first and then adds this class's six values under its own keys, and
 * populate reads them back through the setters after the superclass has read its own.
 * getAmendableFieldNames joins the parent's amendable names with this class's six. The flags are
 * nullable Booleans; isDeliveryOfCommitments and isContinuity turn null into FALSE, while
 * isCashSettlementOnly returns the stored value.
 */
package com.valrivik.api.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.DesignatedPriorityEnum;

import java.util.ArrayList;
import java.util.List;

public class APIELCDSDealImpl extends APISingleNameDealImpl implements com.valrivik.api.businessObjects.ELCDSDeal{
	
	/**
	 * Message keys; each one must match between toMessageAdapter and populate.
	 */
	private static final String DESIGNATEDPRIORITYENUM = "DESIGNATEDPRIORITYENUM";
	private static final String ISCASHSETTLEMENTONLY = "ISCASHSETTLEMENTONLY";
	private static final String ISDELIVERYOFCOMMITMENTS = "ISDELIVERYOFCOMMITMENTS";
	private static final String ISCONTINUITY = "ISCONTINUITY";
	private static final String BLOOMBERGID = "BLOOMBERGID";
	private static final String BORROWERNAMES = "BORROWERNAMES";
	
	private DesignatedPriorityEnum designatedPriority;
	private Boolean isCashSettlementOnly;
	private Boolean isDeliveryOfCommitments;
	private Boolean isContinuity;
	private String bloombergId;
	/**
	 * Raw list that starts empty; populate replaces it with whatever list the reader returns.
	 */
	private List borrowerNames = new ArrayList();

    /**
     * Amendable names of this class's own fields, added after the superclass's names in
     * getAmendableFieldNames.
     */
    private static final String[] amendableFields = {
            "designatedPriority",
            "isCashSettlementOnly",
            "isDeliveryOfCommitments",
            "isContinuity",
            "bloombergId",
            "borrowerNames"
    };

    @Override
    public String[] getAmendableFieldNames() {
        // Parent names come first, then these six, e.g. ten parent names give sixteen entries,
        // with this class's names at indexes 10 to 15.
        String[] fieldNames = new String[amendableFields.length + super.getAmendableFieldNames().length];
        String[] parentFieldNames = super.getAmendableFieldNames();
        System.arraycopy(parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
        System.arraycopy(amendableFields, 0, fieldNames, parentFieldNames.length, amendableFields.length);
        return fieldNames;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
    	// The superclass call comes first so that inherited fields are also in the message.
    	super.toMessageAdapter(ma);	    	
		ma.setLabeledEnum(DESIGNATEDPRIORITYENUM, designatedPriority);
		ma.setBoolean(ISCASHSETTLEMENTONLY, isCashSettlementOnly);
		ma.setBoolean(ISDELIVERYOFCOMMITMENTS, isDeliveryOfCommitments);
		ma.setBoolean(ISCONTINUITY, isContinuity);
		ma.setString(BLOOMBERGID, bloombergId);
		// Borrower names are written as a serializable list, so each element has to be
		// serializable.
		ma.setSerializableList(BORROWERNAMES, borrowerNames);
    }

    @Override
    public void populate(MessageableReader ma) {
    	super.populate(ma);
    	// The enum class is passed so the reader can rebuild the matching constant from its label.
    	this.setDesignatedPriority(ma.getLabeledEnum(DESIGNATEDPRIORITYENUM, DesignatedPriorityEnum.class));
        this.setIsCashSettlementOnly(ma.getBoolean(ISCASHSETTLEMENTONLY));
        this.setIsDeliveryOfCommitments(ma.getBoolean(ISDELIVERYOFCOMMITMENTS));
        this.setIsContinuity(ma.getBoolean(ISCONTINUITY));
        this.setBloombergId(ma.getString(BLOOMBERGID));
        this.setBorrowerNames(ma.getSerializableList(BORROWERNAMES));    
    }
	
	public DesignatedPriorityEnum getDesignatedPriority() {
		return designatedPriority;
	}
	public void setDesignatedPriority(DesignatedPriorityEnum designatedPriority) {
		this.designatedPriority = designatedPriority;
	}
	public Boolean getIsCashSettlementOnly() {
		return isCashSettlementOnly;
	}
	public void setIsCashSettlementOnly(Boolean cashSettlementOnly) {
		isCashSettlementOnly = cashSettlementOnly;
	}
	/**
	 * Returns the stored value, which may be null, unlike the other two is-accessors.
	 */
	public Boolean isCashSettlementOnly() {
		return isCashSettlementOnly;
	}
	public Boolean getIsDeliveryOfCommitments() {
		return isDeliveryOfCommitments;
	}
	public void setIsDeliveryOfCommitments(Boolean deliveryOfCommitments) {
		isDeliveryOfCommitments = deliveryOfCommitments;
	}
	public Boolean isDeliveryOfCommitments() {
	    // Comparing with TRUE turns both null and FALSE into FALSE, so this never returns null.
	    if ((Boolean.TRUE).equals(isDeliveryOfCommitments)) {
	        return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
	public Boolean getIsContinuity() {
		return isContinuity;
	}
	public void setIsContinuity(Boolean continuity) {
		isContinuity = continuity;
	}
	public Boolean isContinuity() {
        if ((Boolean.TRUE).equals(isContinuity)) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
	public String getBloombergId() {
		return bloombergId;
	}
	public void setBloombergId(String bloombergId) {
		this.bloombergId = bloombergId;
	}
	public List getBorrowerNames() {
		return borrowerNames;
	}
	public void setBorrowerNames(List borrowerNames) {
		this.borrowerNames = borrowerNames;
	}

    @Override
    public DealTypeEnum getDealType() {
        return DealTypeEnum.ELCDS;
    }

	@Override
	public String toString() {
		// Starts from the superclass text, so inherited details print first; borrower names use
		// List.toString, e.g. [A, B].
		StringBuffer result = new StringBuffer(super.toString());
		result.append("\nELCDS Deal Details: \n");
		result.append("---------------\n");
		result.append("\nBLOOMBERG ID: ");
		result.append(bloombergId);
		result.append("\nBORROWER NAMES: ");
		result.append(borrowerNames);
		result.append("\nDESIGNATED PRIORITY ENUM: ");
		result.append(designatedPriority);
		result.append("\nIS CASH SETTLEMENT ONLY: ");
		result.append(isCashSettlementOnly);
		result.append("\nIS DELIVERY OF COMMITMENTS: ");
		result.append(isDeliveryOfCommitments);
		result.append("\nIS CONTINUITY: ");
		result.append(isContinuity);
		return result.toString();
	}
	

}
