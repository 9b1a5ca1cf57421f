/*
 * Declares the client-scoped auto-affirm operations, in which every submit and query method takes
 * a clientId first. Each submit method takes a terms object for one transaction kind and returns
 * an Integer client request ID rather than a result. The three query methods hand their data to a
 * callback argument. Auto-affirm changes are pushed to BulkAutoAffirmListener instances managed
 * through the add, remove and clear methods.
 */
package com.valrivik.api;

import com.valrivik.api.autoAffirm.AutoAffirmCompareResultCallback;
import com.valrivik.api.autoAffirm.AutoAffirmCompareScoresCallback;
import com.valrivik.api.autoAffirm.AutoAffirmSubmissionsCallback;
import com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;

public interface BulkAutoAffirmManager extends BaseAutoAffirmManager {

	public Integer submitTermination(String clientId, TerminationAutoAffirmTerms terms);

	public Integer submitAmend(String clientId, AmendAutoAffirmTerms terms);

	public Integer submitNovationAsEE(String clientId, NovationEEAutoAffirmTerms terms);

	public Integer submitNewDeal(String clientId, NewDealAutoAffirmTerms terms);

	public Integer submitNewDealForAffirmEqualsC(String clientId,
			NewDealAffirmEqualsCTerms terms);

	public Integer submitNovationAsRP(String clientId, NovationRPAutoAffirmTerms terms);

	/**
	 * Deprecated; submitTransactionForAffirmEqualsC below accepts the same clientId and
	 * AffirmEqualsCTerms.
	 */
	@Deprecated
	public Integer submitBrokeredDealForAffirmEqualsC(String clientId,
			AffirmEqualsCTerms terms);

	public Integer submitTransactionForAffirmEqualsC(String clientId,
			AffirmEqualsCTerms terms);

	public Integer recallAutoAffirmSubmission(String clientId, AutoAffirmQueryTerms terms);

	public Integer saveAutoAffirmAttachment(String clientId, AffirmAttachmentTerms terms);

	/**
	 * The matching submissions are handed to the callback rather than returned; the Integer is the
	 * request ID.
	 */
	public Integer getAutoAffirmSubmissions(String clientId, AutoAffirmFilterTerms filterTerms,
			AutoAffirmSubmissionsCallback callback);

	public Integer getAutoAffirmCompareResults(String clientId, AutoAffirmQueryTerms terms,
			AutoAffirmCompareResultCallback autoAffirmCompareResultCallback);

	/**
	 * Unlike the other queries it takes no terms object, only the client and the callback that
	 * receives the scores.
	 */
	public Integer getAutoAffirmCompareScores(String clientId,
			AutoAffirmCompareScoresCallback autoAffirmCompareScoresCallback);

	/**
	 * Registered listeners receive autoAffirmChanged and compareScoresChanged calls, each tagged
	 * with a clientId and a requestId.
	 */
	public void addBulkAutoAffirmListener(BulkAutoAffirmListener l);

	public void clearBulkAutoAffirmListeners();

	public void removeBulkAutoAffirmListener(BulkAutoAffirmListener l);

}
