/*
 * Transaction operation message a client uses to affirm a deal. It holds the affirm terms as a
 * nested messageable and the allocation legs as a messageable list. It also holds the strategy
 * name, the requesting user and three party transaction ids as strings. Every value lives in the
 * inherited keyed store, so setters and getters connect only through the shared key constants, and
 * no setter depends on another having run first.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.terms.AffirmNewDealArrangementTerms;

import java.util.Vector;

/**
 * API message used by client to affirm a trade.
 * 
 * The requestingUser, NOT middleware, specifies which desk is affirming this transaction This is
 * so that users and desks operating on behalf of the same entity can be distinguised.
 */
public class APIAffirmDealMessage extends APITransactionOperationMessage {
   /**
    * These keys are public, so code outside this class can read these fields straight from the
    * store by name.
    */
   public static final String ALLOCATIONLEGS         = "ALLOCATIONLEGS";
   public static final String STRATEGYNAME           = "STRATEGYNAME";
   public static final String BUYERTRANSACTIONID     = "BUYERTRANSACTIONID";
   public static final String SELLERTRANSACTIONID    = "SELLERTRANSACTIONID";
   public static final String PRIMEBROKERTRANSACTIONID = "PRIMEBROKERTRANSACTIONID";

   /**
    * The literal, not the constant name, is what gets stored, so changing the literal changes the
    * field name every reader must look up.
    */
   public static final String AFFIRM_TERMS = "AffirmNewDealArrangementsTerms";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }

   public void setAffirmTerms(AffirmNewDealArrangementTerms terms) {
      super.setMessageable(AFFIRM_TERMS, terms);
   }

   public AffirmNewDealArrangementTerms getAffirmTerms() {
      return (AffirmNewDealArrangementTerms) super.getMessageable(AFFIRM_TERMS);
   }

   /**
    * Takes a raw Vector, so element types are not checked here; the store receives whatever the
    * caller put in the list.
    */
   public void setAllocationLegTerms(Vector allocationLegs) {
      super.setMessageableList(ALLOCATIONLEGS, allocationLegs);
   }


   public Vector getAllocationLegTerms() {
      return super.getMessageableList(ALLOCATIONLEGS);
   }

   public void setStrategyName (String name){
       super.setString(STRATEGYNAME, name);
   }

   public String getStrategyName() {
       return super.getString(STRATEGYNAME);
   }

   public void setBuyerTransactionId(String buyerTranId) {
      super.setString(BUYERTRANSACTIONID, buyerTranId);
   }

   public String getBuyerTransactionId() {
      return super.getString(BUYERTRANSACTIONID);
   }

   public void setSellerTransactionId(String sellerTranId) {
      super.setString(SELLERTRANSACTIONID, sellerTranId);
   }

   public String getSellerTransactionId() {
      return super.getString(SELLERTRANSACTIONID);
   }

   public void setPrimeBrokerTransactionId(String pbTranId) {
      super.setString(PRIMEBROKERTRANSACTIONID, pbTranId);
   }

   public String getPrimeBrokerTransactionId() {
      return super.getString(PRIMEBROKERTRANSACTIONID);
   }
}
