package com.velterio.core.enums;

import java.lang.reflect.Array;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.AbstractLabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * A base class providing generic Labeled Enumeration support. Subclass concrete instances from this base class to
 * easily create key-value constants defined in a Set exportable via valueOf and getEnumSet.
 * 
 * Uses StaticLabeledEnumResolver to look-up label for given code.
 */
public abstract class StaticStringCodedLabeledEnum extends AbstractLabeledEnum {
	private static final Logger log = LoggerFactory.getLogger(StaticStringCodedLabeledEnum.class);
	
	private final String code;

	/**
	 * The label is not serialized; readResolve swaps in the registered instance, which carries its
	 * label.
	 */
	private final transient String label;

	/**
	 * Default ctor for subclasses, creates the Labeled enum instance : the instance is constructed with a static code.
	 * Subclasses must provide a code.
	 * 
	 * @param code
	 *            the unique string code
	 * @param label
	 *            the human-readable label
	 */

	protected StaticStringCodedLabeledEnum(String code, String label) {
		// Interned so equal codes share one String; a null code throws NullPointerException.
		this.code = code.intern();
		this.label = label;
	}

	/**
	 * Typed as Comparable for AbstractLabeledEnum; getStringCode returns the same value typed as
	 * String.
	 */
	public Comparable getCode() {
		return code;
	}
	
	public String getStringCode() {
		return code;
	}
	
	/**
	 * Gets the human-readable label for this statically defined enum.
	 * 
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Resolves to the valued form of this code-based enum by code. If the code cannot be resolved, the error is
	 * logged and null is returned.
	 * 
	 * @param type
	 *            the type of the code-based enum
	 * @param code
	 *            the unique code for the enum e.g. "P"
	 * @return the valued form of this code-based enum, or null if the code was unresolvable
	 */
	public static StaticStringCodedLabeledEnum valueOf(Class type, String code) {
		try {
			return (StaticStringCodedLabeledEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(type, code);
		}
		catch (IllegalArgumentException e) {
			log.error("Error", e);
		}
		
		return null;
	}

	/**
	 * Gets the immutable Set containing the valued forms of this code-based enum. The returned Set can be iterated over
	 * to obtain all code-based enum instances or can be queried using <code>contains(...)</code> to test if a given
	 * instance is contained in a code-based enum type.
	 * 
	 * @param type
	 *            the type of the code-based enum
	 * 
	 * @return the set of valued forms
	 */
	public static Set getEnumSet(Class type) {
		return StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
	}

	public static StaticStringCodedLabeledEnum[] toArray(Class type) {
		Set set = getEnumSet(type);

		// The array is created with the concrete enum class so toArray fills a typed array. The
		// type must extend this class, or the cast below fails.
		Object[] tmp = (Object[])Array.newInstance(type, set.size());
		return (StaticStringCodedLabeledEnum[])set.toArray(tmp);
	}

	/**
	 * On deserialization, returns the instance registered for this type and code, so identity
	 * comparisons keep working. An unresolvable code makes the result null.
	 */
	protected Object readResolve() {
		return valueOf(getType(), (String) getCode());
	}
}
