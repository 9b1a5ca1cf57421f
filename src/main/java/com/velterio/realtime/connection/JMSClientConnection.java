package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ServerNotAvailableMessage;
import com.velterio.realtime.wireformat.WireFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.support.destination.DestinationResolver;

/**
 * Client connection over JMS. Outgoing messages are marshalled with the wire format into one
 * BytesMessage per batch and sent to the outbound destination, with this connection's temporary
 * queue as JMSReplyTo; the server answers on that queue in the same format, and each message read
 * from it is handed to the dispatcher. Sending and receiving use separate JMS sessions, so a
 * listener may send while it handles a message.
 */
public class JMSClientConnection extends Connection implements javax.jms.MessageListener, ExceptionListener {
    private static final Logger log = LoggerFactory.getLogger(JMSClientConnection.class);

    private javax.jms.ConnectionFactory jmsConnectionFactory;
    private DestinationResolver destinationResolver;
    private String outboundDestinationName;
    private String username;
    private String password;

    private javax.jms.Connection jmsConnection;
    private Session sendSession;
    private MessageProducer producer;
    private Destination replyDestination;
    private volatile boolean running = false;

    /**
     * Ids of the sent messages, per connection from 0 on, as on the web transport.
     */
    private final AtomicInteger nextMessageId = new AtomicInteger(0);
    private volatile String sessionId;

    public JMSClientConnection(Dispatcher dispatcher, WireFormat wireFormat) {
        super(dispatcher, wireFormat);
    }

    public void setJmsConnectionFactory(javax.jms.ConnectionFactory jmsConnectionFactory) {
        this.jmsConnectionFactory = jmsConnectionFactory;
    }

    public void setDestinationResolver(DestinationResolver destinationResolver) {
        this.destinationResolver = destinationResolver;
    }

    public void setOutboundDestinationName(String outboundDestinationName) {
        this.outboundDestinationName = outboundDestinationName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Opens the JMS connection. A failure is logged and the next send tries again.
     */
    public synchronized void start() {
        running = true;
        try {
            open();
        } catch (JMSException e) {
            log.error("JMS connection to " + outboundDestinationName + " could not be opened", e);
        }
    }

    /**
     * A failure closes what was opened.
     */
    private void open() throws JMSException {
        try {
            jmsConnection = (username != null)
                    ? jmsConnectionFactory.createConnection(username, password)
                    : jmsConnectionFactory.createConnection();
            jmsConnection.setExceptionListener(this);
            sendSession = jmsConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Destination outbound = destinationResolver.resolveDestinationName(sendSession, outboundDestinationName, false);
            producer = sendSession.createProducer(outbound);

            Session receiveSession = jmsConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            replyDestination = receiveSession.createTemporaryQueue();
            MessageConsumer consumer = receiveSession.createConsumer(replyDestination);
            consumer.setMessageListener(this);
            jmsConnection.start();
        } catch (JMSException e) {
            closeJmsConnection();
            throw e;
        }
        log.info("JMS client connection to " + outboundDestinationName + " answers on " + replyDestination);
    }

    public synchronized void stop() {
        running = false;
        closeJmsConnection();
    }

    private void closeJmsConnection() {
        if (jmsConnection != null) {
            try {
                // Closes both sessions and deletes the temporary queue.
                jmsConnection.close();
            } catch (JMSException e) {
                log.warn("closing the JMS connection failed", e);
            }
        }
        jmsConnection = null;
        sendSession = null;
        producer = null;
        replyDestination = null;
    }

    public void sendMessage(AbstractMessage msg) throws Exception {
        if (msg != null) {
            sendMessages(new AbstractMessage[] { msg });
        }
    }

    public synchronized void sendMessages(AbstractMessage[] msgs) throws Exception {
        if (msgs == null || msgs.length == 0) {
            return;
        }
        if (producer == null) {
            if (!running) {
                throw new IllegalStateException("JMS client connection is stopped");
            }
            open();
        }
        for (AbstractMessage msg : msgs) {
            msg.setSessionId(sessionId);
            msg.setMessageId(nextMessageId.getAndIncrement());
            msg.setMessageQueuedTime(Messenger.getServerTime());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        marshalMassages(msgs, out);
        BytesMessage jmsMessage = sendSession.createBytesMessage();
        jmsMessage.writeBytes(out.toByteArray());
        jmsMessage.setJMSReplyTo(replyDestination);
        producer.send(jmsMessage);
        for (AbstractMessage msg : msgs) {
            LogHelper.logClient("<-OUT-JMS-", msg, log);
        }
    }

    /**
     * Called by the JMS provider for each message on the reply queue. The session id the server
     * puts on its messages is kept and sent back on every later message.
     */
    public void onMessage(Message message) {
        try {
            if (!(message instanceof BytesMessage)) {
                log.warn("ignored a JMS message that is not a BytesMessage: " + message);
                return;
            }
            BytesMessage bytesMessage = (BytesMessage) message;
            byte[] bytes = new byte[(int) bytesMessage.getBodyLength()];
            bytesMessage.readBytes(bytes);
            AbstractMessage[] msgs = unmarshalMessages(new ByteArrayInputStream(bytes));
            if (msgs == null) {
                return;
            }
            for (AbstractMessage msg : msgs) {
                if (msg == null) {
                    continue;
                }
                if (msg.getSessionId() != null) {
                    sessionId = msg.getSessionId();
                }
                dispatcher.processMessage(msg);
            }
        } catch (Exception e) {
            log.error("could not process a JMS message", e);
        }
    }

    /**
     * The provider lost the connection: reported like a lost link of the web transport, so the
     * connection manager opens a new connection.
     */
    public void onException(JMSException e) {
        log.error("JMS connection lost", e);
        if (running) {
            dispatcher.processMessage(new ServerNotAvailableMessage("Lost connection to server."));
        }
    }

    /**
     * Nothing reads a JMS connection's statistics; it keeps none.
     */
    public ConnectionStats getConnectionStats() {
        return null;
    }

    /**
     * JMS has no time service; the clock offset then comes from the login reply.
     */
    protected long getServerTime() {
        return -1;
    }
}
