/*
 * Names the kinds of deal package, each a constant built from a descriptive type name and a
 * one-letter code, with the raw strings also public. valueOf resolves a stored code back to its
 * constant.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class DealPackageTypeEnum extends AbstractTZeroEnum {
    /**
     * Some letters also appear in DealPackageMemberTypeEnum, such as "F" for Virtual, but each
     * lookup passes its own class, so codes only need to be unique within this class.
     */
    public static final String 
        PACKAGE_TYPE_BASKET = "Basket";
	
	public static final String 
        PACKAGE_CODE_BASKET = "B";
    
    public static final String 
        PACKAGE_TYPE_OPTION = "Option";
	
	public static final String 
        PACKAGE_CODE_OPTION = "O";

    public static final String 
        PACKAGE_TYPE_SWITCH = "Switch";
	
	public static final String 
        PACKAGE_CODE_SWITCH = "W";

    public static final String 
        PACKAGE_TYPE_TRANCHE = "Tranche";
	
	public static final String 
        PACKAGE_CODE_TRANCHE = "T";
    
    public static final String 
        PACKAGE_TYPE_VANILLA = "Vanilla";
	
	public static final String 
        PACKAGE_CODE_VANILLA = "V";
    
    public static final String 
		PACKAGE_TYPE_COUNTERPARTY_ALLOCATION = "CounterpartyAllocation";
	
	public static final String 
		PACKAGE_CODE_COUNTERPARTY_ALLOCATION = "C";

    public static final String 
    	PACKAGE_TYPE_PRODUCT_ALLOCATION = "ProductAllocation";
	
	public static final String 
		PACKAGE_CODE_PRODUCT_ALLOCATION = "P";
	
  	public static final String
      PACKAGE_TYPE_VIRTUAL = "Virtual";
  		
  	public static final String
      PACKAGE_CODE_VIRTUAL = "F";	
  	
    /**
     * Arguments go description first, then code, the reverse of DealPackageMemberTypeEnum; Switch
     * thus gets code "W" and label "Switch".
     */
    public static final DealPackageTypeEnum 
        Basket = new DealPackageTypeEnum (PACKAGE_TYPE_BASKET, PACKAGE_CODE_BASKET),
        Option = new DealPackageTypeEnum (PACKAGE_TYPE_OPTION, PACKAGE_CODE_OPTION),
        Switch = new DealPackageTypeEnum (PACKAGE_TYPE_SWITCH, PACKAGE_CODE_SWITCH),
        Tranche = new DealPackageTypeEnum (PACKAGE_TYPE_TRANCHE, PACKAGE_CODE_TRANCHE),
        Vanilla = new DealPackageTypeEnum (PACKAGE_TYPE_VANILLA, PACKAGE_CODE_VANILLA),
        CounterpartyAllocation = new DealPackageTypeEnum (PACKAGE_TYPE_COUNTERPARTY_ALLOCATION, PACKAGE_CODE_COUNTERPARTY_ALLOCATION),
        ProductAllocation = new DealPackageTypeEnum (PACKAGE_TYPE_PRODUCT_ALLOCATION, PACKAGE_CODE_PRODUCT_ALLOCATION),
        Virtual = new DealPackageTypeEnum (PACKAGE_TYPE_VIRTUAL, PACKAGE_CODE_VIRTUAL);

    public DealPackageTypeEnum(String aCode) {
        super(aCode);
    }

    /**
     * The parameters are swapped when passed up, so the superclass still receives the code before
     * the label.
     */
    public DealPackageTypeEnum(String aDesc, String aCode) {
        super(aCode, aDesc);
    }

    /**
     * Lookup is by code, e.g. "C" gives CounterpartyAllocation; a type name such as "Switch" does
     * not match Switch, whose code is "W".
     */
    public static DealPackageTypeEnum valueOf(String aCode) {
        return StringCodedLabeledEnumImpl.
        	getByCode(DealPackageTypeEnum.class, aCode);
    }
}
