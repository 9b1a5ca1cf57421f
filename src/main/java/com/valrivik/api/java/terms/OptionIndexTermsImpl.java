/*
 * Adds a nested OptionTerms object to the index terms of IndexTermsImpl, written and read under
 * the key optionTerms after the parent's own fields. The field starts as a new OptionTermsImpl, so
 * getOptionTerms returns non-null until setOptionTerms or populate replaces it. populate stores
 * whatever the reader returns for that key.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.OptionIndexTerms;
import com.valrivik.api.terms.OptionTerms;

public class OptionIndexTermsImpl extends IndexTermsImpl implements OptionIndexTerms
{
	//Constants
	 protected static final String OPTION_TERMS = "optionTerms";

	 // Instance Vars
	 	 
	 private OptionTerms optionTerms = new OptionTermsImpl();


	
	 public OptionTerms getOptionTerms()
	{
		return optionTerms;
	}

	public void setOptionTerms(OptionTerms optionTerms)
	{
		this.optionTerms = optionTerms;
	}

	 @Override
	 public void toMessageAdapter(MessageableWriter ma)
	    {
	        super.toMessageAdapter(ma);
	        // The cast requires the stored terms to implement Messageable; the default
	        // OptionTermsImpl does.
	        ma.setMessageable(OPTION_TERMS, (Messageable) optionTerms);
	    }

	 @Override
	 public void populate(MessageableReader ma)
	 {
	        super.populate(ma);
	        optionTerms = (OptionTerms) ma.getMessageable(OPTION_TERMS);
	 }
	 
	 @Override
	 public String toString()
	 {
		 StringBuffer result = new StringBuffer(super.toString());
		 result.append("\n");
		 // The nested terms print through their own toString between newline separators, after the
		 // parent's text.
		 result.append(optionTerms);
		 result.append("\n");
		 
		 return result.toString();
	 }
}
