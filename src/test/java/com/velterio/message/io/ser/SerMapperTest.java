/*
 * Puts each value into a PingMessage as a serializable under the key VALUE, marshals it with a
 * JsonWireFormat, unmarshals it and reads the value back. A bean whose property has its own type
 * comes back as a bean, two levels deep. Period, EnvironmentType, a String array and an Object
 * array holding a HashMap come back equal. java.net.URI is refused, with an InvalidClassException
 * at the root of the thrown error.
 */
package com.velterio.message.io.ser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.math.BigInteger;
import java.net.URI;
import java.util.HashMap;

import org.junit.Test;

import com.valrivik.api.util.Period;
import com.velterio.message.AbstractMessage;
import com.velterio.message.PingMessage;
import com.velterio.realtime.wireformat.JsonWireFormat;
import com.velterio.system.EnvironmentType;

/**
 * Serializable values of a message, sent in the JSON wire format through SerMapper, come back as
 * they were sent.
 */
public class SerMapperTest {

	/** A bean with a property of its own type. */
	public static class Node implements Serializable {
		private String name;
		/**
		 * next may be null. The last node's null must come back as null, which the final assertion
		 * checks.
		 */
		private Node next;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Node getNext() { return next; }
		public void setNext(Node next) { this.next = next; }
	}

	private static Object roundTrip(Serializable value) throws Exception {
		JsonWireFormat wireFormat = new JsonWireFormat(false);
		// Called by hand because no Spring container creates this instance to run its init
		// callback.
		wireFormat.afterPropertiesSet();
		PingMessage msg = new PingMessage();
		msg.setMessageId(Integer.valueOf(1));
		msg.setSerializable("VALUE", value);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);
		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		// The value is read from the first, and here only, unmarshalled message.
		return msgs[0].getSerializable("VALUE");
	}

	@Test
	public void beanWithPropertyOfItsOwnTypeReadsBack() throws Exception {
		Node first = new Node();
		first.setName("first");
		first.setNext(new Node());
		first.getNext().setName("second");

		Node back = (Node) roundTrip(first);

		assertEquals("first", back.getName());
		assertEquals("second", back.getNext().getName());
		assertNull(back.getNext().getNext());
	}

	/**
	 * Values with no bean form travel as Java serialization: those of the application and of
	 * java still read back, a class of neither is refused.
	 */
	@Test
	public void javaSerializedValuesReadBackOnlyForKnownClasses() throws Exception {
		assertEquals(Period.ONE_MONTH, roundTrip(Period.ONE_MONTH));
		assertEquals(EnvironmentType.PROD, roundTrip(EnvironmentType.PROD));
		assertArrayEquals(new String[] { "a", "b" }, (String[]) roundTrip(new String[] { "a", "b" }));
		HashMap<String, BigInteger> map = new HashMap<String, BigInteger>();
		map.put("k", BigInteger.TEN);
		// The map travels wrapped in an Object array. Its element must come back as an equal
		// HashMap with its BigInteger value.
		assertEquals(map, ((Object[]) roundTrip(new Object[] { map }))[0]);

		try {
			// This round trip must fail. Any RuntimeException is caught, and its cause chain is
			// then checked.
			roundTrip(new URI("http://example.com/report"));
			fail("a java.net.URI was read back");
		} catch (RuntimeException e) {
			// Walks to the innermost cause, since the refusal can arrive wrapped. The assertion
			// message prints that cause if it is not an InvalidClassException.
			Throwable cause = e;
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertTrue(cause.toString(), cause instanceof InvalidClassException);
		}
	}
}
