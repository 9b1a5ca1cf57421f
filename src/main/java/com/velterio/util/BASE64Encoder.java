/*
 * Base64-encodes bytes with Bouncy Castle and returns the result as a String.
 */
package com.velterio.util;

import org.bouncycastle.util.encoders.Base64;

public class BASE64Encoder {
    public String encode(byte[] raw) {
        return new String(Base64.encode(raw));
    }
}
