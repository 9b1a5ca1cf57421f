/*
 * Handles the results of one request message and routes any failure to the error manager.
 * onError(Throwable) wraps the throwable in an ApiError of type ErrorProcessingRequest, whose info
 * is the exception's message. That error goes into an APIException tagged with the request's
 * correlation id, and finally into an APIErrorMessage sent to the factory's error manager.
 * Subclasses supply the rest of the MessageCallback behaviour.
 */
package com.valrivik.api.java;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageCallback;
import com.valrivik.api.ApiError;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.exception.APIException;
import com.valrivik.shared.message.api.APIErrorMessage;

/**
 * Callback for a request that reports errors of that request
 * to the ErrorManager.
 * 
 */
public abstract class APIMessageCallback implements MessageCallback {
	private AbstractMessage request;
	/**
	 * @param request
	 */
	public APIMessageCallback(AbstractMessage request) {
		this.request = request;
	}
    protected Integer getRequestId() {
        // The id is the integer stored under "_CORR_ID" on the request this callback was built
        // with.
        return request.getInteger("_CORR_ID");
    }

    
    protected ApiError createApiError(Throwable exception) {
        ApiErrorImpl err = new ApiErrorImpl();
    	err.setErrorType(ApiErrorEnum.ErrorProcessingRequest);
    	// getMessage() can be null, in which case the error carries no info text.
    	err.setInfo(exception.getMessage());
    	return err;
    }

    protected APIException createApiException(ApiError err) {
    	return new APIException(err, getRequestId());
    }
    
    /**
     * Inserts the error into the ErrorManager's error flow.
     * 
     * @param e
     */
    protected void onError(APIException e) {
        APIErrorMessage msg = new APIErrorMessage();
        msg.setRequestId(getRequestId());
        msg.setErrors(e.getAPIErrors());
        ErrorManagerImpl errorManager = 
        	(ErrorManagerImpl) TZeroAPIFactory.getInstance().getErrorManager();
        
        errorManager.processMessage(msg);

    }
    /**
     * The order is fixed: build the error, wrap it with the request id, then deliver it.
     */
    public void onError(Throwable exception) {
    	ApiError err = createApiError(exception);
    	APIException apiException = createApiException(err);
    	onError(apiException);
	}
	
}
