/*
 * Callback contract through which APIErrorManager passes each APIError on to its listeners.
 */
package com.velterio.api.client.java;

import com.velterio.api.client.messages.APIError;

public interface APIErrorListener {
	void apiOperationFailed(APIError e);
}
