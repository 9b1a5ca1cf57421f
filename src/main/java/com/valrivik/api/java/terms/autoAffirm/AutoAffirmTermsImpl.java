/*
 * Abstract base for auto affirm submissions, holding the submission reference id, the deal terms
 * and any override terms, and moving them to and from a message. Subclasses extend populate and
 * toMessageAdapter by calling these first and then handling their own keys, so the three keys here
 * are shared by every subtype.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.DealTermsImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.OverrideTerms;

/**
 * Base terms of an auto affirm submission.
 */
public abstract class AutoAffirmTermsImpl implements AutoAffirmTerms, Messageable {

	/**
	 * The deal terms travel under this key.
	 */
	private static final String CDS_TERMS = "CDS_TERMS";

	private static final String SUBMISSION_REF_ID = "SUBMISSION_REF_ID";
	
	private static final String OVERRIDE_TERMS = "OVERRIDE_TERMS";
	
	private String submissionRefId;

	private DealTerms dealTerms;
	
	private OverrideTerms overrideTerms;

	public OverrideTerms getOverrideTerms() {
		return this.overrideTerms;
	}
	
	public void setOverrideTerms(OverrideTerms overrideTerms) {
		this.overrideTerms = overrideTerms;
	}
	
	public String getSubmissionRefId() {
		return this.submissionRefId;
	}
	
	public void setSubmissionRefId(String myRefId) {
		this.submissionRefId = myRefId;
	}
	
	public DealTerms getDealTerms() {
		return this.dealTerms;
	}

	public void setDealTerms(DealTerms dealTerms) {
		this.dealTerms = dealTerms;
	}
	
	public void populate(MessageableReader ma) {
		// The reader's messageables are cast to the API interfaces; a value of another type fails
		// here with a ClassCastException.
		dealTerms = (DealTerms) ma.getMessageable(CDS_TERMS);
		
		this.submissionRefId = ma.getString(SUBMISSION_REF_ID);
		this.overrideTerms = (OverrideTerms) ma.getMessageable(OVERRIDE_TERMS);
		
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(SUBMISSION_REF_ID, submissionRefId);
			// Writing needs the concrete DealTermsImpl and OverrideTermsImpl. Terms set through
			// the interfaces must be those classes or null, otherwise the cast throws.
			ma.setMessageable(CDS_TERMS, (DealTermsImpl) dealTerms);

		ma.setMessageable(OVERRIDE_TERMS, (OverrideTermsImpl) this.overrideTerms);
		
	}
	 
	
	/**
	 * Only the submission reference id and the deal terms are printed, each shown as null when
	 * unset.
	 */
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append("\nAutoAffirmTerms:\n");
		result.append("----------------\n");
		result.append("submissionRefId: ");
		result.append(submissionRefId);
		
		result.append("\ndealTerms: ");
		result.append(dealTerms);
		
		return result.toString();
	}
}
