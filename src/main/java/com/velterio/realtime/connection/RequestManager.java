package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.io.IOException;

/**
 * Request manager can send synchronous and/or asynchronous requests to server
 * and assigns correlation id (_CORR_ID) to this request. When method sendAsync
 * is invoked, server sends response with the same correlation id then on client
 * side the response message pulled out and dispatched to MessageCallback
 * assigned with this request.
 *
 *
 */
public interface RequestManager {
	/**
	 * Bean name under which the request manager is looked up.
	 */
	public static final String BEAN_NAME = "requestManager";

	// field name in which correlation id stored
	public static final String CORRELATION_ID = "_CORR_ID";
	//indicates if response holds error instead of required data
	public static final String ERROR_REPLY = "_ERROR_REPLY";
	//indicates if response is a last part of data transaction
	public static final String LAST_PART = "_LAST_PART";

	/**
	 * Sends synchronous request and wait for response.
	 */
	public AbstractMessage sendSync(AbstractMessage message) throws IOException;

	/**
	 * Sends synchronous request and wait for response during specified period
	 * of time (milliseconds).
	 */
	public AbstractMessage sendSync(AbstractMessage message, int timeout) throws IOException;

	/**
	 * Sends asynchronous request and assigns callback to this request.
	 */
	public Integer sendAsync(AbstractMessage message, MessageCallback callback);

	/**
	 * Sends asynchronous request and assigns callback to this request. Sets
	 * timeout for waiting response.
	 */
	public Integer sendAsync(AbstractMessage message, int timeout, MessageCallback callback);

	/**
	 * Cancels pending responses.
	 */
	public void cancelPendingResponse(Integer correlationId);

	/**
	 * Getter for property 'defaultRequestTimeout'. Default request timeout is
	 * used for each asynchronous request.
	 */
	public int getDefaultRequestTimeout();

	/**
	 * Setter for property 'defaultRequestTimeout'.
	 */
	public void setDefaultRequestTimeout(int defaultRequestTimeout);

	/**
	 * Clears internal state of the manager - all request/response holders, all
	 * incoming messages if any assigned, resets accumulated statistic by
	 * messages.
	 */
	public void clear();

	/**
	 * Installs listener for all incoming messages.
	 */
	public void setRequestManagerListener(RequestManagerListener requestManagerListener);
} // end of interface RequestManager
