/*
 * Builds an ObjectMapper with a CxModule that uses the shared SerMapper.INSTANCE and reads the
 * Messageable type through MessageableDeserializer. It writes a list of two PingMessages to JSON
 * and reads it back as List<Messageable>, expecting both messages in order with their IDs.
 */
package com.velterio.jackson;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velterio.message.Messageable;
import com.velterio.message.PingMessage;
import com.velterio.message.io.ser.SerMapper;

/**
 * Messages written by an ObjectMapper with CxModule read back through MessageableDeserializer.
 */
public class MessageableJsonTest {

	private static PingMessage ping(int id) {
		PingMessage msg = new PingMessage();
		msg.setMessageId(Integer.valueOf(id));
		return msg;
	}

	/** two messages in one JSON list come back as two messages */
	@Test
	public void listOfMessagesReadsBack() throws Exception {
		CxModule module = new CxModule();
		module.setSerMapper(SerMapper.INSTANCE);
		// Messageable is the declared element type, so this deserializer chooses the concrete
		// class of each element read back.
		module.addDeserializer(Messageable.class, new MessageableDeserializer(SerMapper.INSTANCE));
		ObjectMapper mapper = new ObjectMapper();
		mapper.registerModule(module);

		String json = mapper.writeValueAsString(Arrays.asList(ping(1), ping(2)));
		// The anonymous TypeReference keeps the element type List<Messageable>, which a plain
		// List.class would lose.
		List<Messageable> back = mapper.readValue(json, new TypeReference<List<Messageable>>() {
		});

		assertEquals(2, back.size());
		// The casts also check that each element comes back as a PingMessage, in list order.
		assertEquals(Integer.valueOf(1), ((PingMessage) back.get(0)).getMessageId());
		assertEquals(Integer.valueOf(2), ((PingMessage) back.get(1)).getMessageId());
	}
}
