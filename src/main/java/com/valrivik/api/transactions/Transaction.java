package com.valrivik.api.transactions;

import com.valrivik.api.TransactionApproval;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.DealPackage;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.clearing.ClearingStatus;
import com.valrivik.api.confirmation.ConfirmationStatus;
import com.valrivik.api.util.AmountHelper;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.enumtype.RejectCodeEnum;
import com.valrivik.shared.enumtype.TransactionTypeEnum;

import java.util.Collection;
import java.util.Date;

/**
 * An book transaction.  A transaction is some action submitted, either through
 * the UI or an API, that requires review, approval, or to exist in a separate
 * land from the 'live' Deals list.  A typical example, Allege and Affirm of a
 * deal.  This represents is explicit action <b>only</b>, and not necessarily
 * the resulting Deal(s) that are created from the transaction.  For instances,
 * transactions can create multiple CDSs that are all contained within a
 * 'Package' so one transaction generates multiple Package objects.<p/>
 *
 * Please note, that the Transaction representaion this is a snapshot view
 * of the backend state.  This means when working with the remote service
 * and doing updates, it is up to the client to poll the state of the transaction
 * to determine if the action succeeded, and whether and errors occurred as a
 * result, etc.
 *
 */
public interface Transaction {

  /**
   * Gets the unique identifier for this transaction.
   * @return The id.
   */
  String getId();

  /**
   * Package id applies the transaction Deal Package to which this transaction
   * belongs.
   * @return The associated package
   */
  DealPackage getPackage();

  /**
   * Gets the current state.
   * @return The state.
   */
  TransactionState getState();

  /**
   * Gets the initiator of the transaction.
   * @return The transaction's initiator.
   */
  String getInitiator();
  
  /**
   * The trader associated with the transaction's initiator
   */
  Trader getInitiatorTrader();

  /**
   * The date/time at which the transaction was received.
   * @return The date/time.
   */
  Date getPrimeBrokerReceiveTime();

  /**
   * Gets the prime broker associated with the transaction.
   * @return The rep code.
   */
  String getPrimeBroker();
  
  /**
   * The trader associated with the transaction's prime broker.
   */
  Trader getPrimeBrokerTrader();

  /**
   * Gets the trans created date.
   * @return The date.
   */
  Date getCreatedTime();

  /**
   * Gets the trans last modified date.
   * @return The date.
   */
  Date getModifiedTime();

  /**
   * Gets the buyer trader.
   * @return The buyer trader.
   */
  Trader getBuyerTrader();

  /**
   * Gets the seller trader.
   * @return The seller trader.
   */
  Trader getSellerTrader();

  /**
   * Are we the prime broker for this deal
   * @return true if we are the prime broker
   */
  boolean isForPrimeBroker();

  /**
   * Gets the initiator's reference id for the communication for this book.
   * @return The prime broker ref id.
   */
  String getPrimeBrokerTransactionRefId();

  /**
   * Gets the buyer transaction ref id (assigned by the allocation agent)
   * @return The buyer transaction ref id.
   */
  String getBuyerTransactionRefId();

  /**
   * Gets the seller transaction ref id (assigned by the allocation agent)
   * @return The seller transaction ref id.
   */
  String getSellerTransactionRefId();

  /**
   * Gets trade date.
   * @return The date.
   */
  Date getTradeDate();

  /**
   * Gets the initiator text.
   * @return The text.
   */
  String getComment();

  /**
   * Gets the resulting approval state of the transaction.
   * @return The approval state.
   */
  TransactionApproval getTransactionApproval();

  /**
   * Gets the collection of available operations that can be acted on trans
   * @return The collection of current actions
   */
  Collection<TransactionOperation> getAvailableOperations();

  /**
   * Gets the institutions confirmation state
   * @param rc The rep code of the institution of interest (current user)
   * @return The confirmation state
   */
  ConfirmationStatusEnum getConfirmationStatus(String rc);

  /**
   * Gets the institutions confirmation status object, containing the state, time,
   * and user modified the status.
   * @param rc The rep code of the institution of interest (current user)
   * @return The confirmation state detail
   */
  ConfirmationStatus getConfirmationStatusDetails(String rc);

  /**
   * Can the trade be rejected.
   * @return can we reject
   */
  boolean canReject();

  /**
   * Can the trade be recalled.
   * @return can we recall
   */
  boolean canRecall();

  /**
   * Can the trade be voided.
   * @return can we void
   */
  boolean canVoid();

   /**
   * Can the trade be affirmed.
   * @return can we affirm
   */
  boolean canAffirm();

  /**
   * Indicate if the trade details can be or should be enriched.
   *
   * @return whether trade details may be enriched
   */
  boolean canEnrich();


  /**
   * If rejected
   * @return the reject code
   */
  RejectCodeEnum getRejectCode();

  /**
   * If rejected
   * @return the reject text
   */
  String getRejectText();

  /**
   * The original transaction id
   * @return the original trans id
   */
  String getModifiedFromTransactionId();

  /**
   * Gets the amount helper for the trade on allege.  This is based on the trade data and
   * on data supplied in the terms object that may be present on the deal.
   *
   * @param initialDeal
   * @return A state of amount hyper-fields
   */
  AmountHelper getAmountHelperOnAllege(Deal initialDeal);

  /**
   * Gets the amount helper for the trade on affirm.  This is based on the trade data and
   * on data supplied in the terms object that may be present on the Deal.
   *
   * @param initialDeal
   * @return A state of amount hyper-fields
   */
  AmountHelper getAmountHelperOnAffirm(Deal initialDeal);


  /**
   * Gets the transaction type
   *
   * @return the tx type
   */
  TransactionTypeEnum getTransactionType();

  /**
   * Gets the last user that actioned the transition
   *
   * @return the workflow action user
   */
  public String getActionedBy();

  /**
   * Gets the workflow actioned time
   *
   * @return the workflow action time
   */
  public Date getActionedTime();

  /**
   * Gets the status of our clearing attempt
   *
   * @param rc
   * @return the status
   */
  public ClearingStatus getClearingStatus(String rc);

  /**
   * Gets the unique block identifier of the block this object that this
   * transaction is part of.
   *
   * @return the block ref id
   */
  public String getBlockRefId();

  /**
   * Gets the time the last attachment was uploaded which this
   * transaction is part of.
   *
   * @return the latest attachment time
   */
  public Date getLatestAttachmentTime();

  /**
   * Gets the time when trade was last Alleged
   *
   * @return Alleged time
   */
  public Date getAllegedTime();
  
  /**
   * Generic metadata lookup, typed by the caller.
   * @param key the metadata key
   * @return the metadata value
   */
  public <T> T getMetaData(String key);
  

  /**
   * @return Set of Keys of the metaData object for use in enumerating the data.
   */
  public Collection<String> getMetaDataKeys();
  
  /**
   * Gets the equal flag of an eligible affirm
   * @return the affirm equals confirm state
   */
  public AffirmEqualsCState getAffirmEqualsCState();
  
  /**
   * In the case of an FCM facing trade, this the fcm facing buyer trader
   * 
   * @return The fcm facing buyer trader
   */
  public Trader getFcmFacingBuyerTrader();

  /**
   * In the case of an FCM facing trade, this the fcm facing seller trader
   * 
   * @return The fcm facing seller trader
   */
  public Trader getFcmFacingSellerTrader();


  /**
   * The transaction id of the fcm facing buy leg of the block or the trade if a single transaction.
   * 
   * @return The transaction id of the clearing (FCM) buy leg.
   */
  public String getFcmFacingBuyerTransactionRefId();

  /**
   * The transaction id of the fcm facing sell leg of the block or the trade if a single transaction.
   * 
   * @return The transaction id of the clearing (FCM) sell leg.
   */
  public String getFcmFacingSellerTransactionRefId();
}
