/*
 * Adapts IsoDate to the DateFormat API so that code expecting a DateFormat can use it.
 */
package com.velterio.jackson;

import com.velterio.util.IsoDate;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public class JacksonIsoDateFormat extends DateFormat {

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		if(date == null) return null;
		IsoDate.dateTimeToString(toAppendTo, date);
		return toAppendTo;
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		if(source == null) return null;
		try {
			Date date = IsoDate.stringToTime(source);
			// Marking the whole source as consumed tells DateFormat.parse(String) that parsing
			// succeeded; left at zero, it would throw a ParseException.
			pos.setIndex(source.length());
			return date;
		} catch (ParseException e) {
			throw new RuntimeException("Invalid Time Format: " + source);
		}
	}

	@Override
	public Object clone() {
		return new JacksonIsoDateFormat();
	}

}
