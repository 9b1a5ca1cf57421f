/*
 * Writes a Messageable into the current JSON output. It hands the object to a
 * JsonMessageableWriter that shares Jackson's generator and uses the given SerMapper; null becomes
 * JSON null.
 */
package com.velterio.jackson;

import com.velterio.message.Messageable;
import com.velterio.message.io.JsonMessageableWriter;
import com.velterio.message.io.ser.SerMapper;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public final class MessageableSerializer extends StdSerializer<Messageable> {

	private SerMapper serMapper;
	
	public MessageableSerializer(SerMapper serMapper) {
		super(Messageable.class);
		this.serMapper = serMapper;
	}
	
	@Override
	public void serialize(Messageable obj, JsonGenerator jgen, SerializerProvider provider) throws IOException,
			JsonGenerationException {
		if(obj == null) {
			jgen.writeNull();
			return;
		}
		
		JsonMessageableWriter writer = new JsonMessageableWriter(jgen);
		
		writer.setSerMapper(serMapper);
		
		writer.writeObject(obj);
		
		// Flushes so that what the writer produced is pushed to the generator's target before
		// Jackson continues with the surrounding output.
		jgen.flush();
	}
	
	public JsonNode getSchema(SerializerProvider provider, Type typeHint) {
        // Declares the schema type as array, with the optional flag passed as true.
        return createSchemaNode("array",true);
    }    
}
