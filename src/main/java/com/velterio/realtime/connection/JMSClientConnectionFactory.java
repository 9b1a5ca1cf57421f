/*
 * Holds JMS connection settings that are injected through setters, and copies them into a new
 * JMSClientConnection for each dispatcher passed to getConnection. The wire format goes to the
 * connection's constructor. The JMS factory, destination resolver, username, password and outbound
 * destination name are set on the connection afterwards. Any exception during construction or
 * setup is printed and turns into a null return, so callers have to check for null.
 */
package com.velterio.realtime.connection;

import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.Helper;

import org.springframework.jms.support.destination.DestinationResolver;

public class JMSClientConnectionFactory implements ConnectionFactory {
    private javax.jms.ConnectionFactory jmsConnectionFactory;
    private DestinationResolver destinationResolver;
    private String outboundDestinationName;
    private String username;
    private String password;
    private WireFormat wireFormat;

    public void setJmsConnectionFactory(javax.jms.ConnectionFactory cff) {
        this.jmsConnectionFactory = cff;
    }

    public void setDestinationResolver(DestinationResolver dest) {
        this.destinationResolver = dest;
    }

    public void setOutboundDestinationName(String outboundDestinationName) {
        this.outboundDestinationName = outboundDestinationName;
    }

    public synchronized void setUsername(String name) {
        this.username = name;
    }

    public synchronized void setPassword(String pwd) {
        this.password = pwd;
    }

    public WireFormat getWireFormat() {
        return wireFormat;
    }

    public void setWireFormat(WireFormat wireFormat) {
        this.wireFormat = wireFormat;
    }

    /**
     * Setters should be called before this, because any value left unset is passed on as null.
     * Each call builds a separate connection; only the injected objects are shared between
     * connections.
     */
    public Connection getConnection(Dispatcher dispatcher) {
        try {
            JMSClientConnection jmsClientConnection = new JMSClientConnection(dispatcher, this.wireFormat);
            jmsClientConnection.setJmsConnectionFactory(this.jmsConnectionFactory);
            jmsClientConnection.setDestinationResolver(this.destinationResolver);
            jmsClientConnection.setUsername(this.username);
            jmsClientConnection.setPassword(this.password);
            jmsClientConnection.setOutboundDestinationName(this.outboundDestinationName);

            return jmsClientConnection;
        } catch (Exception e) {
            Helper.printTrace(e);
            e.printStackTrace();
            return null;
        }
    }
}
