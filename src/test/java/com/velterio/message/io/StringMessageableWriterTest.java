/*
 * Two round trips. A list of strings is written with StringMessageableWriter into bytes and read
 * by StringMessageableReader. An email message whose subject contains characters outside Latin-1
 * is marshalled and unmarshalled in CxNewWireFormat.
 */
package com.velterio.message.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import com.velterio.email.Email;
import com.velterio.email.message.SendEmailMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.CxNewWireFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * What the string writer writes, the string reader reads back the same.
 */
public class StringMessageableWriterTest {

	@Test
	public void serializableListReadsBack() {
		// A copy in an ArrayList, not the fixed-size list from Arrays.asList.
		List<String> ids = new ArrayList<String>(Arrays.asList("T1", "T2"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new StringMessageableWriter(out).setSerializableList("IDS", ids);

		// The InputStreamReader is given no charset, so it decodes the bytes with the platform
		// default.
		StringMessageableReader reader = new StringMessageableReader(new InputStreamReader(new ByteArrayInputStream(out.toByteArray())));

		assertEquals(ids, reader.getSerializableList("IDS"));
	}

	/** text outside Latin-1, sent in the CxNew format, as far as the platform charset can hold it */
	@Test
	public void textOutsideLatin1ReadsBack() throws Exception {
		// The ü lies within Latin-1, but the en dash U+2013 and the euro sign U+20AC do not, so a
		// Latin-1 path would lose them.
		String subject = "Zürich \u2013 5 \u20ac";
		// Where the platform charset cannot encode the subject, for example under ISO-8859-1, the
		// test is skipped rather than failed.
		assumeTrue(Charset.defaultCharset().newEncoder().canEncode(subject));
		Email email = new Email();
		email.setSubject(subject);
		SendEmailMessage msg = new SendEmailMessage(email);
		msg.setMessageId(Integer.valueOf(1));
		CxNewWireFormat wireFormat = new CxNewWireFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));

		assertEquals(subject, ((SendEmailMessage) msgs[0]).getEmail().getSubject());
	}
}
