package com.velterio.message.io.bson;

import static org.junit.Assert.assertEquals;

import com.velterio.realtime.connection.MessageRoom;
import com.mongodb.BasicDBObject;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Names and lists written into a BSON document read back as they were written.
 */
public class BsonMessageableWriterTest {

	/** a key with "__" or an underscore next to a dot comes back unchanged; a dotted key is written as before */
	@Test
	public void keyWithUnderscoresReadsBackUnchanged() {
		assertEquals("a__b", BsonKeyEscaper.unescape(BsonKeyEscaper.escape("a__b")));
		assertEquals("x_.y", BsonKeyEscaper.unescape(BsonKeyEscaper.escape("x_.y")));
		assertEquals("a__b", BsonKeyEscaper.escape("a.b"));
		assertEquals("a.b", BsonKeyEscaper.unescape("a__b"));
	}

	@Test
	public void messageableListReadsBackEachElement() {
		BsonMessageableWriter writer = new BsonMessageableWriter(new BasicDBObject());
		writer.setMessageableList("ROOMS", Arrays.asList(new MessageRoom("R1"), new MessageRoom("R2")));

		Vector list = writer.getMessageableList("ROOMS_ML");

		assertEquals(2, list.size());
		assertEquals("R2", ((BasicDBObject) list.get(1)).getString("NAME"));
	}
}
