/*
 * Request message that alleges one termination, with the terms stored as a nested messageable and
 * the requesting user as a string.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.TerminationTermsImpl;

public class APIAllegeTerminationMessage extends APIRequestMessage
{
   private static final String TERMS           = "terms";
   private static final String ACTION          = "Action";
   private static final String TERMINATION     = "Termination";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public void setTerms(TerminationTermsImpl terms)
   {
      // Setting the terms also stamps ACTION as Termination; the getter reads only the terms and
      // ignores that field.
      super.setString(ACTION, TERMINATION);
      super.setMessageable(TERMS, terms);
   }

   public TerminationTermsImpl getTerms()
   {
      return (TerminationTermsImpl) super.getMessageable(TERMS);
   }

   public String getClientUserName()
   {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName)
   {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
