package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class CalcDayModeEnum extends AbstractTZeroEnum {

	/**
	 * Labels repeat the one-letter codes, so the label carries nothing beyond the code.
	 */
	public static final CalcDayModeEnum BUSINESS_DAY  = new CalcDayModeEnum("B", "B");
	public static final CalcDayModeEnum CALENDAR_DAY = new CalcDayModeEnum("C", "C");

	public CalcDayModeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns the enum associated with this code
	 *
	 * @return the status associated with this code
	 */
	public static CalcDayModeEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(CalcDayModeEnum.class, code);
	}
}
