/*
 * Adapts an Integer field to the message layer through native integer calls on the reader and
 * writer and the shared int string converter for encode and decode. Unlike the Long and Double
 * wrappers, it keeps the base setObject, so non-Integer objects are stored without conversion.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.StringConverterFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntegerValueWrapper extends MsgValueWrapper<Integer> {
	private static final Logger log = LoggerFactory
			.getLogger(IntegerValueWrapper.class);

	public IntegerValueWrapper(Integer value) {
		super(value);
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getInteger(tag));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setInteger(tag, getValue());
	}

	/**
	 * If the converter fails, the error is logged and nothing is appended.
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		try {
			String strVal = StringConverterFactory.INT_CONVERTER
					.encode(getValue());
			buf.append(strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	/**
	 * A failed decode is logged and leaves the value null rather than the previous one.
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		try {
			Integer val = (Integer) StringConverterFactory.INT_CONVERTER
					.decode(obj);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}

	}

	@Override
	public String toString() {
		return ("Integer-" + getValue());
	}
}
