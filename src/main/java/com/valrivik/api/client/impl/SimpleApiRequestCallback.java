/*
 * Base callback whose onError only logs the exception and whose onSuccess does nothing, so a
 * subclass need only implement doInApi to send its request.
 */
package com.valrivik.api.client.impl;

import com.valrivik.api.client.ApiRequestCallback;
import com.valrivik.api.exception.APIException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SimpleApiRequestCallback implements ApiRequestCallback {
	private static final Logger log = LoggerFactory.getLogger(SimpleApiRequestCallback.class);
	public SimpleApiRequestCallback() {
	}
	@Override
	public void onError(APIException e) {
		log.error("", e);
	}
	@Override
	public void onSuccess() {
	}
}
