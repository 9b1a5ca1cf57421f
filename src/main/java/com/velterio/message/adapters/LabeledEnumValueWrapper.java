/*
 * Adapts a Spring LabeledEnum field to the message layer. The wrapper remembers the enum class,
 * because reading and decoding both need it to resolve a code back to an instance. encode writes
 * the code, adding "-" and the code's class name unless the code is a String. decode reverses that
 * split and asks StaticLabeledEnumResolver for the matching instance, and turns bad input into
 * null instead of an exception.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.StringConverter;
import com.velterio.message.converter.StringConverterFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.StringUtils;

public class LabeledEnumValueWrapper extends MsgValueWrapper<LabeledEnum> {
	private static final Logger log = LoggerFactory
			.getLogger(LabeledEnumValueWrapper.class);

	/**
	 * Stays null when the wrapper is built from a null value, and in that case reads and decodes
	 * pass a null class to the lookup.
	 */
	private Class<? extends LabeledEnum> enumClass;

	/**
	 * Builds an empty wrapper that already knows which enum class later reads and decodes should
	 * resolve against.
	 */
	public LabeledEnumValueWrapper(Class<? extends LabeledEnum> enumClass) {
		super(null);
		this.enumClass = enumClass;
	}

	public LabeledEnumValueWrapper(LabeledEnum value) {
		super(value);
		enumClass = value == null ? null : value.getClass();
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getLabeledEnum(tag, enumClass));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setLabeledEnum(tag, getValue());
	}

	/**
	 * A null value appends nothing. For example, Integer code 5 gives "5-java.lang.Integer", and
	 * String code "RED" gives just "RED".
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		LabeledEnum labeledEnum = getValue();
		if (labeledEnum == null) {
			return;
		}

		Comparable<?> code = labeledEnum.getCode();
		buf.append(code.toString());

		if (!(code instanceof String)) {
			buf.append("-");
			buf.append(code.getClass().getName());
		}
	}

	/**
	 * Blank or null text sets null. For example, "5-java.lang.Integer" has its last '-' at index 1
	 * and a suffix that loads as a class, so the converter for that class turns "5" into Integer 5
	 * before the lookup. Any Throwable along the way is logged and leaves null.
	 */
	@Override
	public void decode(String value, AbstractMessage msg) {
		if (!StringUtils.hasText(value)) {
			setValue(null);
			return;
		}
		try {
			Comparable<?> code = value;
			// The text is split at the last '-' when what follows names a class; otherwise it is
			// kept whole as a String code. Because index must be above 0, a leading '-'
			// (e.g. "-5") is kept whole as a String code.
			int index = value.lastIndexOf('-');
			if (index > 0 && isClassName(value.substring(index + 1))) {
				String codeValue = value.substring(0, index);
				String codeType = value.substring(index + 1);
				@SuppressWarnings("unchecked")
				Class<? extends LabeledEnum> codeTypeClass = (Class<? extends LabeledEnum>) Class
						.forName(codeType);
				StringConverter converter = StringConverterFactory
						.getConverter(codeTypeClass);
				code = (Comparable<?>) converter.decode(codeValue);
			}
			setValue(StaticLabeledEnumResolver.instance().getLabeledEnumByCode(
					enumClass, code));
		} catch (Throwable e) {
			// ignore invalid enum value setup, simply set null
			log.warn("Invalid Enum Code: " + value + " " + enumClass,
					e);
			setValue(null);
		}
	}

	@Override
	public String toString() {
		return ("LabeledEnum-" + getValue());
	}

	/**
	 * Tests the name by trying to load the class, so a String code whose part after the last '-'
	 * happens to name a loadable class is split as well.
	 */
	private static boolean isClassName(String name) {
		try {
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
