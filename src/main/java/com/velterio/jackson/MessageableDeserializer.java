/*
 * Turns a JSON value into a Messageable by handing a copy of the value to a JsonMessageableReader
 * configured with the given SerMapper.
 */
package com.velterio.jackson;

import com.velterio.message.AbstractMessage;
import com.velterio.message.Messageable;
import com.velterio.message.io.JsonMessageableReader;
import com.velterio.message.io.ser.SerMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.IOException;
import java.util.Collection;

public class MessageableDeserializer extends StdScalarDeserializer<Messageable> {

	private static final long serialVersionUID = -7103984268047575589L;

	private SerMapper serMapper;

	public MessageableDeserializer(SerMapper serMapper) {
		super(Messageable.class);
		this.serMapper = serMapper;
	}

	@Override
	public Messageable deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		String text = jp.getText().trim();
		// Text that is empty after trimming gives null without calling the reader.
		if (text == null || text.length() == 0)
			return null;
		// The reader starts before a value's first token, which Jackson has already read here, so
		// it is given a copy of the whole value.
		JsonMessageableReader r = new JsonMessageableReader(ctxt.bufferAsCopyOfValue(jp).asParser());
		r.setSerMapper(serMapper);
		r.setUseKeyAlias(false);
		Object obj = r.readObject();
		// When the reader yields a collection, its elements are copied into an AbstractMessage
		// array. Any element that is not an AbstractMessage makes toArray throw
		// ArrayStoreException.
		if(obj instanceof Collection) {
			Collection c = (Collection) obj;
			obj = c.toArray(new AbstractMessage[0]);
		}

		return (Messageable) obj;
	}
}
