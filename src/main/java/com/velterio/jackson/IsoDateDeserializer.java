/*
 * Reads a JSON string into a Date through IsoDate.stringToDateTime, the reading side of
 * IsoDateSerializer's dateTimeToString.
 */
package com.velterio.jackson;

import com.velterio.util.IsoDate;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class IsoDateDeserializer extends StdScalarDeserializer<Date> {

	private static final long serialVersionUID = -7103984268047575589L;

	public IsoDateDeserializer() {
		super(Date.class);
	}

	@Override
	public Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		String text = jp.getText().trim();
		// The text is trimmed first, so a value that is empty or only spaces becomes null instead
		// of a parse failure.
		if(text == null || text.length() == 0) return null;
		try {
			return IsoDate.stringToDateTime(text);
		} catch (ParseException iae) {
			throw ctxt.weirdStringException(text, _valueClass,
	        "not a valid representation");
		}		
	}
}
