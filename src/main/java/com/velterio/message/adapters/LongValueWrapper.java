/*
 * Adapts a Long field to the message layer. The reader and writer use native long calls, and
 * encode and decode use the shared Long string converter. setObject narrows any Number to long and
 * parses other objects from their text.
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

public class LongValueWrapper extends MsgValueWrapper<Long> {
	private static final Logger log = LoggerFactory
			.getLogger(LongValueWrapper.class);

	public LongValueWrapper(Long value) {
		super(value);
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getLong(tag));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setLong(tag, getValue());
	}

	/**
	 * For example, Double 2.9 becomes 2L because longValue truncates, and Integer 7 becomes 7L. A
	 * String "42" goes through decode, and text that fails to convert leaves null.
	 */
	@Override
	public void setObject(Object value) {
		if (value == null) {
			super.setObject(null);
		} else if (value instanceof Long) {
			super.setObject(value);
		} else if (value instanceof Number) {
			Number num = (Number) value;
			super.setObject(num.longValue());
		} else {
			decode(value.toString(), null);
		}
	}

	@Override
	public void encode(FastStringBuffer buf) {
		try {
			String strVal = StringConverterFactory.LONG_CONVERTER
					.encode(getValue());
			buf.append(strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	/**
	 * msg is not read here, which lets setObject pass null.
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		try {
			Long val = (Long) StringConverterFactory.LONG_CONVERTER.decode(obj);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}
	}

	/**
	 * String concatenation prints an empty wrapper as "Long-null".
	 */
	@Override
	public String toString() {
		return ("Long-" + getValue());
	}
}
