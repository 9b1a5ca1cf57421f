/*
 * Labeled enum whose string code must also parse as a decimal integer; the parsed BigInteger is
 * kept beside it, and lookups by number go through the number's decimal string.
 */
package com.velterio.spring;

import java.math.BigInteger;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

public class BigIntegerAsStringLabeledEnum extends StringCodedLabeledEnum {
	private final BigInteger intCode;

	public BigIntegerAsStringLabeledEnum(String code, String label) {
		super(code, label);
		// A code that is not a decimal integer throws NumberFormatException here.
		this.intCode = new BigInteger(code);
	}

	public BigInteger getBigIntegerCode() {
		return this.intCode;
	}

	protected static <T extends LabeledEnum> T getByCode(Class enumType,
			BigInteger code) {
		if (code == null)
			return null;
		// Matching uses the canonical string, so an instance coded "007" is not found by
		// BigInteger 7, whose string is "7".
		return (T) StaticLabeledEnumResolver.instance()
				.getLabeledEnumByCode(enumType, code.toString());
	}

}
