/*
 * Carries the risk figures for one cleared position and moves them to and from a message through
 * the Messageable contract. Apart from deals, every field starts null and is set through plain
 * accessors. toMessageAdapter writes each field under one of the string key constants, and
 * populate reads the same keys back, so those constants are the only link between the two
 * directions. The deals list nests per-deal risk records and the instrument nests a CDSTerms
 * object, so one message carries a small tree rather than only flat values.
 */
package com.valrivik.api.java.margin;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.margin.ApiClearingDealRisk;
import com.valrivik.api.margin.ApiClearingPositionRisk;
import com.valrivik.api.terms.CDSTerms;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the API interface and Messageable, so one instance is both the value callers
 * read and the object written to a message.
 */
public class APIClearingPositionRiskImpl implements
    Messageable, ApiClearingPositionRisk {
  
  /**
   * Message keys used by toMessageAdapter and populate alike. Changing a value renames the field
   * in the message for both methods, and populate would then no longer find values written under
   * the old name.
   */
  public static final String DEALS = "deals";
  public static final String NET_MTM_CHANGE = "netMtmChange";
  public static final String NET_MARK_TO_MARKET = "netMarkToMarket";
  public static final String CLEARINGELIGIBLECREDIT_ID = "clearingEligibleCreditId";
  public static final String RISKY_PV01 = "riskyPV01";
  public static final String PREMIUM_LEG_PV = "premiumLegPV";
  public static final String POSITION = "position";
  public static final String LOSS_GIVEN_DEFAULT = "lossGivenDefault";
  public static final String NOTIONAL_NET = "notionalNet";
  public static final String NOTIONAL_NET_OTR = "notionalNetOTR";
  public static final String PROBABILITY_OF_DEFAULT = "probabilityOfDefault";
  public static final String POSITION_NAME = "positionName";
  public static final String SPREAD_RESPONSE_UP_PRE_DECOMP = "spreadResponseUpPreDecomp";
  public static final String SPREAD_RESPONSE_DOWN_PRE_DECOMP = "spreadResponseDownPreDecomp";
  public static final String SPREAD_RESPONSE_UP_POST_DECOMP = "spreadResponseUpPostDecomp";
  public static final String SPREAD_RESPONSE_DOWN_POST_DECOMP = "spreadResponseDownPostDecomp";
  /**
   * Private, unlike the other keys, so code outside this class cannot refer to the instrument key
   * by constant.
   */
  private static final String INSTRUMENT = "instrument";
  public static final String CLEAN_PRICE_MARK_TO_MARKET = "cleanPriceMarkToMarket";

  /**
   * Starts as an empty list so getDeals returns a list on a fresh instance. setDeals and populate
   * replace this reference rather than filling the list.
   */
  private List<ApiClearingDealRisk> deals = new ArrayList<ApiClearingDealRisk>();
  private BigDecimal riskyPV01;
  private BigDecimal premiumLegPV;
  private BigDecimal position;
  private String positionName;
  private BigDecimal spreadResponseUpPreDecomp;
  private BigDecimal spreadResponseDownPreDecomp;
  private BigDecimal spreadResponseUpPostDecomp;
  private BigDecimal spreadResponseDownPostDecomp;
  private BigDecimal lossGivenDefault;
  private BigDecimal notionalNet;
  private BigDecimal notionalNetOTR;
  private BigDecimal netMtmChange;
  private BigDecimal netMarkToMarket;
  private String clearingEligibleCreditId;
  private BigDecimal cleanPriceMarkToMarket;
  /**
   * To be written, this object must also implement Messageable, because toMessageAdapter casts it.
   * A null instrument passes that cast unchanged.
   */
  private CDSTerms instrument;

  /**
   * Returns the stored list itself, so deals a caller adds here are written by the next
   * toMessageAdapter call.
   */
  public List<ApiClearingDealRisk> getDeals() {
    return deals;
  }

  /**
   * Keeps the caller's list by reference, so later changes the caller makes to it are seen here.
   */
  public void setDeals(List<ApiClearingDealRisk> deals) {
    this.deals = deals;
  }

  public BigDecimal getRiskyPV01() {
    return riskyPV01;
  }

  public void setRiskyPV01(BigDecimal riskyPV01) {
    this.riskyPV01 = riskyPV01;
  }

  public BigDecimal getPremiumLegPV() {
    return premiumLegPV;
  }

  public void setPremiumLegPV(BigDecimal premiumLegPV) {
    this.premiumLegPV = premiumLegPV;
  }

  public BigDecimal getPosition() {
    return position;
  }

  public void setPosition(BigDecimal position) {
    this.position = position;
  }

  public String getPositionName() {
    return positionName;
  }

  public void setPositionName(String positionName) {
    this.positionName = positionName;
  }

  public BigDecimal getSpreadResponseUpPreDecomp() {
    return spreadResponseUpPreDecomp;
  }

  public void setSpreadResponseUpPreDecomp(BigDecimal spreadResponseUpPreDecomp) {
    this.spreadResponseUpPreDecomp = spreadResponseUpPreDecomp;
  }

  public BigDecimal getSpreadResponseDownPreDecomp() {
    return spreadResponseDownPreDecomp;
  }

  public void setSpreadResponseDownPreDecomp(
      BigDecimal spreadResponseDownPreDecomp) {
    this.spreadResponseDownPreDecomp = spreadResponseDownPreDecomp;
  }

  public BigDecimal getSpreadResponseUpPostDecomp() {
    return spreadResponseUpPostDecomp;
  }

  public void setSpreadResponseUpPostDecomp(
      BigDecimal spreadResponseUpPostDecomp) {
    this.spreadResponseUpPostDecomp = spreadResponseUpPostDecomp;
  }

  public BigDecimal getSpreadResponseDownPostDecomp() {
    return spreadResponseDownPostDecomp;
  }

  public void setSpreadResponseDownPostDecomp(
      BigDecimal spreadResponseDownPostDecomp) {
    this.spreadResponseDownPostDecomp = spreadResponseDownPostDecomp;
  }

  public BigDecimal getLossGivenDefault() {
    return lossGivenDefault;
  }

  public void setLossGivenDefault(BigDecimal lossGivenDefault) {
    this.lossGivenDefault = lossGivenDefault;
  }

  public BigDecimal getNotionalNet() {
    return notionalNet;
  }

  public void setNotionalNet(BigDecimal notionalNet) {
    this.notionalNet = notionalNet;
  }

  public BigDecimal getNotionalNetOTR() {
    return notionalNetOTR;
  }

  public void setNotionalNetOTR(BigDecimal notionalNetOTR) {
    this.notionalNetOTR = notionalNetOTR;
  }

  public BigDecimal getNetMtmChange() {
    return netMtmChange;
  }

  public void setNetMtmChange(BigDecimal netMtmChange) {
    this.netMtmChange = netMtmChange;
  }

  public BigDecimal getNetMarkToMarket() {
    return netMarkToMarket;
  }

  public void setNetMarkToMarket(BigDecimal netMarkToMarket) {
    this.netMarkToMarket = netMarkToMarket;
  }
  
  public String getClearingEligibleCreditId() {
    return clearingEligibleCreditId;
  }

  public void setClearingEligibleCreditId(String clearingEligibleCreditId) {
    this.clearingEligibleCreditId = clearingEligibleCreditId;
  }
  
  
  public CDSTerms getInstrument() {
    return instrument;
  }

  public void setInstrument(CDSTerms instrument) {
    this.instrument = instrument;
  }
  
  
  public BigDecimal getCleanPriceMarkToMarket() {
    return cleanPriceMarkToMarket;
  }

  public void setCleanPriceMarkToMarket(BigDecimal cleanPriceMarkToMarket) {
    this.cleanPriceMarkToMarket = cleanPriceMarkToMarket;
  }

  /**
   * Passes all seventeen fields to the writer, null or not. populate reads them in a different
   * order and asks for each one by its key.
   */
  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    ma.setBigDecimal(NET_MARK_TO_MARKET, netMarkToMarket);
    ma.setBigDecimal(NET_MTM_CHANGE, netMtmChange);
    ma.setString(CLEARINGELIGIBLECREDIT_ID, clearingEligibleCreditId);
    ma.setBigDecimal(RISKY_PV01, riskyPV01);
    ma.setBigDecimal(PREMIUM_LEG_PV, premiumLegPV);
    ma.setBigDecimal(POSITION, position);
    ma.setMessageableList(DEALS, deals);
    ma.setBigDecimal(LOSS_GIVEN_DEFAULT, lossGivenDefault);
    ma.setBigDecimal(NOTIONAL_NET, notionalNet);
    ma.setBigDecimal(NOTIONAL_NET_OTR, notionalNetOTR);
    ma.setString(POSITION_NAME, positionName);
    ma.setBigDecimal(SPREAD_RESPONSE_UP_PRE_DECOMP, spreadResponseUpPreDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DECOMP, spreadResponseDownPreDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_UP_POST_DECOMP, spreadResponseUpPostDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_DOWN_POST_DECOMP, spreadResponseDownPostDecomp);
    ma.setBigDecimal(CLEAN_PRICE_MARK_TO_MARKET, cleanPriceMarkToMarket);
    // The cast hands the nested terms to the writer as a Messageable. It throws ClassCastException
    // if the stored CDSTerms does not also implement Messageable.
    ma.setMessageable(INSTRUMENT, (Messageable) instrument);
  }

  /**
   * Overwrites every field, deals included, with what the reader returns for its key, so no value
   * set before the call survives.
   */
  @Override
  public void populate(MessageableReader ma) {
    // Casts the nested object back to CDSTerms. If the reader builds something else for this key,
    // the assignment throws ClassCastException.
    this.instrument = (CDSTerms) ma.getMessageable(INSTRUMENT);
    this.positionName = ma.getString(POSITION_NAME);
    this.clearingEligibleCreditId = ma.getString(CLEARINGELIGIBLECREDIT_ID);
    this.netMarkToMarket = ma.getBigDecimal(NET_MARK_TO_MARKET);
    this.netMtmChange = ma.getBigDecimal(NET_MTM_CHANGE);
    this.riskyPV01 = ma.getBigDecimal(RISKY_PV01);
    this.premiumLegPV = ma.getBigDecimal(PREMIUM_LEG_PV);
    this.position = ma.getBigDecimal(POSITION);
    // Drops the default empty list and keeps whatever list the reader returns for the deals key.
    this.deals = ma.getMessageableList(DEALS);
    this.lossGivenDefault = ma.getBigDecimal(LOSS_GIVEN_DEFAULT);
    this.notionalNet = ma.getBigDecimal(NOTIONAL_NET);
    this.notionalNetOTR = ma.getBigDecimal(NOTIONAL_NET_OTR);
    this.spreadResponseUpPreDecomp = ma.getBigDecimal(SPREAD_RESPONSE_UP_PRE_DECOMP);
    this.spreadResponseDownPreDecomp = ma.getBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DECOMP);
    this.spreadResponseUpPostDecomp = ma.getBigDecimal(SPREAD_RESPONSE_UP_POST_DECOMP);
    this.spreadResponseDownPostDecomp = ma.getBigDecimal(SPREAD_RESPONSE_DOWN_POST_DECOMP);
    this.cleanPriceMarkToMarket  = ma.getBigDecimal(CLEAN_PRICE_MARK_TO_MARKET);
  }
}
