/*
 * Derives a per-partner AES key by Diffie-Hellman agreement and uses it to encrypt and decrypt
 * strings and byte arrays. The no-argument constructor generates a fresh key pair over the fixed
 * group. The other constructors also combine the own private key with a partner's public key, hash
 * the agreed secret with SHA-256 and keep the 32 bytes as the shared key. Every encrypt and
 * decrypt call builds a new padded AES CBC cipher from that shared key, so no cipher state
 * survives between calls. Cipher text travels as Base64, either as a string or as bytes.
 */
package com.velterio.crypto;

import com.velterio.util.BASE64Decoder;
import com.velterio.util.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.agreement.DHBasicAgreement;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.generators.DHKeyPairGenerator;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Base64;

public class EncryptionManager {
	// Diffie-Hellman group parameters (generator g and modulus p)
	private BigInteger g1024 = new BigInteger(
			"1db17639cdf96bc4eabba19454f0b7e5bd4e14862889a725c96eb61048dcd676"
					+ "ceb303d586e30f060dbafd8a571a39c4d823982117da5cc4e0f89c7738"
					+ "8b7a08896362429b94a18a327604eb7ff227bffbc83459ade299e57b5f"
					+ "77b50fb045250934938efa145511166e3197373e1b5b1e52de713eb497"
					+ "92bedde722c6717abf", 16);

	private BigInteger p1024 = new BigInteger(
			"a00e283b3c624e5b2b4d9fbc2653b5185d99499b00fd1bf244c6f0bb817b4d1c"
					+ "451b2958d62a0f8a38caef059fb5ecd25d75ed9af403f5b5bdab97a642"
					+ "902f824e3c13789fed95fa106ddfe0ff4a707c85e2eb77d49e68f2808b"
					+ "cea18ce128b178cd287c6bc00efa9a1ad2a673fe0dceace53166f75b81"
					+ "d6709d5f8af7c66bb7", 16);

	/**
	 * My shared key.
	 */
	private byte[] sharedKey;
	
	/**
	 * My private key.
	 */
	private DHPrivateKeyParameters myPrivateKey;
	
	/**
	 * My public key.
	 */
	private DHPublicKeyParameters myPublicKey;
	
	/**
	 * Base64 decoder for string data.
	 */
	private BASE64Decoder decoder = null;
	
	/**
	 * Base64 encoder for string data.
	 */
	private BASE64Encoder encoder = null;

	/**
	 * Constructor.
	 */
	public EncryptionManager() {
		// These Base64 helpers serve only the string forms of encrypt and decrypt; the byte forms
		// use the Bouncy Castle encoder instead.
		decoder = new BASE64Decoder();
		encoder = new BASE64Encoder();
		DHParameters dhParams = new DHParameters(p1024, g1024);
		DHKeyGenerationParameters params = new DHKeyGenerationParameters(
				new SecureRandom(), dhParams);
		DHKeyPairGenerator kpGen = new DHKeyPairGenerator();
		kpGen.init(params);
		// Each instance draws its own private key from a new SecureRandom; sharedKey stays null
		// here, so this instance can only offer its public key until a partner key is agreed.
		AsymmetricCipherKeyPair pair = kpGen.generateKeyPair();
		myPrivateKey = ((DHPrivateKeyParameters) pair.getPrivate());
		myPublicKey = ((DHPublicKeyParameters) pair.getPublic());

	}

	/**
	 * Constructor.
	 * 
	 * @param myPublicKey
	 * @param myPrivateKey
	 * @param partnerPublicKey
	 */
	public EncryptionManager(DHPublicKeyParameters  myPublicKey, DHPrivateKeyParameters myPrivateKey, DHPublicKeyParameters partnerPublicKey) {
		decoder = new BASE64Decoder();
		encoder = new BASE64Encoder();
		// The given pair is reused, not regenerated, so several instances can share one key pair
		// and differ only in the partner key and thus in the shared key.
		this.myPublicKey = myPublicKey;
		this.myPrivateKey = myPrivateKey;
		this.sharedKey = generateSharedKey(partnerPublicKey);
	}
	
	/**
	 * Constructor.
	 * 
	 */
	public EncryptionManager(DHPublicKeyParameters partnerPublicKey) {
		// Chains to the no-argument constructor so a fresh key pair exists before
		// generateSharedKey needs myPrivateKey.
		this();
		this.sharedKey = generateSharedKey(partnerPublicKey);
	}

	public DHPublicKeyParameters getPublicKey() {
		return myPublicKey;
	}
	
	public DHPrivateKeyParameters getPrivateKey() {
		return myPrivateKey;
	}

	private byte[] generateSharedKey(DHPublicKeyParameters partnerPublicKey) {
		// Both sides hash the same agreed value, so both end with the same 32-byte digest, which
		// the ciphers below use as an AES-256 key.
		BigInteger secretKey = getSecretKey(partnerPublicKey);
		byte[] resBuf;
		// toByteArray gives the big-endian two's-complement form, which may carry a leading zero
		// sign byte; both sides use the same form, so the digests still match.
		byte[] bytes = secretKey.toByteArray();
		Digest digest = new SHA256Digest();
		resBuf = new byte[digest.getDigestSize()];
		digest.update(bytes, 0, bytes.length);
		digest.doFinal(resBuf, 0);
		return resBuf;
	}

	/**
	 * Encrypts a string with the shared key.
	 * 
	 * @param data
	 * @return Base64 encoded cipher text
	 * @throws Exception
	 */
	public final String encrypt(String data) throws Exception {
		BufferedBlockCipher cipher;
		BlockCipher engine = new AESEngine();
		// PaddedBufferedBlockCipher pads with PKCS7 by default, so input of any length is
		// accepted: empty input gives 16 cipher bytes and 16 input bytes give 32.
		cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(engine));
		byte[] input = data.getBytes("UTF8");
		cipher.init(true, new KeyParameter(sharedKey));
		// When encrypting, getOutputSize already counts the padding block, so processBytes and
		// doFinal together fill this buffer exactly.
		byte[] cipherText = new byte[cipher.getOutputSize(input.length)];
		int outputLen = cipher.processBytes(input, 0, input.length, cipherText,
				0);
		// doFinal flushes the last buffered block with its padding; its count is not needed
		// because the buffer size already matches.
		cipher.doFinal(cipherText, outputLen);
		return encoder.encode(cipherText);
	}

	/**
	 * Decrypts a Base64 encoded string with the shared key.
	 * 
	 * @param data
	 * @return plain text
	 * @throws Exception
	 */
	public final String decrypt(String data) throws Exception {

		BufferedBlockCipher cipher;
		BlockCipher engine = new AESEngine();
		cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(engine));
		cipher.init(false, new KeyParameter(sharedKey));
		byte[] raw = decoder.decodeBuffer(data);
		// When decrypting, getOutputSize returns the full cipher text length, padding included, so
		// this buffer is up to one block longer than the plain text.
		byte[] decrypted = new byte[cipher.getOutputSize(raw.length)];
		int len = cipher.processBytes(raw, 0, raw.length, decrypted, 0);
		// doFinal strips the padding, but its byte count is discarded, so the unused tail of the
		// buffer stays as zero bytes.
		cipher.doFinal(decrypted, len);

		// Those zero bytes decode as trailing NUL characters, which paddingTrim removes; a plain
		// text that itself ends in NUL characters loses them as well.
		return paddingTrim(new String(decrypted, "UTF8"));

	}

	/**
	 * Encrypts bytes with the shared key.
	 * 
	 * @param input
	 * @return Base64 encoded cipher text
	 * @throws Exception
	 */
	public final byte[] encrypt(byte[] input) throws Exception {
		BufferedBlockCipher cipher;
		BlockCipher engine = new AESEngine();
		cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(engine));
		cipher.init(true, new KeyParameter(sharedKey));
		byte[] cipherText = new byte[cipher.getOutputSize(input.length)];
		int outputLen = cipher.processBytes(input, 0, input.length, cipherText,
				0);
		cipher.doFinal(cipherText, outputLen);
		// Returns the Base64 encoding as ASCII bytes, not raw cipher text: a 5-byte input gives 16
		// cipher bytes and 24 Base64 bytes.
		return Base64.encode(cipherText);
	}

	/**
	 * Decrypts Base64 encoded bytes with the shared key.
	 * 
	 * @param data
	 * @return stream over the plain bytes
	 * @throws Exception
	 */
	public final InputStream decrypt(byte[] data) throws Exception {
		BufferedBlockCipher cipher;
		BlockCipher engine = new AESEngine();
		cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(engine));
		cipher.init(false, new KeyParameter(sharedKey));
		// Expects the Base64 bytes that encrypt(byte[]) produces.
		byte[] raw = Base64.decode(data);
		byte[] decrypted = new byte[cipher.getOutputSize(raw.length)];
		int len = cipher.processBytes(raw, 0, raw.length, decrypted, 0);
		// Unlike the string form, the count from doFinal is added, so len is the exact plain
		// length and the stream below leaves out the trailing zero bytes.
		len += cipher.doFinal(decrypted, len);
		return new ByteArrayInputStream(decrypted, 0, len);
	}

	// Strips trailing NUL characters left in the output buffer
	private static String paddingTrim(String string) {
		// Walks back from the last character while each one read is NUL; c keeps the last
		// character read.
		int k = string.length() - 1;
		char c = 0;
		while (k >= 0 && c == 0) {
			c = string.charAt(k);
			k--;
		}
		// No non-NUL character, including an empty input, gives an empty result; for "ab" plus two
		// NULs it reads indexes 3 and 2, then 'b' at 1 leaving k at 0, so substring(0, 2) is "ab".
		return c == 0 ? "" : string.substring(0, k + 2);
	}

	/**
	 * Computes the partner's public value raised to the own private exponent modulo p, the raw
	 * agreed secret that generateSharedKey hashes.
	 */
	private BigInteger getSecretKey(DHPublicKeyParameters partnerPublicKey) {
		DHBasicAgreement agreement = new DHBasicAgreement();
		agreement.init(myPrivateKey);
		return agreement.calculateAgreement(partnerPublicKey);
	}

}
