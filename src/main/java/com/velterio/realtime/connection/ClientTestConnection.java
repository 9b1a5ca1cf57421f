/*
 * An HttpClientConnection fixed to the CxTextWireFormat wire format.
 */
package com.velterio.realtime.connection;

import com.velterio.realtime.wireformat.CxTextWireFormat;

public class ClientTestConnection extends HttpClientConnection {

    public ClientTestConnection(Messenger messenger) throws IllegalAccessException {
        super(messenger,new CxTextWireFormat());
    }
}
