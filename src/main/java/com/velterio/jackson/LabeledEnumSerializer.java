/*
 * Writes a LabeledEnum as the string form of its code, which is the form LabeledEnumDeserializer
 * matches against; a null enum is written as JSON null.
 */
package com.velterio.jackson;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import org.springframework.core.enums.LabeledEnum;

public final class LabeledEnumSerializer extends StdSerializer<LabeledEnum> {

	public LabeledEnumSerializer() {
		super(LabeledEnum.class);
	}
	
	@Override
	public void serialize(LabeledEnum value, JsonGenerator jgen, SerializerProvider provider) throws IOException,
			JsonGenerationException {
		if(value == null) {
			jgen.writeNull();
			return;
		}
		
		// The code is always written as a JSON string, so a numeric code 3 appears as "3" and is
		// matched back through String.valueOf.
		jgen.writeString(value.getCode().toString());
	}
	
	/**
	 * Declares the schema type as string, with the optional flag passed as true.
	 */
	public JsonNode getSchema(SerializerProvider provider, Type typeHint) {
        return createSchemaNode(
        		"string",
        		true);
    }    
}
