package com.velterio.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * What a client encrypts under the shared key of the key exchange comes back unchanged from the
 * server's decrypt, short texts included.
 */
public class EncryptionManagerTest {

	@Test
	public void shortTextsRoundTrip() throws Exception {
		EncryptionManager server = new EncryptionManager();
		EncryptionManager client = new EncryptionManager(server.getPublicKey());
		EncryptionManager session = new EncryptionManager(server.getPublicKey(), server.getPrivateKey(), client.getPublicKey());

		assertEquals("a", session.decrypt(client.encrypt("a")));
		assertEquals("", session.decrypt(client.encrypt("")));
		assertEquals("ok", session.decrypt(client.encrypt("ok")));
	}
}
