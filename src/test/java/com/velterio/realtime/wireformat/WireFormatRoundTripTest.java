package com.velterio.realtime.wireformat;

import java.util.Arrays;
import java.util.ArrayList;
import com.valrivik.api.java.APISingleNameDealImpl;
import com.valrivik.shared.enumtype.AdditionalProvisionEnum;
import com.valrivik.shared.message.api.APIDealAmountsRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByFilterTermsRequestMessage;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.api.java.terms.FilterTermsImpl;
import java.math.BigDecimal;
import com.velterio.message.PingMessage;
import com.valrivik.api.java.margin.APIClearingPositionRiskImpl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;

import com.velterio.authentication.message.LoginFailedMessage;
import com.velterio.crypto.EncryptionManager;
import com.velterio.crypto.KeyManager;
import com.velterio.crypto.message.KeyMessage;
import com.velterio.email.Email;
import com.velterio.email.EmailAddress;
import com.velterio.email.message.SendEmailMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageRoom;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;
import com.velterio.xstream.CxMessagingXStreamFactoryBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * A batch of messages marshalled by each wire format, as a connection sends it, comes back as the
 * same message: class, header fields and a nested Messageable with text that needs escaping.
 */
public class WireFormatRoundTripTest {

	private static final String SESSION_ID = "S1";
	private static final String BODY = "Total < 5 & \"quoted\"\nsecond line\ttabbed";

	private static SendEmailMessage message() {
		Email email = new Email();
		email.setFromAddress(new EmailAddress("Ops", "ops@example.com"));
		email.addToAddress(new EmailAddress(null, "a@example.com"));
		email.addToAddress(new EmailAddress(null, "b@example.com"));
		email.setSubject("Daily report");
		email.setBody(BODY);
		SendEmailMessage msg = new SendEmailMessage(email);
		msg.setMessageId(Integer.valueOf(7));
		msg.setSessionId(SESSION_ID);
		return msg;
	}

	private static byte[] marshal(WireFormat wireFormat) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { message() }, out);
		return out.toByteArray();
	}

	private static void assertRoundTrip(WireFormat wireFormat) throws Exception {
		assertRoundTrip(wireFormat, marshal(wireFormat));
	}

	private static void assertRoundTrip(WireFormat wireFormat, byte[] data) throws Exception {
		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(data));
		assertEquals(1, msgs.length);
		assertEquals(SendEmailMessage.class, msgs[0].getClass());
		SendEmailMessage back = (SendEmailMessage) msgs[0];
		assertEquals(Integer.valueOf(7), back.getMessageId());
		assertEquals(SESSION_ID, back.getSessionId());
		Email email = back.getEmail();
		assertEquals("ops@example.com", email.getFromAddress().getAddress());
		assertEquals("a@example.com,b@example.com", email.getToAddresses().toString());
		assertEquals("Daily report", email.getSubject());
		assertEquals(BODY, email.getBody());
	}

	@Test
	public void cxText() throws Exception {
		assertRoundTrip(new CxTextWireFormat());
	}

	@Test
	public void cxNewText() throws Exception {
		assertRoundTrip(new CxNewWireFormat());
	}

	/**
	 * The XStream format carries a message's own fields; a nested Messageable does not come back
	 * from it, so this message has none.
	 */
	@Test
	public void xstream() throws Exception {
		CxMessagingXStreamFactoryBean factory = new CxMessagingXStreamFactoryBean();
		factory.afterPropertiesSet();
		XStreamWireFormat wireFormat = new XStreamWireFormat();
		wireFormat.setXstream(factory.getObject());
		LoginFailedMessage msg = new LoginFailedMessage("Login Failed.");
		msg.setReasonDetail(BODY);
		msg.setMessageId(Integer.valueOf(3));
		msg.setSessionId(SESSION_ID);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(1, msgs.length);
		LoginFailedMessage back = (LoginFailedMessage) msgs[0];
		assertEquals(Integer.valueOf(3), back.getMessageId());
		assertEquals(SESSION_ID, back.getSessionId());
		assertEquals("Login Failed.", back.getReason());
		assertEquals(BODY, back.getReasonDetail());
	}

	@Test
	public void json() throws Exception {
		JsonWireFormat wireFormat = new JsonWireFormat(false);
		wireFormat.afterPropertiesSet();
		assertRoundTrip(wireFormat);
	}

	@Test
	public void bson() throws Exception {
		BsonWireFormat wireFormat = new BsonWireFormat();
		wireFormat.afterPropertiesSet();
		assertRoundTrip(wireFormat);
	}

	/** the text form of a BSON batch holds each of its bytes, so the batch reads back from it */
	@Test
	public void bsonTextKeepsEveryByte() throws Exception {
		BsonWireFormat wireFormat = new BsonWireFormat();
		wireFormat.afterPropertiesSet();
		String text = wireFormat.marshalText(new AbstractMessage[] { message() });
		assertRoundTrip(wireFormat, text.getBytes("ISO-8859-1"));
	}

	/** a nested object under a key holding "__" comes back from BSON under that key */
	@Test
	public void bsonKeepsAKeyWithDoubleUnderscore() throws Exception {
		BsonWireFormat wireFormat = new BsonWireFormat();
		wireFormat.afterPropertiesSet();
		PingMessage msg = new PingMessage();
		msg.setMessageId(Integer.valueOf(8));
		msg.setMessageable("MAIN__ROOM", new MessageRoom("R1"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("R1", ((MessageRoom) msgs[0].getMessageable("MAIN__ROOM")).getName());
	}

	/** a deal's additional provisions come back from BSON as the same provisions */
	@Test
	public void bsonKeepsAnObjectList() throws Exception {
		BsonWireFormat wireFormat = new BsonWireFormat();
		wireFormat.afterPropertiesSet();
		APISingleNameDealImpl deal = new APISingleNameDealImpl();
		deal.setAdditionalProvisions(Arrays.asList(AdditionalProvisionEnum.ISDA2003DeliveryRestrictions));
		PingMessage msg = new PingMessage();
		msg.setMessageId(Integer.valueOf(6));
		msg.setMessageable("DEAL", deal);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		APISingleNameDealImpl back = (APISingleNameDealImpl) msgs[0].getMessageable("DEAL");
		assertEquals(Arrays.asList(AdditionalProvisionEnum.ISDA2003DeliveryRestrictions), new ArrayList<Object>(back.getAdditionalProvisions()));
	}

	/** deal ids held as longs come back from BSON as the same ids */
	@Test
	public void bsonKeepsALongList() throws Exception {
		BsonWireFormat wireFormat = new BsonWireFormat();
		wireFormat.afterPropertiesSet();
		APIDealAmountsRequestMessage msg = new APIDealAmountsRequestMessage();
		msg.setMessageId(Integer.valueOf(9));
		msg.setDealIds(Arrays.asList(101L, 102L));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(Arrays.asList(101L, 102L), ((APIDealAmountsRequestMessage) msgs[0]).getDealIds());
	}

	@Test
	public void gzip() throws Exception {
		assertRoundTrip(new GzipWireFormat(new CxTextWireFormat()));
	}

	/**
	 * The client takes the server's key from a KeyMessage, encrypts the batch under the session's
	 * shared key, and the server side, holding the client's public key, decrypts it.
	 */
	@Test
	public void encrypted() throws Exception {
		// the client's half of the key exchange runs only in a client JVM
		assumeTrue(Helper.runningOnClient());
		String sessionId = "S-encrypted";
		EncryptionManager server = new EncryptionManager();
		KeyMessage keyMessage = new KeyMessage(server.getPublicKey());
		keyMessage.setSessionId(sessionId);
		// the key reply goes to a messenger of this test's own, not out on a connection another
		// test of this JVM has logged in (it would change that session's key on its server)
		Messenger live = Messenger.getInstance();
		new Messenger() {
			public void sendMessage(AbstractMessage message) {
			}
		}.afterPropertiesSet();
		try {
			KeyManager.getInstance().processMessage(keyMessage);
		} finally {
			if (live != null) {
				live.afterPropertiesSet();
			}
		}

		BouncyEncryptWireFormat wireFormat = new BouncyEncryptWireFormat(new CxTextWireFormat(), sessionId);
		byte[] data = marshal(wireFormat);
		assertFalse(new String(data, "ISO-8859-1").contains("Daily report"));
		assertRoundTrip(wireFormat, data);

		EncryptionManager serverSession = new EncryptionManager(server.getPublicKey(), server.getPrivateKey(),
				KeyManager.getInstance().getEncryptionManager(sessionId).getPublicKey());
		AbstractMessage[] msgs = (AbstractMessage[]) new CxTextWireFormat(false).unmarshal(serverSession.decrypt(data));
		assertEquals("Daily report", ((SendEmailMessage) msgs[0]).getEmail().getSubject());
	}

	/** an amount beyond the 53 bits a double holds comes back from JSON digit for digit */
	@Test
	public void jsonKeepsEveryDigitOfAnAmount() throws Exception {
		JsonWireFormat wireFormat = new JsonWireFormat(false);
		wireFormat.afterPropertiesSet();
		APIClearingPositionRiskImpl risk = new APIClearingPositionRiskImpl();
		risk.setPosition(new BigDecimal("9007199254740993"));
		PingMessage msg = new PingMessage();
		msg.setMessageId(Integer.valueOf(5));
		msg.setMessageable("RISK", risk);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		APIClearingPositionRiskImpl back = (APIClearingPositionRiskImpl) msgs[0].getMessageable("RISK");
		assertEquals(new BigDecimal("9007199254740993"), back.getPosition());
	}

	/** a filter on one transaction state comes back from the CxNew format with that one state */
	@Test
	public void cxNewFilterKeepsItsTransactionStates() throws Exception {
		FilterTermsImpl terms = new FilterTermsImpl();
		terms.setTransactionState(new ArrayList<TransactionState>(Arrays.asList(TransactionState.AFFIRMED)));
		APIGetTransactionsByFilterTermsRequestMessage msg = new APIGetTransactionsByFilterTermsRequestMessage();
		msg.setMessageId(Integer.valueOf(4));
		msg.setFilterTerms(terms);
		CxNewWireFormat wireFormat = new CxNewWireFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));
		APIGetTransactionsByFilterTermsRequestMessage back = (APIGetTransactionsByFilterTermsRequestMessage) msgs[0];
		assertEquals(Arrays.asList(TransactionState.AFFIRMED), new ArrayList<Object>(back.getFilterTerms().getTransactionState()));
	}
}
