package com.valrivik.api.cetip;

import java.util.Collection;

/**
 * Represents the details of the CETIP to register.
 */
public interface CetipRegistrationTerms {

   /**
    * @return the dealIds
    */
   public Collection<String> getDealIds();

   /**
    * @param dealIds
    *           the dealIds to set
    */
   public void setDealIds(Collection<String> dealIds);
}
