package com.velterio.crypto;

import com.velterio.crypto.blowfish.BlowfishEasy;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;
import com.velterio.util.Singleton;

import java.net.InetAddress;
import java.net.NetworkInterface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Blowfish based string encryption using a built-in secret key, optionally
 * combined with the hardware address of the local host.
 */

public class CryptoManager implements Singleton {

	/** Logger. */
	private static final Logger log = LoggerFactory
			.getLogger(CryptoManager.class);
	
	/** Default mode - just use secret key. */
	public static final String  DEFAULT_MODE = "0";
	
	/** This mode is using secret key and the local hardware address for encryption. */
	public static final String  WITH_HOSTNAME_MODE = "1";

	/** Singleton instance. */
	private static volatile CryptoManager instance = null;

	/** Secret key for client. */
	private static String secretKey = "SECRET_KEY_PLACEHOLDER";

	/** Instance of BlowFish Easy. */
	private BlowfishEasy cipher;
	
	/** Instance of BlowFish Easy. */
	private BlowfishEasy hostnameCipher;
	
	/** Password Filler. */
	private static final String PASSWORDFILLER = "A1B2C33C2B1A";

	/**
	 * getInstance.
	 * 
	 * @return CryptoManager
	 * @throws Exception
	 *             Exception
	 */
	public static CryptoManager getInstance() throws Exception {

		if (instance == null) {
			synchronized (CryptoManager.class) {
				if (instance == null) {
					instance = new CryptoManager();
				}
			}
		}
		return instance;
	}


	/**
	 * getCipher.
	 * 
	 * @return BlowfishEasy
	 */
	private synchronized BlowfishEasy getCipher() {
		if (cipher == null) {
			cipher = new BlowfishEasy(secretKey);
		}
		return cipher;
	}

	/**
	 * getHostnameCipher.
	 * 
	 * @return BlowfishEasy
	 */
	private synchronized BlowfishEasy getHostnameCipher() {
		if (hostnameCipher == null) {
			String localAddress = secretKey;
			try {
				InetAddress addr = InetAddress.getLocalHost();				 
		         	  
				NetworkInterface network = NetworkInterface.getByInetAddress(addr);		
		        byte[] mac = network .getHardwareAddress();
		         	  
		    	StringBuilder sb = new StringBuilder();
		    	for (int i = 0; i < mac.length; i++) {
		    		sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));		
		    	}
		 
		    	localAddress = secretKey + sb.toString();
			} catch (Throwable e) {				
				// fall back to the plain secret key
			}
			hostnameCipher = new BlowfishEasy(localAddress);
		}
		return hostnameCipher;
	}

	/**
	 * clear.
	 * 
	 */
	public void clear() {
		CryptoManager.instance = null;
	}

	/**
	 * encrypt.
	 * 
	 * @param string
	 *            String
	 * @return String
	 * @param cipherMode
	 *            cipherMode
	 * @throws Exception
	 *             Exception
	 */
	public String encrypt(String string, String cipherMode) throws Exception {
		if (WITH_HOSTNAME_MODE.equals(cipherMode)) {
			return getHostnameCipher().encryptString(string + PASSWORDFILLER);
		} else {
			return getCipher().encryptString(string);
		}
	}

	/**
	 * decrypt.
	 * 
	 * @param cipherText
	 *            String
	 * @return String
	 * @param cipherMode
	 *            cipherMode
	 * @throws Exception
	 *             Exception
	 */
	public String decrypt(String cipherText, String cipherMode)
			throws Exception {
		try {
			if (WITH_HOSTNAME_MODE.equals(cipherMode)) {
				String s = getHostnameCipher().decryptString(
						 cipherText);
				if (s.indexOf(PASSWORDFILLER) >= 0) {
					return s.substring(0, s.length() 
							- PASSWORDFILLER.length());	
				} else {				
					return null;
				}
				
			} else {
				return getCipher().decryptString(cipherText);
			}
		} catch (Exception ex) {
			throw new Exception(ex.toString());
		}
	}


	/**
	 * For test only.
	 */
	public void test() {
		String testData = "This is just an example";
		String cipherData = null;
		String decipheredData = null;

		/**
		 * Encryption.
		 */
		try {
			cipherData = getInstance().encrypt(testData, DEFAULT_MODE);
			log.info("encrypted data " + cipherData);
			/**
			 * Decryption.
			 */

			getInstance().clear();
			decipheredData = getInstance().decrypt(cipherData, DEFAULT_MODE);
			log.info("decrypted data " + decipheredData);
		} catch (Exception e) {
			Helper.printTrace(e);
			Messenger.getInstance().sendCodeSupportMessage(getClass(), e);
		}

	}

	/**
	 * main.
	 * 
	 * @param arguments
	 *            String[]
	 * @throws Exception
	 *             Exception
	 */
	public static void main(String[] arguments) throws Exception {
		CryptoManager.getInstance().test();
	}

}
