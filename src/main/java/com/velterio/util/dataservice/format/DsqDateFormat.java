/*
 * Converts between Date objects and decimal millisecond-epoch strings by overriding the inherited
 * encode and decode. For example, a Date 1500 ms after the epoch encodes as "1500" and decodes
 * back.
 */
package com.velterio.util.dataservice.format;

import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.IsoDateConverter;

import java.util.Date;

/**
 *
 * In this converter dates are written as millisecond timestamps
 *
 */
public class DsqDateFormat extends IsoDateConverter {
	public String encode(Object object) throws ConverterException {
		if (object == null) return null;
		Date date = (Date) object;
		return Long.toString(date.getTime());
	}
	public Object decode(String value) throws ConverterException {
		long timestamp = Long.parseLong(value);
		return new Date(timestamp);
	}

}
