/*
 * A KeyMessage subtype for the client-to-server direction that adds no state of its own and passes
 * any key straight to KeyMessage.
 */
package com.velterio.crypto.message;

import com.velterio.message.ProtocolMessage;

import org.bouncycastle.crypto.params.DHPublicKeyParameters;

public class ClientToServerKeyMessage extends KeyMessage implements ProtocolMessage
{
  public ClientToServerKeyMessage()
  {
  }

  public ClientToServerKeyMessage(DHPublicKeyParameters key)
  {
    super(key);
  }
}
