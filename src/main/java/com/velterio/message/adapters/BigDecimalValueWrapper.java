/*
 * Adapts a BigDecimal field to the message layer. The reader and writer carry it as a native
 * BigDecimal, while encode and decode go through the shared BigDecimal string converter. Converter
 * failures are logged rather than thrown.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.StringConverterFactory;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BigDecimalValueWrapper extends MsgValueWrapper<BigDecimal> {
	private static final Logger log = LoggerFactory
			.getLogger(BigDecimalValueWrapper.class);

	public BigDecimalValueWrapper(BigDecimal value) {
		super(value);
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getBigDecimal(tag));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setBigDecimal(tag, getValue());
	}

	/**
	 * If the converter fails, nothing is appended, so the field's text in the buffer is empty
	 * rather than partial.
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		try {
			String strVal = StringConverterFactory.BIG_DECIMAL_CONVERTER
					.encode(getValue());
			buf.append(strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	/**
	 * A failed parse sets the value to null rather than keeping the previous one.
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		try {
			BigDecimal val = (BigDecimal) StringConverterFactory.BIG_DECIMAL_CONVERTER
					.decode(obj);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}
	}

	/**
	 * String.valueOf prints an empty wrapper as "BigDecimal-null".
	 */
	@Override
	public String toString() {
		return ("BigDecimal-" + String.valueOf(getValue()));
	}
}
