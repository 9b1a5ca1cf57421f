package com.valrivik.api.autoAffirm;

import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.api.util.UnequalFields;

import java.util.Collection;

/**
 * Represents a single comparison result for an AutoAffirm.
 *
 */
public interface AutoAffirmCompare
{
	/**
	 * Get the terms that were compared to the autoterms that the compare object is for.
	 *
	 * @return The AutoAffirmTerms that was compared.
	 */
	AutoAffirmTerms getComparedAutoAffirmTerms();

	/**
	 * Get the compare score.
	 *
	 * @return The compare score.
	 */
	Integer getCompareScore();

	/**
	 * Get the unequal values.
	 *
	 * @return The unequal values.
	 */
	UnequalFields getMismatchedFields();

	/**
	 * Get the fields that are within tolerance
	 *
	 * @return The within tolerance fields
	 */
	UnequalFields getToleranceFields();

	/**
	 * Get the transaction ids for the compared auto terms.
	 *
	 * @return The transaction ids, null if an autointerests have not been submitted for autoaffirmation.
	 */
	Collection<String> getTransactionIds();

	/**
	 * Determine whether this comparison has any values that are within tolerance
	 *
	 * @return true if any values are within tolerance.
	 */
	boolean hasTolerance();

}
