/*
 * Factory for the terms objects used by the auto-affirm API. There is one per submission kind: new
 * deal, amend, novation in three roles, termination and termination as IA. There are also
 * override, query, filter, affirm-equals-C, payment and block terms. AutoAffirmManager extends
 * this interface, and its submit, recall and query methods take the objects made here.
 */
package com.valrivik.api;

import com.valrivik.api.terms.BlockTerms;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.OverrideTerms;
import com.valrivik.api.terms.autoAffirm.PaymentTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;

public interface BaseAutoAffirmManager {
	public NewDealAutoAffirmTerms createNewDealAutoAffirmTerms();
	public AmendAutoAffirmTerms createAmendAutoAffirmTerms();
	public NovationEEAutoAffirmTerms createNovationEEAutoAffirmTerms();
	public NovationRPAutoAffirmTerms createNovationRPAutoAffirmTerms();
	public TerminationAutoAffirmTerms createTerminationAutoAffirmTerms();
	public TerminationIAAutoAffirmTerms createTerminationIAAutoAffirmTerms();
	public NovationIAAutoAffirmTerms createNovationIAAutoAffirmTerms();
	
	/**
	 * No method in AutoAffirmManager takes OverrideTerms, PaymentTerms or BlockTerms directly.
	 */
	public OverrideTerms createOverrideTerms();
	
	public AutoAffirmQueryTerms createAutoAffirmQueryTerms();
	public AutoAffirmFilterTerms createAutoAffirmFilterTerms();
	
	public NewDealAffirmEqualsCTerms createNewDealAffirmEqualsCTerms();
	public AffirmEqualsCTerms createAffirmEqualsCTerms();
	public PaymentTerms createPaymentTerms();
	public BlockTerms createBlockTerms();
}
