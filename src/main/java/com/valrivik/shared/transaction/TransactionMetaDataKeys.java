/*
 * Declares string constants used as keys for transaction metadata entries. Dotted values group
 * related keys by prefix, such as parent., relatedNovation., vcon. and ccplus.original. Several
 * keys share a theme: parent and child links, leg numbering, notional breakdowns and previous or
 * next lists. Interface fields are implicitly public static final, so those modifiers add nothing.
 */
package com.valrivik.shared.transaction;

public interface TransactionMetaDataKeys {
  public static final String IS_SERVER_RE_ALLEGE = "isServerReAllege";
  /**
   * Deprecated together with IS_FROM_MULTI_DCM_OR_FCM, so the compiler warns wherever either key
   * is referenced.
   */
  @Deprecated
  public static final String IS_MULTI_DCM_OR_FCM = "isMultiDcmOrFcm";
  @Deprecated
  public static final String IS_FROM_MULTI_DCM_OR_FCM = "isFromMultiDcmOrFcm";
  public static final String IS_PARTIAL_CLEAR = "isPartialClear";
  public static final String PARENT_TRANSACTION_ID = "parent.transactionId";
  public static final String PARENT_TRANSACTION_LIST = "parent.transactionList";
  public static final String PARENT_BUYER_ID = "parent.buyerId";
  public static final String PARENT_SELLER_ID = "parent.sellerId";
  public static final String CHILD_TRANSACTION_IDS = "childTransactionIds";
  /**
   * The constant name is spelled AFFRIM, but the stored key text is "autoAffirm.ids", and only
   * that text matters for lookups; the same holds for AUTO_AFFRIM_SUBMISSION_ID.
   */
  public static final String AUTO_AFFRIM_IDS = "autoAffirm.ids";
  public static final String AUTO_AFFRIM_SUBMISSION_ID = "autoAffirmSubmissionId";
  public static final String LEG_NUM = "legNum";
  public static final String LEG_COUNT = "legCount";
  public static final String RELATED_NOVATION_TRANSFEREE = "relatedNovation.transferee";
  /**
   * The key text is long enough to wrap onto the next line and is still a single string value.
   */
  public static final String RELATED_NOVATION_ORIGINAL_PB_REF_ID =
  "relatedNovation.originalEbPbDeal.pbRefId";
  public static final String RELATED_NOVATION_ID = "relatedNovation.id";
  public static final String RELATED_TERMINATION_IDS = "relatedTermination.ids";
  public static final String CEC_INELIGIBLE_REASON = "cecIneligibleReason";
  public static final String NOVATION_HAS_NO_TRADE_DETAILS = "novationHasNoTradeDetails";
  /**
   * Unlike most keys here, this value mixes upper-case segments with dots, so it must be used
   * exactly as written.
   */
  public static final String OR_PENDING_APPROVAL_FOR_NOVATION_WITH_NO_TRADE_DETAILS =
  "OR.Pending.Approval.for.novation.with.no.trade.details";
  public static final String MISCLEAR_NEW_TRADE = "misclear.new.trade";
  public static final String BLOCK_TRANSACTION_INITIAL_LEGS_ALLEGED = 
      "block.transaction.initial.legs.alleged";
  public static final String IDB_CLEARING_SUBMIT = "idb.clearing.submit";
  /**
   * These four notional keys are independent entries; nothing in this interface ties their values
   * to one another.
   */
  public static final String ORIGINAL_BLOCK_NOTIONAL= "originalBlockNotional";
  public static final String CLEARED_NOTIONAL="clearedNotional";
  public static final String REJECTED_NOTIONAL="rejectedNotional";
  public static final String PENDING_NOTIONAL="pendingNotional";
  public static final String ORIGINAL_WAREHOUSE_TRI = "original.warehouse.tri";
  /**
   * The constant names carry a BBG_VCON_ prefix while the key text starts with "vcon."; code that
   * reads the stored keys sees only the latter.
   */
  public static final String BBG_VCON_ALLEGE_ID = "vcon.allegeId";
  public static final String BBG_VCON_ALLOC_ID = "vcon.allocId";
  public static final String BBG_VCON_AEP_ID = "vcon.aepId";
  public static final String BBG_VCON_TRADE_ID = "vcon.tradeId";
  public static final String BBG_VCON_STATUS = "vcon.status";
  public static final String BBG_VCON_TEXT = "vcon.text";
  public static final String IS_CETIP_TRADE = "isCetip";
  /**
   * The stored text "partiedAffirmedByMatching" differs from the constant name, so raw-string
   * lookups must use that exact spelling.
   */
  public static final String PARTIES_AFFIRMED_BY_MATCHING = "partiedAffirmedByMatching";
  
  /**
   * These are a matching pair of keys for the transaction lists before and after this one.
   */
  public static final String PREVIOUS_TRANSACTION_LIST = "previous.transaction.list";
  public static final String NEXT_TRANSACTION_LIST = "next.transaction.list";
  
  /* Constants for C2C-- Rename Trades */
  public static final String CCPLUS_ORIGINAL_DEAL_BUYER_RENAME_ACKED = "ccplus.original.buyer.rename.acked";
  public static final String CCPLUS_ORIGINAL_DEAL_SELLER_RENAME_ACKED = "ccplus.original.seller.rename.acked";
  public static final String CCPLUS_ORIGINAL_DEAL_TERMINATED = "ccplus.original.terminated";
  /* Constant for Reference Key */
  public static final String GROUP_ID = "group.id";
  
  /*transfer re alleges*/
  public static final String TRANSFER_RE_ALLEGED = "transfer.reAlleged";
}
