package com.valrivik.api.autoAffirm;

/**
 * Callback for when the compare is complete.
 *
 */
public interface AutoAffirmCompareResultCallback
{
	/**
	 * Called when the compare is complete.
	 *
	 * @param compareResult the compare result.
	 */
	void callbackReceived(AutoAffirmCompareResult compareResult);
}
