package com.velterio.util.dataservice.format;

import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.IsoDateConverter;

import java.util.Date;

/**
 *
 * In this converter timestamps are written as millisecond timestamps
 *
 */
public class DsqTimestampFormat extends IsoDateConverter {
	public String encode(Object object) throws ConverterException {
		if (object == null) return null;
		// Accepts any java.util.Date, java.sql.Timestamp included, so a decoded value encodes again.
		Date date = (Date) object;
		return Long.toString(date.getTime());
	}
	public Object decode(String value) throws ConverterException {
		// Decodes to a java.util.Date holding the same milliseconds.
		long timestamp = Long.parseLong(value);
		return new Date(timestamp);
	}

}
