/*
 * Operations on auto-affirm submissions. The interface extends BaseAutoAffirmManager, so callers
 * build terms objects with its create methods and pass them to the submit, recall and save calls
 * here. Every submit, recall, save and query method returns an Integer. The queries deliver their
 * results through a callback argument, and changes are also pushed to the registered
 * AutoAffirmListener instances.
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
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;

public interface AutoAffirmManager extends BaseAutoAffirmManager {
	
	public Integer submitTermination(TerminationAutoAffirmTerms terminationAutoAffirmTerms);
	public Integer submitAmend(AmendAutoAffirmTerms amendAutoAffirmTerms);
	public Integer submitNovationAsEE(NovationEEAutoAffirmTerms novationEEAutoAffirmTerms);
	public Integer submitNewDeal(NewDealAutoAffirmTerms newDealAutoAffirmTerms);
	public Integer submitNovationAsRP(NovationRPAutoAffirmTerms novationRPAutoAffirmTerms);
	public Integer submitNovationAsIA(NovationIAAutoAffirmTerms novationIAAutoAffirmTerms);
	public Integer submitTerminationAsIA(TerminationIAAutoAffirmTerms terminationIAAutoAffirmTerms);
	/**
	 * Deprecated; submitTransactionForAffirmEqualsC takes the same AffirmEqualsCTerms argument
	 * type.
	 */
	@Deprecated public Integer submitBrokeredDealForAffirmEqualsC(AffirmEqualsCTerms affirmEqualsCTerms);
	public Integer submitTransactionForAffirmEqualsC(AffirmEqualsCTerms affirmEqualsCTerms);
	public Integer submitNewDealForAffirmEqualsC(NewDealAffirmEqualsCTerms newDealAffirmEqualsCTerms);
	/**
	 * Recall identifies its target with AutoAffirmQueryTerms, the same type that
	 * getAutoAffirmCompareResults uses.
	 */
	public Integer recallAutoAffirmSubmission(AutoAffirmQueryTerms autoAffirmQueryTerms);
	public Integer saveAutoAffirmAttachment(AffirmAttachmentTerms affirmAttachmentTerms);
	
	/**
	 * The two-argument overload has no force flag; the three-argument overload adds a Boolean
	 * force.
	 */
	public Integer getAutoAffirmSubmissions(AutoAffirmFilterTerms autoAffirmFilterTerms, AutoAffirmSubmissionsCallback autoAffirmSubmissionsCallback);
	public Integer getAutoAffirmSubmissions(AutoAffirmFilterTerms autoAffirmFilterTerms, AutoAffirmSubmissionsCallback autoAffirmSubmissionsCallback, Boolean force);
	public Integer getAutoAffirmCompareResults(AutoAffirmQueryTerms autoAffirmQueryTerms, AutoAffirmCompareResultCallback autoAffirmCompareResultCallback);
	/**
	 * One overload takes no filter terms, and the other narrows the scores with
	 * AutoAffirmFilterTerms.
	 */
	public Integer getAutoAffirmCompareScores(AutoAffirmCompareScoresCallback autoAffirmCompareScoresCallback);
	public Integer getAutoAffirmCompareScores(AutoAffirmFilterTerms autoAffirmFilterTerms, AutoAffirmCompareScoresCallback autoAffirmCompareScoresCallback);
	
	/**
	 * Listeners registered here receive the autoAffirmChanged, compareScoresChanged and
	 * autoAffirmAttachmentChanged callbacks.
	 */
	public void addAutoAffirmListener(AutoAffirmListener autoAffirmListener);
	public void clearAutoAffirmListeners();
	public void removeAutoAffirmListener(AutoAffirmListener autoAffirmListener);
	
}
