package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.realtime.server.RealTimeSession;

/**
 * There is an implicit contract between RequestManager and RequestEngines for
 * using fields. Set of field names are defined in RequestManager.
 *
 */
public class ServerRequestSupport {

	/**
	 * Gets correlation id (if present) from client request.
	 */
	public static final Integer getCorrelationId(AbstractMessage msg) {
		// Returns null when the message carries no correlation id.
		return msg.getInteger(RequestManager.CORRELATION_ID);
	}

	/**
	 * Checks is the received message is a request or not.
	 */
	public static final boolean isRequestMsg(AbstractMessage msg) {
		// A message counts as a request exactly when it carries a correlation id.
		return getCorrelationId(msg) != null;
	}

	/**
	 * If called on response to client request, assigns error text to sent
	 * response. No need to call sendErrorResponse after this method, use
	 * rts.sendMessage() instead.
	 */
	public static final void setErrorResponse(AbstractMessage msg, String error) {
		msg.setString(RequestManager.ERROR_REPLY, error);
	}

	/**
	 * If called on response to client request, assigns error text to sent
	 * response. No need to call sendErrorResponse, use rts.sendMessage()
	 * instead.
	 */
	public static final void setErrorResponse(AbstractMessage msg, Throwable throwable) {
		// The error field receives getMessage(), which may be null for exceptions created without
		// a message.
		msg.setString(RequestManager.ERROR_REPLY, throwable.getMessage());
	}

	/**
	 * Assigns the error text to the message and sends it to the client.
	 */
	public static final void sendErrorResponse(RealTimeSession rts, AbstractMessage msg, String error) {
		setErrorResponse(msg, error);
		rts.sendMessage(msg);
	}

	/**
	 * Sends an error response to the client. If errMsg is null a new response
	 * message is used. The error text and correlation id are only set when the
	 * request carries a correlation id.
	 */
	public static final void sendErrorResponse(RealTimeSession rts, AbstractMessage req, AbstractMessage errMsg) {
		if (errMsg == null) {
			errMsg = new ResponseMessage();
		}

		// Without a correlation id, the client receives the response with no error marker and no
		// id. The error text is always the fixed "Server error".
		if (getCorrelationId(req) != null) {
			errMsg.setString(RequestManager.ERROR_REPLY, "Server error");
			errMsg.setInteger(RequestManager.CORRELATION_ID, getCorrelationId(req));
		}
		rts.sendMessage(errMsg);
	}

	/**
	 * Sends a response message back to client with a part.
	 */
	public static final void sendMultipartResponse(RealTimeSession rts, AbstractMessage req, AbstractMessage resp, boolean lastPart) {
		sendMultipartResponse(rts, getCorrelationId(req), resp, lastPart);
	}

	public static final void sendMultipartResponse(RealTimeSession rts, Integer correlationId, AbstractMessage resp, boolean lastPart) {
		// Every part repeats the same correlation id; only LAST_PART tells the final part apart.
		resp.setInteger(RequestManager.CORRELATION_ID, correlationId);
		resp.setBoolean(RequestManager.LAST_PART, lastPart ? Boolean.TRUE : Boolean.FALSE);
		rts.sendMessage(resp);
	}

	/**
	 * Replies to client correlation id to positive response.
	 */
	public static final void setPossitiveResponse(RealTimeSession rts, AbstractMessage req) {
		// Uses the request message itself as the response, so its fields are sent back along with
		// the correlation id.
		setPossitiveResponse(rts, req, req);
	}

	/**
	 * Replies to client correlation id to positive response.
	 */
	public static final void setPossitiveResponse(RealTimeSession rts, AbstractMessage req, AbstractMessage resp) {
		if (resp == null) {
			resp = new ResponseMessage();
		}
		resp.setInteger(RequestManager.CORRELATION_ID, getCorrelationId(req));
		rts.sendMessage(resp);
	}

	/**
	 * Copies correlation id from request object to response object
	 */
	public static final void copyRerrelationId(AbstractMessage req, AbstractMessage resp) {
		// A null response is ignored. The request must not be null because its correlation id is
		// read.
		if( resp == null ) {
			return;
		}
		resp.setInteger(RequestManager.CORRELATION_ID, getCorrelationId(req));
	}
}
