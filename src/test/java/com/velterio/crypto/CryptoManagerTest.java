package com.velterio.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * CryptoManager keeps the client's stored credentials: what it encrypts in a mode comes back from
 * decrypt in that mode, and nothing else passes for its cipher text.
 */
public class CryptoManagerTest {

	@Test
	public void encryptDecryptRoundTripInBothModes() throws Exception {
		CryptoManager crypto = CryptoManager.getInstance();
		String password = "s3cret pässword";

		String plain = crypto.encrypt(password, CryptoManager.DEFAULT_MODE);
		assertFalse(plain.contains(password));
		assertEquals(password, crypto.decrypt(plain, CryptoManager.DEFAULT_MODE));

		String withHost = crypto.encrypt(password, CryptoManager.WITH_HOSTNAME_MODE);
		assertNotEquals(withHost, crypto.encrypt(password, CryptoManager.WITH_HOSTNAME_MODE));
		assertEquals(password, crypto.decrypt(withHost, CryptoManager.WITH_HOSTNAME_MODE));

		// a fresh instance (as after clear) still reads what was stored before
		crypto.clear();
		assertEquals(password, CryptoManager.getInstance().decrypt(plain, CryptoManager.DEFAULT_MODE));
	}

	@Test
	public void foreignOrBrokenTextIsNotTakenForAPassword() throws Exception {
		CryptoManager crypto = CryptoManager.getInstance();
		String stored = crypto.encrypt("trader1", CryptoManager.DEFAULT_MODE);
		// hostname-mode text carries a filler; text without it gives no password
		try {
			assertNull(crypto.decrypt(stored, CryptoManager.WITH_HOSTNAME_MODE));
		} catch (Exception refused) {
			// with a hardware address in the key the text does not even decrypt
		}
		for (String bad : new String[] { "not hex at all", stored.substring(0, stored.length() - 2), "" }) {
			try {
				String s = crypto.decrypt(bad, CryptoManager.DEFAULT_MODE);
				fail("decrypted " + bad + " to " + s);
			} catch (Exception expected) {
				// refused
			}
		}
	}
}
