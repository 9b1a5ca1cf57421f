package com.velterio.xstream;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.thoughtworks.xstream.XStream;
import com.velterio.email.message.SendEmailMessage;
import com.velterio.message.MessageAdapter;
import com.velterio.xstream.converter.AbstractMessageConverter;
import com.velterio.xstream.converter.MessageAdapterConverter;

/**
 * A message read by AbstractMessageConverter in its entry form (&lt;e k="key" v="value"/&gt;).
 */
public class AbstractMessageConverterTest {

	/** an entry holding a message adapter comes back as the Messageable its _MACL names */
	@Test
	public void nestedMessageAdapterEntryReadsBackAsItsOwnClass() {
		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] { "com.velterio.**" });
		xstream.registerConverter(new AbstractMessageConverter(xstream.getMapper()));
		xstream.aliasType("ma", MessageAdapter.class);
		xstream.registerConverter(new MessageAdapterConverter(xstream.getMapper()));
		String xml = "<msg class=\"com.velterio.email.message.SendEmailMessage\" id=\"7\" roomId=\"ADMIN\">"
				+ "<e k=\"EMAIL\"><ma>"
				+ "<e k=\"_MACL\" v=\"com.velterio.email.Email\"/>"
				+ "<e k=\"SUBJECT\" v=\"Daily report\"/>"
				+ "</ma></e></msg>";

		SendEmailMessage msg = (SendEmailMessage) xstream.fromXML(xml);

		assertEquals("Daily report", msg.getEmail().getSubject());
	}
}
