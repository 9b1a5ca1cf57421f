/*
 * Writes and reads a value as JSON with Jackson, at the current position of the generator or
 * parser held by the JSON message writer or reader. The tag is not used. The default constructor
 * binds it to Object, so canConvert accepts every class.
 */
package com.velterio.message.io.ser;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.JsonMessageableReader;
import com.velterio.message.io.JsonMessageableWriter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class ObjectMapperAdapter extends SimpleAdapter {

	private ObjectMapper  objectMapper = new ObjectMapper();
	public ObjectMapperAdapter() {
		this("obj",Object.class);
		
	}
	public ObjectMapperAdapter(String alias,Class type){
		super(alias,type);
	}
	public void marshal(MessageableWriter w, String tag, Object source) {
		// Any other writer type fails here with a ClassCastException. The cast sits outside the
		// try, so that exception is not wrapped, while unmarshal's cast is.
		JsonGenerator generator = ((JsonMessageableWriter)w).getGenerator();
		try {
			objectMapper.writeValue(generator, source);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Object unmarshal(MessageableReader r, Class type, String tag) {
		try {
			JsonParser parser = ((JsonMessageableReader)r).getParser();
			return objectMapper.readValue(parser , type);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
		
	}

}
