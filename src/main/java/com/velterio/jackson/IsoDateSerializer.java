/*
 * Writes a Date as a JSON string formatted by IsoDate.dateTimeToString, which IsoDateDeserializer
 * parses back; a null Date is written as JSON null.
 */
package com.velterio.jackson;

import com.velterio.util.IsoDate;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

public final class IsoDateSerializer extends StdSerializer<Date> {

	public IsoDateSerializer() {
		super(Date.class);
	}
	
	@Override
	public void serialize(Date value, JsonGenerator jgen, SerializerProvider provider) throws IOException,
			JsonGenerationException {
		if(value == null) {
			jgen.writeNull();
			return;
		}
		jgen.writeString(IsoDate.dateTimeToString(value));
	}
	
	/**
	 * Declares the schema type as string, since every non-null Date is written as text.
	 */
	public JsonNode getSchema(SerializerProvider provider, Type typeHint) {
		return createSchemaNode("string");
	}
}
