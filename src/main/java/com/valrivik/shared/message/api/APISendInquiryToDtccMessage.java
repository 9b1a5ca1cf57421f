package com.valrivik.shared.message.api;

import com.valrivik.shared.enumtype.DealTypeEnum;

/**
 * APISendInquiryToDtccMessage carries the trade reference, legal entity short name
 * and deal type of an inquiry to DTCC.
 */
public class APISendInquiryToDtccMessage extends APIRequestMessage {
	/**
	 * Field keys are camel-case strings, and the deal type lives under "product" rather than under
	 * a name matching its accessor.
	 */
	private static final String TRADEREF = "tradeRef";
	private static final String LEGALENTITY_SHORTNAME = "legalEntityShortName";
	private static final String PRODUCT = "product";
	
	public APISendInquiryToDtccMessage() {
	}
	
	/**
	 * Gets the trade reference from the vendor.
	 * 
	 * @return the trade reference.
	 */
	public String getTradeRef() {
		return getString(TRADEREF);
	}

	/**
	 * Sets the trade reference from the vendor.
	 * 
	 * @param tradeRef
	 */
	public void setTradeRef(String tradeRef) {
		setString(TRADEREF, tradeRef);
	}
	
	/**
	 * Gets the legal entity short name from the vendor.
	 * 
	 * @return the legal entity short name
	 */
	public String getLegalEntityShortName() {
		return getString(LEGALENTITY_SHORTNAME);
	}

	/**
	 * Sets the legal entity short name from the vendor.
	 * 
	 * @param legalEntityShortName
	 */
	public void setLegalEntityShortName(String legalEntityShortName) {
		setString(LEGALENTITY_SHORTNAME, legalEntityShortName);
	}
	
	/**
	 * Gets the deal type from the vendor.
	 * 
	 * @return the deal type
	 */
	public DealTypeEnum getDealType() {
		// Read as a labeled enum of DealTypeEnum, and the result is cast to DealTypeEnum.
		return (DealTypeEnum)getLabeledEnum(PRODUCT, DealTypeEnum.class);	
	}

	/**
	 * Sets the deal type from the vendor.
	 * 
	 * @param dealType
	 */
	public void setDealType(DealTypeEnum dealType) {
		// Written as a labeled enum under the "product" key, so the getter must use the same key
		// and enum class.
		setLabeledEnum(PRODUCT, dealType);
	}
}
