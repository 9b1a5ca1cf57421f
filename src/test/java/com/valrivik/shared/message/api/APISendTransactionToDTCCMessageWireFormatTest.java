/*
 * Round-trips a send-to-DTCC message through CxText and checks that its transaction id list comes
 * back as the same strings in the same order.
 */
package com.valrivik.shared.message.api;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.CxTextWireFormat;

public class APISendTransactionToDTCCMessageWireFormatTest {

	@Test
	public void transactionIdsComeBackAsTheStringsSent() throws Exception {
		APISendTransactionToDTCCMessage msg = new APISendTransactionToDTCCMessage();
		// The leading zeros of "007" would be lost if the ids were read back as numbers, so this
		// value shows they stay strings.
		msg.setTransactionIdList(new Vector<String>(Arrays.asList("42", "007")));

		CxTextWireFormat wireFormat = new CxTextWireFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);
		AbstractMessage[] read = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));

		// List.equals compares element by element, so the Vector read back can be compared to the
		// Arrays list directly.
		assertEquals(Arrays.asList("42", "007"), ((APISendTransactionToDTCCMessage) read[0]).getTransactionIdList());
	}
}
