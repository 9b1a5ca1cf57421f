/*
 * Adapts a java.util.Date field to the message layer. The reader and writer use native date calls,
 * and encode and decode use the shared Date string converter. setObject also accepts a Long, so
 * code holding a millisecond timestamp can set the value directly.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.StringConverterFactory;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateValueWrapper extends MsgValueWrapper<Date> {
	private static final Logger log = LoggerFactory
			.getLogger(DateValueWrapper.class);

	public DateValueWrapper(Date value) {
		super(value);
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getDate(tag));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setDate(tag, getValue());
	}

	/**
	 * For example, 1000L becomes the Date one second after the epoch. Any other non-null object is
	 * stored unchanged by the base setObject, without conversion.
	 */
	@Override
	public void setObject(Object value) {
		// A Long value is taken as milliseconds and turned into a Date
		if ((value != null) && (value instanceof Long)) {
			value = new Date(((Long) value).longValue());
		}
		super.setObject(value);
	}

	@Override
	public void encode(FastStringBuffer buf) {
		try {
			String strVal = StringConverterFactory.DATE_CONVERTER
					.encode(getValue());
			buf.append(strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	/**
	 * The msg argument is not read; a converter failure is logged and leaves the value null.
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		try {
			Date val = (Date) StringConverterFactory.DATE_CONVERTER.decode(obj);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}
	}

	@Override
	public String toString() {
		return ("Date-" + getValue());
	}
}
