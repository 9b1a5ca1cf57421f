/*
 * Base class for synchronous SDR requests that carry a raw byte payload, stored as a Base64 string
 * under one key; setData encodes and getData decodes, so subclasses move binary data through a
 * string field.
 */
package com.valrivik.shared.message.sdr;

import com.velterio.util.BASE64Decoder;
import com.velterio.util.BASE64Encoder;
import com.valrivik.shared.message.api.APISynchronousRequestMessage;

public abstract class BaseSdrRequestMessage extends APISynchronousRequestMessage {

	// ********************************************
	// Internal Series
	private static final String DATA = "data";
	private static final BASE64Encoder ENCODER = new BASE64Encoder();
	private static final BASE64Decoder DECODER = new BASE64Decoder();
	
	
	// ********************************************
  	// Data Series
	  
	public byte[] getData() {
        String encoded = getString(DATA);
        // When no payload is set, this returns null instead of decoding anything.
        if (encoded == null) {
            return null;
        }
        return DECODER.decodeBuffer(encoded.toString());
    }

    public void setData(byte[] data) {
        setString(DATA, ENCODER.encode(data));
    }

}
