/*
 * Wraps a single TerminationTerms object as auto-affirm terms. populate and toMessageAdapter let
 * the parent handle its own fields first and then read or write the nested terms under one key.
 * toString appends the nested terms to the parent's text.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.TerminationTermsImpl;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;

public class TerminationIAAutoAffirmTermsImpl extends AutoAffirmTermsImpl implements TerminationIAAutoAffirmTerms {

	private static final String TERMINATION_TERMS = "TERMINATION_TERMS";
	
	private TerminationTerms terminationTerms;
	
	public TerminationTerms getTerminationTerms() {
		return terminationTerms;
	}

	public void setTerminationTerms(TerminationTerms terminationTerms) {
		this.terminationTerms = terminationTerms;
	}

	public void populate(MessageableReader ma) {
		super.populate(ma);
		
		terminationTerms = (TerminationTerms) ma.getMessageable(TERMINATION_TERMS);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);

		// The cast means only a TerminationTermsImpl or null can be written; another
		// TerminationTerms implementation throws ClassCastException here.
		ma.setMessageable(TERMINATION_TERMS, (TerminationTermsImpl)terminationTerms);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append(super.toString());
		result.append("\nTerminationIAAutoAffirmTerms:\n");
		result.append("\ntermination terms: ");
		result.append(terminationTerms);
		return result.toString();
	}
}
