package com.valrivik.api.transactions;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An arrangement for a brokered deal.
 *
 */
public interface BrokeredDealArrangement extends NewDealArrangement {

  /**
   * @return The buyer broker rep code.
   */
  String getBuyerBroker();

  /**
   * @return The seller broker rep code.
   */
  String getSellerBroker();

  /**
   * For fee on trade support
   * @return The seller broker's fee
   */
  BigDecimal getSellerBrokerFee();

  /**
   * For fee on trade support
   * @return The buyer broker's fee
   */
  BigDecimal getBuyerBrokerFee();

  /**
   * For fee on trade support. 
   * @return The currency of the buyer broker's fee
   */
  Currency getBuyerBrokerFeeCurrency();

  /**
   * For fee on trade support
   * @return The currency of the seller broker's fee
   */
  Currency getSellerBrokerFeeCurrency();

  /**
   * For fee on trade support. 
   * @return The seller broker's id for a broker deal for fee on trade support
   */
  String getSellerBrokerConfirmation();

  /**
   * For fee on trade support
   * @return The buyer broker's id for a broker deal for fee on trade support
   */
  String getBuyerBrokerConfirmation();

  /**
   * For fee on trade support - The public Id associated with the entry of a trade by the buyer broker
   * @return The buyer broker's public deal id
   */
  String getBuyerBrokerDealId();

  /**
   * For fee on trade support - The public Id associated with the entry of a trade by the seller broker
   * @return The seller broker's public deal id
   */
  String getSellerBrokerDealId();


  /**
   * @return Indicates if this is a voice deal.
   */
  boolean isVoiceDeal();

  /**
   * @return The Trade Location Id from RAM for the Buyer side.
   */
  String getBuyerTradeLocation();

  /**
   * @return The Trade Location Id from RAM for the Seller side.
   */
  String getSellerTradeLocation();

  /**
   * @return The initiating trader.
   */
  String getInitiatingTrader();

  /**
   * @return The initiating Legal Entity.
   */
  String getInitiatingLegalEntity();

  /**
   * @return The aggressor Legal Entity.
   */
  String getAggressorLegalEntity();

  /**
   * @return the portfolio name of the trade.
   */
  String getPortfolioName();

  /**
   * @return the portfolio id of the trade.
   */
  String getPortfolioId();

  /**
   * @return the buyer sales person.
   */
  String getBuyerSalesPerson();

  /**
   * @return the seller sales person.
   */
  String getSellerSalesPerson(); 

  /**
   * @return the trade entered time.
   */
  Date getTradeEnteredTime();

  /**
   * @return the buyer book
   */
  String getBuyerBook();

  /**
   * @return the seller book
   */
  String getSellerBook();

  /**
   * @return the trades block ref id.
   */
  public String getBlockRefId();

  /**
   * @return the buyer designated book id
   */
  public String getBuyerDesignatedBook();

  /**
   * @return the seller designated book id
   */
  public String getSellerDesignatedBook();

  /**
   * @return the source location of trades
   */
  public String getTradeOrigin();

  /**
   * For fee on trade support
   * @return The buyer SEF fee
   */
  BigDecimal getBuyerSefFee();
  
  /**
   * For fee on trade support
   * @return The seller SEF fee
   */
  BigDecimal getSellerSefFee();

  /**
   * For fee on trade support
   * @return The currency of the buyer SEF fee
   */
  Currency getBuyerSefFeeCurrency();

  /**
   * For fee on trade support. 
   * @return The currency of the seller SEF fee
   */
  Currency getSellerSefFeeCurrency();
}
