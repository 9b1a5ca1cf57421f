/*
 * Callback interface told the new key status whenever key availability changes.
 */
package com.velterio.crypto;

public interface CryptoKeyListener {
	void keyStatusChanged(int status);
}
