/*
 * Adds a single URI string, kept under its own key, to export messages.
 */
package com.valrivik.server.export;

public class APIExportReportMessage extends APIExportMessage
{
	public final String URI = "URI";
	
	public String getURI() {
		return getString(URI);
	}
	
	public void setURI(String uri) {
		setString(URI, uri);
	}
}
