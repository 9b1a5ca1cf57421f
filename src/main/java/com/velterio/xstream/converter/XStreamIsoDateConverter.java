/*
 * Writes any Date, subclasses included, as element text using IsoDate with a fixed format code,
 * and parses that text back with the same code.
 */
package com.velterio.xstream.converter;

import com.velterio.util.IsoDate;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.ParseException;
import java.util.Date;

import org.springframework.util.StringUtils;

public class XStreamIsoDateConverter implements Converter {
	
	/**
	 * The format code is passed to IsoDate for both writing and parsing, so one instance reads the
	 * form it writes.
	 */
	private int dataType;
	
	public XStreamIsoDateConverter() {
		this(7);
	}

	public XStreamIsoDateConverter(int dataType) {
		this.dataType = dataType;
	}

	public boolean canConvert(Class clazz) {
		return Date.class.isAssignableFrom(clazz);
	}

	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		Date date = (Date) source;
		String dateString = IsoDate.dateToString(date, dataType);
		writer.setValue(dateString);
	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		String dateString = reader.getValue();
		// Null, empty or whitespace-only text yields null instead of a parse error.
		if (!StringUtils.hasText(dateString)) {
			return null;
		}
	
		try {
			return IsoDate.stringToDate(dateString, dataType);
		} catch (ParseException e) {
			// The message carries the rejected text, but the ParseException itself is not
			// attached.
			throw new RuntimeException("Invalid ISO date: " + dateString);
		}
	}
}
