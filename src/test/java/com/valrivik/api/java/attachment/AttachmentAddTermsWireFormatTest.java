/*
 * Marshals an add-attachments request through CxText and reads it back. It checks that the
 * transaction id and a participant set given in insertion order both arrive unchanged.
 */
package com.valrivik.api.java.attachment;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

import com.valrivik.shared.message.attachment.AddAttachmentsRequestMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.CxTextWireFormat;

public class AttachmentAddTermsWireFormatTest {

	@Test
	public void participantsGivenAsASetTravelWithTheTerms() throws Exception {
		AttachmentAddTermsImpl terms = new AttachmentAddTermsImpl();
		terms.setTransactionId("T1");
		// A LinkedHashSet keeps the insertion order, so the ordered list comparison below has a
		// defined expectation.
		terms.setParticipants(new LinkedHashSet<String>(Arrays.asList("trader_a", "trader_b")));
		AddAttachmentsRequestMessage msg = new AddAttachmentsRequestMessage();
		msg.setAttachmentAddTerms(terms);

		CxTextWireFormat wireFormat = new CxTextWireFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);
		AbstractMessage[] read = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));

		AttachmentAddTermsImpl back = (AttachmentAddTermsImpl) ((AddAttachmentsRequestMessage) read[0]).getAttachmentAddTerms();
		assertEquals("T1", back.getTransactionId());
		// Copying into an ArrayList allows a comparison with a List, which also checks that the
		// order trader_a then trader_b survived.
		assertEquals(Arrays.asList("trader_a", "trader_b"), new ArrayList<String>(back.getParticipants()));
	}
}
