package com.valrivik.shared.message.api;

import com.valrivik.api.terms.AffirmNewDealArrangementTerms;

import java.util.List;

/**
 * API message used by client to affirm a list of NewDealArrangement when intermediator.
 *
 * The intermediator, NOT middleware, specifies which she is acting as intermediator for This is
 * so that acting as intermediator is known prior to the deal creation
 */
public class APIAffirmDealsAsIntermediatorMessage extends APITransactionOperationMessage {

   /**
    * This is the public key under which the terms list is stored.
    */
   public final static String AFFIRMDEALTERMSLIST = "affirmDealTermsList";

   @SuppressWarnings("unchecked")
   List<AffirmNewDealArrangementTerms> affirmNewDealTermsList;


   @SuppressWarnings("unchecked")
   public List<AffirmNewDealArrangementTerms> getAffirmNewDealTermsList() {
      // This is an unchecked cast. Elements are only checked when they are used as
      // AffirmNewDealArrangementTerms.
      return (List<AffirmNewDealArrangementTerms>) getMessageableList(AFFIRMDEALTERMSLIST);
   }

   @SuppressWarnings("unchecked")
   public void setAffirmNewDealTermsList(List<AffirmNewDealArrangementTerms> affirmNewDealTermsList) {
      this.setMessageableList(AFFIRMDEALTERMSLIST, affirmNewDealTermsList);
   }

}
