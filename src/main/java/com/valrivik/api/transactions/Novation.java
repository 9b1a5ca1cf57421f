package com.valrivik.api.transactions;

import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.regreporting.RegReporting;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.NovationStyleEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An arrangement in which a counterparty to a transaction transfers
 * its obligations to a third party.
 *
 */
public interface Novation extends Transaction {


  /**
   * The amount to be novated.  This may be less than the original size of the trade
   * and may be zero.
   * @return The novation amount.
   */
  BigDecimal getNovationAmount();


  /**
   * The amount of the fee for the novation.
   * @return The fee amount.
   */
  BigDecimal getFeeAmount();
  
  /**
   * Indicates which side pays the fee (transferor or transferee)
   * @return FeePayer
   */
  String getFeePayer();

  /**
   * The date on which the novation fee will be paid
   * @return Fee Pay Date.
   */
  Date getFeePayDate();
  
  /**
   * The party remaining in the trade.  The basis for placement in one buy
   * the transferor is remaining or from the sell perspective the transferee
   * is remaining.
   * @return The remaining party.
   */
  String getRemainingParty();

  /**
   * The remaining party trader
   * @return The remaining party trader
   */
  Trader getRemainingPartyTrader();

  /**
   * The transferor party (the party being replaced from a sell perspective or buy
   * respective)
   * @return The transferor party
   */
  String getTransferor();

  /**
   * The transferor party trader
   * @return The transferor trader.
   */
  Trader getTransferorTrader();

  /**
   * The transferee party (the replacing party from a sell perspectice or buy
   * respective)
   * @return The transferee party
   */
  String getTransferee();

  /**
   * The transferee trader
   * @return The transferee trader.
   */
  Trader getTransfereeTrader();

  /**
   * The currency for the fee being paid.
   * @return the fee currency
   */
  Currency getFeeCurrency();

  /**
   * An identifier indicating the model or algorithm used to compute the fee.
   * @return The algorithm id
   */
  String getFeeCalculationModel();

  /**
   * The final date on which the novation will occur.
   * @return The date on which the novation will occur.
   */
  Date getNovationDate();

  /**
   * The id of the transferor leg of the novation trade.
   */
  String getTransferorTransactionRefId();

  /**
   * The id of the transferee leg of the novation trade.
   */
  String getTransfereeTransactionRefId();

  /**
   * The id of the remaining party leg of the novation trades.
   * @return the remaining party transaction ref id
   */
  String getRemainingPartyTransactionRefId();

  /**
   * If this novation transaction carries an adjustment at the effective date (ex. running coupon),
   * then the spread will specify the spread differential at the effective date.
   */
  BigDecimal getNovationSpread();


  /**
   * The style of the novation.
   * @return NovationStyle
   */
  NovationStyleEnum getNovationStyle();

  /**
   * In the case of a Split Novation, this is the new remaining party trader
   * @return The new remaining party trader
   */
  Trader getRemainingPartyTwoTrader();

  /**
   * In the case of a Split Novation, this is the new remaining party
   * @return The new remaining party
   */
  String getRemainingPartyTwo();

  /**
   * Indicates if the corresponding transferee trade was updated by counterparty.
   * @return true if the transferee was updated
   */
  boolean isTransfereeUpdated();

  /**
   * Indicates whether the novation transaction was rolledback from confirmed due to a counterparty
   * change on a field used for determination of the referenceTrade on a novation.
   * @return true if the reference data was changed by the counterparty
   */
  boolean refDataChangedByCounterparty();

  /**
   * Gets the list of reasons a novation trade was rolledback from confirmed
   * @return the rollback reasons
   */
  List<String> getApprovalRollbackReasons();

  /**
   * Indicates whether the preset fee was changed by Counterparty.
   * @return true if the fee was changed by the counterparty
   */
  boolean isFeeChangedByCounterparty();

  /**
   * Indicates whether the consent leg is equal to the confirm leg.
   * @return true if consent equals confirm
   */
  boolean isConsentEqualsConfirm();

  /** 
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the fee amount as it appears
   * to the current user.
   */
  BigDecimal getMyFeeAmount();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the payer of the fee as it appears
   * to the current user.
   */
  String getMyFeePayer();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the pay date of the fee as it appears
   * to the current user.
   */
  Date getMyFeePayDate();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the fee currency as it appears
   * to the current user.
   */
  Currency getMyFeeCurrency();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the fee calculation model as it appears
   * to the current user.
   */
  String getMyFeeCalculationModel();
  
  /**
   * The price at which the novation will occur.
   * @return The price at which the novation will occur.
   */
  BigDecimal getNovationPrice();
  
  /**
   * Representative of Custom stipulations in the old approval mechanism.
   */
  String getTransfereeStipulation();
  
  /**
   * The upfront points associated with this novation trade
   */
  public BigDecimal getUpfrontPoints();

  /**
   * The quotation style for the upfront points associated with this novation
   * @return the quotation style
   */
  QuotationStyleEnum getQuotationStyle();
  
  /**
   * Gets the ReserveNotionalDetails
   *
   * @return reserve notional details
   */
  ReserveNotionalDetails getReserveNotionalDetails();
  
  /**
   * The Inst A (for a bilateral trades) or Novating Party (for CH trades)
   */
  RegReporting getRpEeRegReporting();
  
  /**
   * The Inst B for bilateral trades. Not for CH trades
   */
  RegReporting getOrEeRegReporting();
  
  /**
   * @return The trader representing the clearing house
   */
  Trader getClearingHouseTrader();

  /**
   * @return Counterparty event determination date
   */
  Date getMyEventDeterminationDate();

  /**
   * @return Novation event determination date
   */
  Date getEventDeterminationDate();
  
  /*
   * @return the premium percent associated with this swaption novation
   */
  BigDecimal getNovationPremiumPercent();
  
    /*
   * @param novationPremiumPercent the premium percent associated with this swaption novation
   */
  void setNovationPremiumPercent(BigDecimal novationPremiumPercent);

}
