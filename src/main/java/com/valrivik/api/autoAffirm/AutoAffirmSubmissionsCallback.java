package com.valrivik.api.autoAffirm;

import java.util.Collection;

/**
 * Callback interface for getAutoAffirms requestObject.
 *
 */
public interface AutoAffirmSubmissionsCallback
{
	/**
	 * Callback for when the autoAffirms are received.
	 *
	 * @param autoAffirms the autoAffirms.
	 * @param more whether more (paged requestObject) autoAffirms exist.
	 */
	void callbackReceived(Collection<AutoAffirm> autoAffirms, Boolean more);
}
