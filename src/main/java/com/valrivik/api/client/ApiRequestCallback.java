/*
 * Request unit: doInApi sends and returns an id, then onSuccess or onError reports the outcome.
 */
package com.valrivik.api.client;

import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.exception.APIException;

public interface ApiRequestCallback {
	public Integer doInApi(TZeroAPIFactory fac) throws APIException;
	public void onSuccess();
	public void onError(APIException error);
}
