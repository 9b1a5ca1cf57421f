package com.velterio.realtime.connection;

import com.velterio.realtime.wireformat.WireFormat;

/**
 * The web transport's primary client connection: POSTs messages to the servlet and long-polls it
 * with GETs, as WebClientConnection does. WebClientConnectionFactory builds it through the
 * (Dispatcher, WireFormat) constructor and, if it never gets a connection, falls back to the
 * backup class.
 */
public class HttpClientConnection extends WebClientConnection {

	public HttpClientConnection(Dispatcher dispatcher, WireFormat wireFormat) {
		super(dispatcher, wireFormat);
	}
}
