/*
 * Decodes Base64 text to bytes using Bouncy Castle's Base64 utility.
 */
package com.velterio.util;

import org.bouncycastle.util.encoders.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String base64) {
        return Base64.decode(base64);
    }
}
