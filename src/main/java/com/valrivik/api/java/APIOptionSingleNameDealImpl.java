/*
 * Represents an option single-name deal: the single-name deal plus one nested OptionDetails
 * object, stored in the message under the "optionDetails" label. Writing, reading and toString all
 * run the parent's version first and then handle the nested object. getOptionDetails creates a
 * default ApiOptionDetailsImpl when none is present. Amendable names extend the parent's list with
 * the nested premium amount path.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.OptionDetails;
import com.valrivik.api.businessObjects.OptionSingleNameDeal;
import com.valrivik.shared.enumtype.DealTypeEnum;

public class APIOptionSingleNameDealImpl extends APISingleNameDealImpl implements OptionSingleNameDeal{
    
    private static final String OPTION_DETAILS = "optionDetails";
    private OptionDetails optionDetails;
    
    public APIOptionSingleNameDealImpl() {}

    /**
     * Lazily creates and keeps a default ApiOptionDetailsImpl, so callers, including
     * toMessageAdapter and toString, never get null.
     */
    public OptionDetails getOptionDetails() {
        if (optionDetails == null)
            optionDetails = new ApiOptionDetailsImpl();
        return optionDetails;
    }
    
    public void setOptionDetails(OptionDetails optionDetails) {
        this.optionDetails = optionDetails;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        // The cast throws ClassCastException if the stored details do not implement Messageable.
        ma.setMessageable(OPTION_DETAILS, (Messageable) getOptionDetails());
    }
    
    public void populate(MessageableReader ma) {
        super.populate(ma);
        // Assigns straight to the field without the lazy default; if the reader yields null, the
        // next getOptionDetails call replaces it with a fresh default.
        optionDetails = (OptionDetails) ma.getMessageable(OPTION_DETAILS);
    }
    
    public String toString() {
        StringBuffer result = new StringBuffer(super.toString());

        result.append("\n");
        result.append(getOptionDetails().toString());
        result.append("\n");
        return result.toString();
    }

    public DealTypeEnum getDealType() {
        // Always OPTION_SINGLE_NAME, regardless of field values.
        return DealTypeEnum.OPTION_SINGLE_NAME;
    }

    
	/**
	 * List of fields that are allowed to be amended
	 */
	private static final String[] amendableFields =
		{ "optionDetails.premiumAmount", };

	/**
	 * Copies the parent's names first, then appends the single nested path, so a parent list of 15
	 * names becomes 16, with "optionDetails.premiumAmount" at index 15.
	 */
	public String[] getAmendableFieldNames() {
		String[] fieldNames =
			new String[super.getAmendableFieldNames().length + amendableFields.length];
		String[] parentFieldNames = super.getAmendableFieldNames();
		System.arraycopy(
			parentFieldNames,
			0,
			fieldNames,
			0,
			parentFieldNames.length);
		System.arraycopy(
			amendableFields,
			0,
			fieldNames,
			parentFieldNames.length,
			amendableFields.length);
		return fieldNames;
	}

}
