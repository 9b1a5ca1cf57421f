package com.velterio.spring;

import java.lang.reflect.Array;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;
import org.springframework.util.StringUtils;

/**
 * Implementation of {@link org.springframework.core.enums.StringCodedLabeledEnum
 * StringCodedLabeledEnum} that provides convenient static methods applicable
 * regardless of the enum type.
 * 
 * @see org.springframework.core.enums.StringCodedLabeledEnum
 */
public abstract class StringCodedLabeledEnumImpl extends
		StringCodedLabeledEnum {

	/**
	 * Creates an enum instance, while assuming the label is the String
	 * representation of the code.
	 */
	public StringCodedLabeledEnumImpl(String code) {
		super(code, code);
	}

	/**
	 * Creates an enum instance.
	 */
	public StringCodedLabeledEnumImpl(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns an instance of the given enum type with the given code. Note that
	 * the first check is done with the given string as is, and if no
	 * corresponding instance is found then is a second check done using
	 * "code.toUpperCase()" (if code has no text this method returns null
	 * without doing the check).
	 * 
	 * @return an instance of the given enum with the given code
	 */
	protected static <T extends StringCodedLabeledEnum> T getByCode(Class<T> type, String code) {

		if (!StringUtils.hasText(code)) {
			return null;
		}

		// The resolver throws IllegalArgumentException when no constant matches. The retry
		// upper-cases with the default locale, and if that also misses, its exception reaches the
		// caller.
		try {
			return (T) StaticLabeledEnumResolver.instance()
					.getLabeledEnumByCode(type, code);
		} catch (IllegalArgumentException exc) {
			return (T) StaticLabeledEnumResolver.instance()
					.getLabeledEnumByCode(type, code.toUpperCase());
		}
	}

	/**
	 * Returns an instance of the given enum type with the given label. Note
	 * that the first check is done with the given string as is, and if no
	 * corresponding instance is found then is a second check done using
	 * "label.toUpperCase()" (if label has no text this method returns null
	 * without doing the check).
	 */
	protected static <T extends StringCodedLabeledEnum> T getByLabel(Class<T> type, String label) {

		if (!StringUtils.hasText(label)) {
			return null;
		}

		try {
			// This uses the same fallback as getByCode, so a second miss throws
			// IllegalArgumentException to the caller.
			return (T) StaticLabeledEnumResolver.instance()
					.getLabeledEnumByLabel(type, label);
		} catch (IllegalArgumentException exc) {
			return (T) StaticLabeledEnumResolver.instance()
					.getLabeledEnumByLabel(type, label.toUpperCase());
		}
	}

	@SuppressWarnings("unchecked")
	protected static Set getEnumSet(Class type) {
		return StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
	}

	/**
	 * Returns a {@link StringCodedLabeledEnum StringCodedLabeledEnum[]}
	 * containing instances of the given enum type.
	 */
	protected static StringCodedLabeledEnum[] toArray(Class type) {
		Set set = getEnumSet(type);
		// The array is built with the enum's own class so the cast to StringCodedLabeledEnum[]
		// succeeds, which requires type to extend it. Element order follows the resolver's set.
		Object[] tmp = (Object[]) Array.newInstance(type, set.size());
		return (StringCodedLabeledEnum[]) set.toArray(tmp);
	}

	/**
	 * This implementation of readResolve ensures deserialization preserves the
	 * object's identity.
	 */
	protected Object readResolve() {
		// This returns the registered constant with the same type and code, so identity
		// comparisons still hold after deserialization.
		return StaticLabeledEnumResolver.instance().getLabeledEnumByCode(
				getType(), getCode());
	}

}
