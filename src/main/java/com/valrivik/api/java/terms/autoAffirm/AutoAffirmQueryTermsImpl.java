/*
 * Holds the two identifiers used to look up one auto affirm, an auto affirm id and a submission
 * reference id, as a serializable bean with no message encoding of its own.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;

import java.io.Serializable;

import org.springframework.core.style.ToStringCreator;

/**
 * Terms to find an auto affirm by autoAffirmId and submissionRefId.
 */
public class AutoAffirmQueryTermsImpl implements AutoAffirmQueryTerms, Serializable {

	private String autoAffirmId;

	private String submissionRefId;
	
	public String getAutoAffirmId() {
		return autoAffirmId;
	}

	public void setAutoAffirmId(String autoAffirmId) {
		this.autoAffirmId = autoAffirmId;
	}

	public String getSubmissionRefId() {
		return submissionRefId;
	}

	public void setSubmissionRefId(String submissionRefId) {
		this.submissionRefId = submissionRefId;
	}
	

	/**
	 * Both values are always appended, null included, unlike the filter terms, which skip unset
	 * criteria.
	 */
	public String toString() {
		ToStringCreator c = new ToStringCreator(this);
		c.append("autoAffirmId", autoAffirmId);
		c.append("submissionRefId", submissionRefId);
		return c.toString();
	}
}
