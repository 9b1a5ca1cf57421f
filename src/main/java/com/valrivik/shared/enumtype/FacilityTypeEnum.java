/*
 * Defines the term and revolving loan facility codes with labels and resolves text to them through
 * StringCodedLabeledEnumImpl, with parse delegating to valueOf and no fallback for unknown codes.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

/**
 * Facility type
 */
public class FacilityTypeEnum extends AbstractTZeroEnum {
	
	public static final FacilityTypeEnum TermLoan = new FacilityTypeEnum("TermLoan", "Term Loan");
	public static final FacilityTypeEnum RevolvingLoan = new FacilityTypeEnum("RevolvingLoan", "Revolving Loan");

	public FacilityTypeEnum(String code) {
		super(code);
	}

	public FacilityTypeEnum(String code, String desc) {
		super(code, desc);
	}

	public static FacilityTypeEnum valueOf(final String aText) {
		return StringCodedLabeledEnumImpl.getByCode(FacilityTypeEnum.class, aText);
	}

	public static final FacilityTypeEnum parse(final String aText) {
		return valueOf(aText);
	}
}
