package com.valrivik.api.autoAffirm;

import java.util.Collection;

/**
 * Contains the BlockAutoAffirm, the AutoAffirm and a list of comparisons for the 
 * specific autorm that were returned from the auto compare.
 *
 */
public interface AutoAffirmCompareResult
{
	/**
	 * Get the auto affirm from the result.
	 *
	 * @return The AutoAffirm object.
	 */
	AutoAffirm getAutoAffirm();

	/**
	 * <p>Get the BlockAutoAffirm object.</p>
	 */
	BlockAutoAffirm getBlockAutoAffirm();

	/**
	 * Get the list of comparison results.
	 * @return the list of comparison results.
	 */
	Collection<AutoAffirmCompare> getAutoAffirmComparisons();
}
