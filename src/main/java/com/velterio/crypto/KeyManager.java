/*
 * Keeps one Diffie-Hellman based EncryptionManager per session id and drives the key exchange
 * between client and server. On the server the constructor creates one key pair and registers a
 * listener for ClientToServerKeyMessage; each client reply then gets its own manager built from
 * that pair and the client's public key. On the client a KeyMessage carrying the server's key
 * creates the manager for that session and sends the client's public key back. Encrypt and decrypt
 * look the session up in the shared map, and a ClientToServerKeyMessage passed to processMessage
 * marks the key available and notifies listeners.
 */
package com.velterio.crypto;

import com.velterio.crypto.message.ClientToServerKeyMessage;
import com.velterio.crypto.message.KeyMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;
import com.velterio.util.Singleton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bouncycastle.crypto.params.DHPublicKeyParameters;

public final class KeyManager implements MessageListener, Singleton {
  /**
   * Synchronized so sessions can be added and removed from several threads; null values are
   * allowed and mark a session without encryption.
   */
  private Map<String, EncryptionManager> sessionEncryptionManagerMap = Collections.synchronizedMap(new HashMap<String, EncryptionManager>());
  private EncryptionManager myEncrytionManager;
  /**
   * Copy-on-write, so fireKeyStatusChanged can iterate while listeners are added or removed; each
   * pass sees the list as it was when the pass began.
   */
  private List listenerList = new CopyOnWriteArrayList();
  public static final int NOT_KEYAVAILABLE = 0;
  public static final int KEYAVAILABLE = 1;
  /**
   * Only processMessage(ClientToServerKeyMessage) changes this, and only to KEYAVAILABLE.
   */
  private int status = NOT_KEYAVAILABLE;

  /**
   * Created eagerly; getInstance builds a new one only after clearInstance has set this to null.
   */
  private static KeyManager instance = new KeyManager();

  public static synchronized KeyManager getInstance() {
    if (instance == null) {
      instance = new KeyManager();
    }
    return instance;
  }

  public static synchronized void clearInstance() {
    KeyManager.instance = null;
  }

  private KeyManager() {
    if (Helper.runningOnServer()) {
      try {
        // server classes are looked up reflectively so the client does not depend on them
        MessageListener messageListener = (MessageListener) Class.forName("com.velterio.crypto.KeyManagerServerMessageListener")
            .getConstructor(KeyManager.class).newInstance(this);
        // getInstance is static, hence the null target; the listener is then registered for
        // messages of the ClientToServerKeyMessage type.
        Object o = Class.forName("com.velterio.realtime.server.ServerMessenger").getMethod("getInstance").invoke(null);

        Class.forName("com.velterio.realtime.server.ServerMessenger").
            getMethod("addMessageListener", AbstractMessage.class, MessageListener.class).invoke(o, new ClientToServerKeyMessage(), messageListener);
      } catch (Exception e) {
        // A failed lookup or registration is only printed; the server key pair below is still
        // created.
        e.printStackTrace();
      }
      // One key pair serves every session on the server; only the partner key differs between
      // sessions.
      myEncrytionManager = new EncryptionManager();
    }
  }

  /**
   * Remove secret
   * 
   * @param id
   */
  public final void removeSecret(String id) {
    if (id != null) {
      sessionEncryptionManagerMap.remove(id);
    }
  }

  /**
   * Get public key
   *
   * @return public key
   */
  public DHPublicKeyParameters getPublicKey() {
    // On the client myEncrytionManager is null until a KeyMessage with a key arrives, so a call
    // before that throws NullPointerException.
    return myEncrytionManager.getPublicKey();
  }

  /**
   * Process message
   *
   * @param msg
   * @return true
   */
  public final boolean processMessage(KeyMessage msg) {
    // KeyMessages are acted on only on the client; on the server this just returns true.
    if (Helper.runningOnClient()) {
      DHPublicKeyParameters serverPublicKey = msg.getKey();
      // A KeyMessage without a key is answered with a null key, which makes the server map this
      // session to null.
      if (serverPublicKey != null) {
        myEncrytionManager = new EncryptionManager(serverPublicKey);
        // The manager is kept both as the current one and under the session id, so later encrypt
        // and decrypt calls for that id find it.
        sessionEncryptionManagerMap.put(msg.getSessionId(), myEncrytionManager);
        Messenger.getInstance().sendMessage(new ClientToServerKeyMessage(myEncrytionManager.getPublicKey()));
      } else {
        Messenger.getInstance().sendMessage(new ClientToServerKeyMessage(null));
      }
    }
    return true;
  }

  /**
   * Process client to server key message.
   * 
   * @param message
   * @param id
   * @return true
   */
  public final boolean processClientToServerKeyMessage(ClientToServerKeyMessage message, String id) {
    EncryptionManager sessionEncryptionManager;
    if (message.getKey() != null) {
      // Reuses the server's pair with the client's public key, so client and server derive the
      // same shared key.
      sessionEncryptionManager = new EncryptionManager(
          myEncrytionManager.getPublicKey(),
          myEncrytionManager.getPrivateKey(),
          message.getKey());
      sessionEncryptionManagerMap.put(id, sessionEncryptionManager);
    } else {
      // Stores null instead of removing the id, so encrypt and decrypt treat this session as
      // having no manager.
      sessionEncryptionManagerMap.put(id, null);

    }
    return true;
  }

  /**
   * Encrypt
   * 
   * @param data
   * @param sessionid
   * @return encrypted string, or null if the session has no encryption manager
   * @throws Exception
   */
  public final String encrypt(String data, String sessionid) throws Exception {
    String encryptedString = null;
    EncryptionManager encryptionMgr = sessionEncryptionManagerMap.get(sessionid);
    // A session with no manager, whether absent or mapped to null, yields null rather than the
    // plain text.
    if (encryptionMgr != null) {
      encryptedString = encryptionMgr.encrypt(data);
    }
    return encryptedString;
  }

  /**
   * 
   * @param data
   * @param sessionid
   * @return byte[]
   * @throws Exception
   */
  public final byte[] encrypt(byte[] data, String sessionid) throws Exception {
    EncryptionManager encryptionMgr = sessionEncryptionManagerMap.get(sessionid);
    // Unlike the string form, bytes pass through unchanged when the session has no manager.
    return encryptionMgr != null ? encryptionMgr.encrypt(data) : data;
  }

  /**
   * Decrypt
   * 
   * @param data
   * @param sessionid
   * @return decrypted string, or null if the session has no encryption manager
   * @throws Exception
   */
  public final String decrypt(String data, String sessionid) throws Exception {
    String decryptedString = null;
    EncryptionManager encryptionMgr = sessionEncryptionManagerMap.get(sessionid);
    if (encryptionMgr != null) {
      decryptedString = encryptionMgr.decrypt(data);
    }
    return decryptedString;
  }

  /**
   * Decrypt
   * 
   * @param data
   * @param sessionid
   * @return stream over the decrypted bytes
   * @throws Exception
   */
  public final InputStream decrypt(byte[] data, String sessionid) throws Exception {
    String decryptedString = null;
    EncryptionManager encryptionMgr = sessionEncryptionManagerMap.get(sessionid);
    if (encryptionMgr != null) {
      return encryptionMgr.decrypt(data);
    } else {
      // The byte form throws instead of returning null or the input, so callers need a session
      // that has a manager.
      throw new RuntimeException("Encryption manager not found for: " + sessionid);
    }
  }

  /**
   * get encryption manager.
   *
   * @param sessionId
   * @return encryption manager.
   */
  public EncryptionManager getEncryptionManager(String sessionId) {
    return sessionEncryptionManagerMap.get(sessionId);
  }

  public int getStatus() {
    return status;
  }

  public boolean isKeyAvailable() {
    return status == KEYAVAILABLE;
  }

  protected void fireKeyStatusChanged() {
    Iterator it = listenerList.iterator();

    while (it != null && it.hasNext()) {
      try {
        ((CryptoKeyListener) it.next()).keyStatusChanged(status);
      } catch (Exception ignored) {
        // One failing listener is only printed, so the remaining listeners are still called.
        Helper.printTrace(ignored);
      }
    }
  }

  public void addKeyListener(CryptoKeyListener l) {
    listenerList.add(l);
  }

  public void removeKeyListener(CryptoKeyListener l) {
    listenerList.remove(l);
  }

  public void processMessage(ClientToServerKeyMessage msg) {
    // Status is set before notifying, so listeners calling getStatus see KEYAVAILABLE; every
    // repeated message notifies again.
    status = KEYAVAILABLE;
    fireKeyStatusChanged();
  }
}
