/*
 * SDR request that adds a plain string field under the sdr key to the Base64 byte payload
 * inherited from the base request.
 */
package com.valrivik.shared.message.sdr;

public class SdrSendCollateralFileMessage extends BaseSdrRequestMessage {

	// ********************************************
	// Internal Series
	
	public static final String SDR = "sdr";
	
	// ********************************************
  	// Sdr Series
	  
	public String getSdr() {
        return getString(SDR);
    }

    public void setSdr(String sdr) {
        setString(SDR, sdr);
    }
	
}
