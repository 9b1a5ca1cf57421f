/*
 * Defines three lien-priority codes with display labels and looks them up by code through
 * StringCodedLabeledEnumImpl; parse is just another name for valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class DesignatedPriorityEnum extends AbstractTZeroEnum {

	public static final DesignatedPriorityEnum FirstLienLoan = new DesignatedPriorityEnum("FirstLienLoan", "First Lien Loan");
	public static final DesignatedPriorityEnum SecondLienLoan = new DesignatedPriorityEnum("SecondLienLoan", "Second Lien Loan");
	public static final DesignatedPriorityEnum ThirdLienLoan = new DesignatedPriorityEnum("ThirdLienLoan", "Third Lien Loan");

	/**
	 * Constructors are public, so callers can build instances that are none of the three
	 * constants.
	 */
	public DesignatedPriorityEnum(String code) {
		super(code);
	}

	public DesignatedPriorityEnum(String code, String desc) {
		super(code, desc);
	}

	public static DesignatedPriorityEnum valueOf(final String aText) {
		return StringCodedLabeledEnumImpl.getByCode(DesignatedPriorityEnum.class, aText);
	}

	public static final DesignatedPriorityEnum parse(final String aText) {
		return valueOf(aText);
	}
}
