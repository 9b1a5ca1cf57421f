/*
 * Adapts a Double field to the message layer with native reader and writer calls and the shared
 * Double string converter. setObject also accepts other Numbers and any object whose toString the
 * converter can parse.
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

public class DoubleValueWrapper extends MsgValueWrapper<Double> {
	private static final Logger log = LoggerFactory
			.getLogger(DoubleValueWrapper.class);

	public DoubleValueWrapper(Double value) {
		super(value);
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getDouble(tag));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setDouble(tag, getValue());
	}

	/**
	 * The order of checks matters: a Double is stored as is and other Numbers are widened, so
	 * Integer 3 becomes 3.0 and a Long beyond 2^53 may lose precision. A non-number such as the
	 * String "2.5" goes through decode, where a failure leaves null.
	 */
	@Override
	public void setObject(Object value) {
		if (value == null) {
			super.setObject(null);
		} else if (value instanceof Double) {
			super.setObject(value);
		} else if (value instanceof Number) {

			Number num = (Number) value;
			super.setObject(num.doubleValue());
		} else {
			decode(value.toString(), null);
		}
	}

	@Override
	public void encode(FastStringBuffer buf) {
		try {
			String strVal = StringConverterFactory.DOUBLE_CONVERTER
					.encode(getValue());
			buf.append(strVal);
		} catch (ConverterException e) {
			log.error("Error", e);
		}
	}

	/**
	 * msg is never read here, which is why setObject can pass null.
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		try {
			Double val = (Double) StringConverterFactory.DOUBLE_CONVERTER
					.decode(obj);
			setValue(val);
		} catch (ConverterException e) {
			log.error("Error", e);
			setValue(null);
		}
	}

	@Override
	public String toString() {
		return ("Double-" + getValue());
	}
}
