/*
 * Submits request callbacks; the variants differ in whether a reply is tracked, whether a timeout
 * applies, and which thread runs the call.
 */
package com.valrivik.api.client;

public interface TzApiRequestManager {
	  public void sendRequestWithReply(ApiRequestCallback req);
	  public void sendWithErrorCheck(ApiRequestCallback req);
	  public void sendRequestWithReply(ApiRequestCallback req, boolean checkTimeout);
	  public void sendRequest(ApiRequestCallback req);
	  public void execute(ApiRequestCallback req);
	  public TzApiConnection getTzApiConnection();

}
