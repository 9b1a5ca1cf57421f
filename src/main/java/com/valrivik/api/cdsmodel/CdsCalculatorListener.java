/*
 * Callback that gets the terms through onCallback or an APIException through onError.
 */
package com.valrivik.api.cdsmodel;

import com.valrivik.api.exception.APIException;

public interface CdsCalculatorListener {

	void onCallback(CdsCalculatorTerms cdsTerms);

	void onError(APIException e);
	
}
