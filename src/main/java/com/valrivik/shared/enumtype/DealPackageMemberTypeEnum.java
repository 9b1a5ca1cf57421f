/*
 * Names the roles a deal can play within a package, each a constant pairing a one-letter code with
 * a readable type name. The raw strings are also exposed as public constants. valueOf maps a
 * stored code back to its constant through the shared lookup helper.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class DealPackageMemberTypeEnum extends AbstractTZeroEnum {
	/**
	 * Each TYPE string becomes the label and the matching CODE string the stored code; codes must
	 * stay unique within this class for valueOf to tell the constants apart.
	 */
	public static final String 
        PACKAGE_MEMBER_TYPE_BLOCK = "Block";
		
	public static final String 
        PACKAGE_MEMBER_CODE_BLOCK = "B";
	
	public static final String 
        PACKAGE_MEMBER_TYPE_ALLOCATION = "Allocation";
		
	public static final String 
        PACKAGE_MEMBER_CODE_ALLOCATION = "A";
	
	public static final String 
        PACKAGE_MEMBER_TYPE_STRAIGHT = "Straight";
		
	public static final String 
        PACKAGE_MEMBER_CODE_STRAIGHT = "S";

	public static final String 
        PACKAGE_MEMBER_TYPE_HEDGE = "Hedge";
    		
	public static final String 
        PACKAGE_MEMBER_CODE_HEDGE = "H";

	public static final String 
		PACKAGE_MEMBER_TYPE_EB_PB_LEG = "EB-PB Leg";
		    		
	public static final String 
	    PACKAGE_MEMBER_CODE_EB_PB_LEG = "P";
	
	public static final String 
		PACKAGE_MEMBER_TYPE_CL_DCM_LEG = "CL-DCM Leg";
			    		
	public static final String 
	    PACKAGE_MEMBER_CODE_CL_DCM_LEG = "D";

	public static final String 
        PACKAGE_MEMBER_TYPE_VIRTUAL = "Virtual";
    		
	public static final String 
        PACKAGE_MEMBER_CODE_VIRTUAL = "F";
	
  	public static final String
      	PACKAGE_MEMBER_TYPE_UNDERLYING = "Underlying";
  		
  	public static final String
      	PACKAGE_MEMBER_CODE_UNDERLYING = "U";
  	
	/**
	 * Arguments go code first, then label, e.g. Hedge has code "H" and label "Hedge".
	 */
	public static final DealPackageMemberTypeEnum 
         Block = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_BLOCK,PACKAGE_MEMBER_TYPE_BLOCK),
         Allocation = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_ALLOCATION,PACKAGE_MEMBER_TYPE_ALLOCATION),
         Straight = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_STRAIGHT,PACKAGE_MEMBER_TYPE_STRAIGHT),
         Hedge = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_HEDGE,PACKAGE_MEMBER_TYPE_HEDGE),
         EB_PB_Leg = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_EB_PB_LEG,PACKAGE_MEMBER_TYPE_EB_PB_LEG),
         CL_DCM_Leg = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_CL_DCM_LEG,PACKAGE_MEMBER_TYPE_CL_DCM_LEG),
         Virtual = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_VIRTUAL,PACKAGE_MEMBER_TYPE_VIRTUAL),
         Underlying = new DealPackageMemberTypeEnum (PACKAGE_MEMBER_CODE_UNDERLYING,PACKAGE_MEMBER_TYPE_UNDERLYING);

    /**
     * Only the code is supplied; the label comes from the superclass's single-argument
     * constructor.
     */
    public DealPackageMemberTypeEnum (String typeCode) 
    {
        super (typeCode);
    }

    public DealPackageMemberTypeEnum(String typeCode, String typeDesc) 
    {
        super (typeCode, typeDesc);
    }

    /**
     * Resolves by code only, e.g. "P" gives EB_PB_Leg; no null or unknown-code handling is added
     * here, so the helper's behaviour applies unchanged.
     */
    static public DealPackageMemberTypeEnum valueOf (String aCode) 
    {
        return StringCodedLabeledEnumImpl.
        	getByCode (DealPackageMemberTypeEnum.class, aCode);
    }
}
