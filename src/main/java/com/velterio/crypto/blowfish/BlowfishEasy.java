package com.velterio.crypto.blowfish;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;

/**
 * Blowfish string cipher. The key is the SHA-1 digest of the password's UTF-8 bytes; each string
 * is encrypted in CBC mode with PKCS7 padding under a fresh random IV, and the result is the hex
 * text of IV followed by the cipher text.
 */
public class BlowfishEasy {

	private static final int BLOCK_SIZE = 8;

	private static final SecureRandom RANDOM = new SecureRandom();

	private final KeyParameter key;

	public BlowfishEasy(String password) {
		byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
		SHA1Digest digest = new SHA1Digest();
		digest.update(passwordBytes, 0, passwordBytes.length);
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);
		key = new KeyParameter(hash);
	}

	public String encryptString(String plainText) {
		byte[] iv = new byte[BLOCK_SIZE];
		RANDOM.nextBytes(iv);
		byte[] cipherText = process(true, iv, plainText.getBytes(StandardCharsets.UTF_8), 0);
		byte[] out = new byte[BLOCK_SIZE + cipherText.length];
		System.arraycopy(iv, 0, out, 0, BLOCK_SIZE);
		System.arraycopy(cipherText, 0, out, BLOCK_SIZE, cipherText.length);
		return Hex.toHexString(out);
	}

	/**
	 * @throws IllegalArgumentException if the text is not hex of an IV and whole cipher blocks, or
	 *             does not decrypt under this key
	 */
	public String decryptString(String cipherText) {
		byte[] data = Hex.decode(cipherText);
		if (data.length < 2 * BLOCK_SIZE || data.length % BLOCK_SIZE != 0) {
			throw new IllegalArgumentException("Not a Blowfish cipher text");
		}
		byte[] iv = new byte[BLOCK_SIZE];
		System.arraycopy(data, 0, iv, 0, BLOCK_SIZE);
		return new String(process(false, iv, data, BLOCK_SIZE), StandardCharsets.UTF_8);
	}

	private byte[] process(boolean encrypt, byte[] iv, byte[] in, int offset) {
		BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new BlowfishEngine()),
				new PKCS7Padding());
		cipher.init(encrypt, new ParametersWithIV(key, iv));
		byte[] out = new byte[cipher.getOutputSize(in.length - offset)];
		int len = cipher.processBytes(in, offset, in.length - offset, out, 0);
		try {
			len += cipher.doFinal(out, len);
		} catch (InvalidCipherTextException e) {
			throw new IllegalArgumentException("Cipher text does not decrypt under this key", e);
		}
		byte[] result = new byte[len];
		System.arraycopy(out, 0, result, 0, len);
		return result;
	}
}
