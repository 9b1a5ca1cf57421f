/*
 * Carries upload fields in a raw name-to-value HashMap, which is set as a whole or added to one
 * String pair at a time.
 */
package com.valrivik.api.terms;

import java.util.HashMap;

public interface DtccTradeUploadTerms {

	public HashMap getMap();

	public void setMap(HashMap map);

	public void addProperty(String name, String value);

}
