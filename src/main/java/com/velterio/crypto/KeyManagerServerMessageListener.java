package com.velterio.crypto;

import com.velterio.crypto.message.ClientToServerKeyMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.server.RealTimeSession;

public class KeyManagerServerMessageListener implements MessageListener {

  private KeyManager keyManager;

  public KeyManagerServerMessageListener(KeyManager m) {
    keyManager = m;
  }

  /**
   * Registers the client's key for the session and acknowledges it.
   *
   * @param message
   * @param rts
   * @return true
   */
  public final boolean processMessage(ClientToServerKeyMessage message, RealTimeSession rts) {
    keyManager.processClientToServerKeyMessage(message, rts.getId());
    rts.sendMessage(new ClientToServerKeyMessage());
    return true;
  }
}
