/*
 * Extends the export message with auto-affirm filter terms kept under their own key; the setter
 * casts its argument to AutoAffirmFilterTermsImpl, so any other AutoAffirmFilterTerms
 * implementation throws ClassCastException.
 */
package com.valrivik.server.export;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmFilterTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;

public class APIExportAutoAffirmMessage extends APIExportMessage
{
	public final String AUTOAFFIRMFILTERTERMS = "AUTOAFFIRMFILTERTERMS";
	public final String TZCOLUMNLIST = "TZCOLUMNLIST";
	
	public AutoAffirmFilterTerms getAutoAffirmFilterTerms() {
		return (AutoAffirmFilterTerms) getMessageable(AUTOAFFIRMFILTERTERMS);
	}
	
	public void setAutoAffirmFilterTerms(AutoAffirmFilterTerms terms) {
		setMessageable(AUTOAFFIRMFILTERTERMS, (AutoAffirmFilterTermsImpl) terms);
	}
}
