/*
 * Carries one download URL as a string under the DOWNLOADURL key; the one-argument constructor
 * runs the no-argument one and then setURL.
 */
package com.velterio.export.message;

import com.velterio.message.AbstractMessage;

public class DownloadURLMessage extends AbstractMessage {

	private static String DOWNLOADURL = "DOWNLOADURL";
	
	public DownloadURLMessage(){
		super();
	}
	
	public DownloadURLMessage(String url){
		this();
		setURL(url);
	}
	
	public void setURL(String url){
		setString(DOWNLOADURL, url);
	}
	
	public String getURL(){
		return getString(DOWNLOADURL);
	}

}
