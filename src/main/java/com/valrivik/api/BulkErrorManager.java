package com.valrivik.api;

public interface BulkErrorManager extends BaseErrorManager {

	/**
	 * Allows the registration of the listener for any API errors that may be encountered.
	 * @param l
	 */
	public void addErrorListener(BulkErrorListener l);
	/**
	 * Counterpart of addErrorListener. This interface declares no clear method.
	 */
	public void removeErrorListener(BulkErrorListener l);

}
