package com.velterio.realtime.server.jms;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.WireFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

/**
 * Converts between messages and the JMS BytesMessages of the JMS transport: the body is a batch
 * marshalled with the wire format, as JMSClientConnection writes and reads it. The JmsTemplate of
 * JMSMessageDispatcher sends through it, and JMSSessionReceiver reads the clients' batches with it.
 */
public class WireFormatMessageConverter implements MessageConverter {
	private WireFormat wireFormat;

	public void setWireFormat(WireFormat wireFormat) {
		this.wireFormat = wireFormat;
	}

	public WireFormat getWireFormat() {
		return wireFormat;
	}

	/**
	 * Takes one message or an array of messages.
	 */
	public Message toMessage(Object object, Session session) throws JMSException, MessageConversionException {
		AbstractMessage[] msgs;
		if (object instanceof AbstractMessage[]) {
			msgs = (AbstractMessage[]) object;
		} else if (object instanceof AbstractMessage) {
			msgs = new AbstractMessage[] { (AbstractMessage) object };
		} else {
			throw new MessageConversionException("not a message: " + object);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			wireFormat.marshal(msgs, out);
		} catch (IOException e) {
			throw new MessageConversionException("could not marshal " + msgs.length + " messages", e);
		}
		BytesMessage message = session.createBytesMessage();
		message.writeBytes(out.toByteArray());
		return message;
	}

	/**
	 * @return the batch, an AbstractMessage[]; null for an empty body
	 */
	public Object fromMessage(Message message) throws JMSException, MessageConversionException {
		if (!(message instanceof BytesMessage)) {
			throw new MessageConversionException("not a BytesMessage: " + message);
		}
		BytesMessage bytesMessage = (BytesMessage) message;
		byte[] bytes = new byte[(int) bytesMessage.getBodyLength()];
		bytesMessage.readBytes(bytes);
		try {
			return (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(bytes));
		} catch (IOException e) {
			throw new MessageConversionException("could not unmarshal " + bytes.length + " bytes", e);
		}
	}
}
