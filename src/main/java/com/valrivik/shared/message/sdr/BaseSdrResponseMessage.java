/*
 * Base class for SDR responses carrying an error flag, an error text and a byte payload; the
 * payload is Base64-encoded into a string field on write and decoded on read, in the same way as
 * the SDR request base class.
 */
package com.valrivik.shared.message.sdr;

import com.velterio.util.BASE64Decoder;
import com.velterio.util.BASE64Encoder;
import com.valrivik.shared.message.api.APIResponseMessage;

public class BaseSdrResponseMessage extends APIResponseMessage {

	
	// ********************************************
	// Internal Series
	private static final String ERROR_MESSAGE = "errorMessage";
	private static final String DATA = "data";
	/**
	 * The flag and the error text are separate fields; nothing in this class keeps them
	 * consistent, so a sender sets each one itself.
	 */
	private static final String HAS_ERROR = "hasError";
	private static final BASE64Encoder ENCODER = new BASE64Encoder();
	private static final BASE64Decoder DECODER = new BASE64Decoder();
	
	
	// ********************************************
  	// Error Series
	  
	  public Boolean getHasError() {
	      return getBoolean(HAS_ERROR);
	  }
	
	  public void setHasError(Boolean hasError) {
	      setBoolean(HAS_ERROR, hasError);
	  }
	  
	  public String getErrorMessage() {
	      return getString(ERROR_MESSAGE);
	  }
	
	  public void setErrorMessage(String errorMessage) {
	      setString(ERROR_MESSAGE, errorMessage);
	  }
	  
	// ********************************************
  	// Data Series
	  
	public byte[] getData() {
        String encoded = getString(DATA);
        // A missing payload returns null rather than an empty array.
        if (encoded == null) {
            return null;
        }
        return DECODER.decodeBuffer(encoded.toString());
    }

    public void setData(byte[] data) {
        setString(DATA, ENCODER.encode(data));
    }
	

}
