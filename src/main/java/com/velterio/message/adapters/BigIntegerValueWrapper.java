/*
 * Adapts a BigInteger field to the message layer, using the shared BigInteger converter for every
 * direction. The reader and writer see the value only as a String under its tag, and encode and
 * decode use the same text form. Converter failures are logged. Reading then leaves the value
 * null, and writing leaves the writer or buffer unchanged.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.StringConverterFactory;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BigIntegerValueWrapper extends MsgValueWrapper<BigInteger> {
	private static final Logger log = LoggerFactory
			.getLogger(BigIntegerValueWrapper.class);

	public BigIntegerValueWrapper(BigInteger value) {
		super(value);
	}

	/**
	 * Reads the tag as a String and decodes it, so the value on the reader side must be in the
	 * converter's text form; a failed decode gives null instead of an exception.
	 */
	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		String strVal;
		try {
			strVal = ma.getString(tag);
			BigInteger val = (BigInteger) StringConverterFactory.BIG_INTEGER_CONVERTER
					.decode(strVal);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}
	}

	/**
	 * If encoding fails, the tag is not set on the writer at all.
	 */
	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		String strVal;
		try {
			strVal = StringConverterFactory.BIG_INTEGER_CONVERTER
					.encode(getValue());
			ma.setString(tag, strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	@Override
	public void encode(FastStringBuffer buf) {
		try {
			String strVal = StringConverterFactory.BIG_INTEGER_CONVERTER
					.encode(getValue());
			buf.append(strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	/**
	 * Same text path as fromMessageAdapter, but the string comes straight from the caller.
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		try {
			BigInteger val = (BigInteger) StringConverterFactory.BIG_INTEGER_CONVERTER
					.decode(obj);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}
	}

	@Override
	public String toString() {
		return ("BigInteger-" + String.valueOf(getValue()));
	}
}
