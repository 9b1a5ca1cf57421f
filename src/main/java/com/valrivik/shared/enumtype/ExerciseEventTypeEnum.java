package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * Type of event created when an option is exercised.
 */
public class ExerciseEventTypeEnum extends AbstractTZeroEnum {

	public static final ExerciseEventTypeEnum PHYSICAL = new ExerciseEventTypeEnum("P", "Physical");
	public static final ExerciseEventTypeEnum CASH = new ExerciseEventTypeEnum("C", "Cash");

	/**
	 * With this constructor the code also serves as the label.
	 */
	protected ExerciseEventTypeEnum(String code) {
		super(code, code);
	}

	protected ExerciseEventTypeEnum(String code, String desc) {
		super(code, desc);
	}

	/**
	 * Gets an ExerciseEventTypeEnum for a text code
	 * 
	 * @param aText
	 *            The specific code as Text
	 * @return The ExerciseEventTypeEnum that represents that code
	 */
	public static ExerciseEventTypeEnum valueOf(final String aText) {
		// A null code returns null without a lookup.
		if (aText == null) {
			return null;
		} else {
			try {
				return (ExerciseEventTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(
						ExerciseEventTypeEnum.class, aText);
			} catch (Exception e) {
				// An unknown code is returned as a new instance with code and label both aText,
				// for example "X". It is neither PHYSICAL nor CASH.
				return new ExerciseEventTypeEnum(aText, aText);
			}
		}
	}

	/**
	 * Gets an ExerciseEventTypeEnum for a text label
	 * 
	 * @param aText
	 *            The specific label as Text
	 * @return The ExerciseEventTypeEnum that represents that label
	 */
	public static ExerciseEventTypeEnum valueOfByLabel(final String aText) {
		if (aText == null) {
			return null;
		} else {
			try {
				// Matches the full label, such as "Physical", not the code "P". Unlike valueOf, an
				// unknown label gives null rather than a new instance.
				return (ExerciseEventTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByLabel(
						ExerciseEventTypeEnum.class, aText);
			} catch (Exception e) {
				return null;
			}
		}
	}

}
