/*
 * Request message carrying one conversion-argument string under the public CONVERSIONARGS key, set
 * and read through the inherited string accessors.
 */
package com.valrivik.shared.message.api;

public class APIKickoffConversionMessage extends APIRequestMessage{
	public static final String CONVERSIONARGS = "CONVERSIONARGS";

	public APIKickoffConversionMessage(){}
	
	public void setConversionArgs( String conversionArgs) {
		setString(CONVERSIONARGS, conversionArgs);
	}
	
	public String getConversionArgs() {
		return getString(CONVERSIONARGS);
	}
}
