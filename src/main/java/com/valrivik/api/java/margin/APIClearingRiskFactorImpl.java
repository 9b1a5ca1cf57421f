/*
 * Holds the margin figures for one risk factor, together with the position records under it, and
 * converts them to and from a message. positionList holds ApiClearingPositionRisk entries, the
 * type APIClearingPositionRiskImpl implements, and that class carries its own deals list. A
 * written risk factor can therefore nest factor, positions and deals. toMessageAdapter writes each
 * field under a key constant and populate reads it back by the same key, so the constants tie the
 * two methods together. Besides the spread-response and notional fields it shares with positions,
 * it adds charge fields and post-offset spread responses.
 */
package com.valrivik.api.java.margin;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.margin.ApiClearingPositionRisk;
import com.valrivik.api.margin.ApiClearingRiskFactor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the API interface and Messageable, so the object callers read is the same one written
 * to a message.
 */
public class APIClearingRiskFactorImpl implements ApiClearingRiskFactor, Messageable {
  
  /**
   * The first three keys are private and the rest public, so outside code can refer only to the
   * later ones by constant.
   */
  private static final String REQUIREMENT_TOTAL = "requirementTotal";
  /**
   * Spelled premiumLegPv with a lower-case v, unlike the premiumLegPV key in
   * APIClearingPositionRiskImpl. populate here reads only this exact spelling.
   */
  private static final String PREMIUMLEGPV = "premiumLegPv";
  private static final String POSITIONLIST = "positionList";
  public static final String NET_MTM_VARIANCE = "netMtmVariance";
  public static final String NET_MARK_TO_MARKET = "netMarkToMarket";
  public static final String RISK_FACTOR_NAME = "riskFactorName";
  /**
   * The key text is netNotional while the field is notionalNet. Both methods use this constant, so
   * in the message the value appears as netNotional.
   */
  public static final String NET_NOTIONAL = "netNotional";
  public static final String JUMP_TO_DEFAULT_RISK = "jumpToDefaultRisk";
  public static final String CONCENTRATION_CHARGE = "concentrationCharge";
  public static final String LOSS_GIVEN_DEFAULT = "lossGivenDefault";
  public static final String LIQUIDITY_CHARGE = "liquidityCharge";
  public static final String BASIS_RISK = "basisRisk";
  public static final String SPREAD_RESPONSE = "spreadResponse";
  public static final String NOTIONAL_NET_OTR = "notionalNetOTR";
  public static final String PROBABILITY_OF_DEFAULT = "probabilityOfDefault";
  public static final String SPREAD_RESPONSE_UP_PRE_DECOMP = "spreadResponseUpPreDecomp";
  public static final String SPREAD_RESPONSE_DOWN_PRE_DECOMP = "spreadResponseDownPreDecomp";
  public static final String SPREAD_RESPONSE_UP_POST_DECOMP = "spreadResponseUpPostDecomp";
  public static final String SPREAD_RESPONSE_DOWN_POST_DECOMP = "spreadResponseDownPostDecomp";
  public static final String SPREAD_RESPONSE_UP_POST_OFFSETS = "spreadResponseUpPostOffsets";
  public static final String SPREAD_RESPONSE_DOWN_POST_OFFSETS = "spreadResponseDownPostOffsets";
  public static final String CLEAN_PRICE_MARK_TO_MARKET = "cleanPriceMarkToMarket";
   public static final String SECTOR = "sector";

  /**
   * Empty on construction, so getPositionList returns a list before any setter or populate call.
   * setPositionList and populate swap in another list instead of filling this one.
   */
  private List<ApiClearingPositionRisk> positionList = new ArrayList<ApiClearingPositionRisk>();
  private String riskFactorName;
  private BigDecimal requirementTotal;
  private BigDecimal premiumLegPV;
  /**
   * Written under netMtmVariance, a different key and field from the netMtmChange that positions
   * carry.
   */
  private BigDecimal netMtmVariance;
  private BigDecimal netMarkToMarket;
  private BigDecimal notionalNet;
  private BigDecimal jumpToDefaultRisk;
  private BigDecimal concentrationCharge;
  private BigDecimal lossGivenDefault;
  private BigDecimal liquidityCharge;
  private BigDecimal basisRisk;
  /**
   * A single spreadResponse value sits beside the up and down pre- and post-decomp pairs. The
   * position class carries only the pairs.
   */
  private BigDecimal spreadResponse;
  private BigDecimal spreadResponseUpPreDecomp;
  private BigDecimal spreadResponseDownPreDecomp;
  private BigDecimal spreadResponseUpPostDecomp;
  private BigDecimal spreadResponseDownPostDecomp;
  private BigDecimal spreadResponseUpPostOffsets;
  private BigDecimal spreadResponseDownPostOffsets;
  private BigDecimal notionalNetOTR;
  private BigDecimal probabilityOfDefault;
  private String sector;
  private BigDecimal cleanPriceMarkToMarket;
  
  /**
   * Returns the live list, so positions a caller adds change what the next toMessageAdapter call
   * writes.
   */
  public List<ApiClearingPositionRisk> getPositionList() {
    return positionList;
  }

  /**
   * Stores the argument itself, so later changes the caller makes to that list show up here.
   */
  public void setPositionList(List<ApiClearingPositionRisk> positionRisks) {
    this.positionList = positionRisks;
  }

  public String getRiskFactorName() {
    return riskFactorName;
  }

  public void setRiskFactorName(String riskFactorName) {
    this.riskFactorName = riskFactorName;
  }

  public BigDecimal getRequirementTotal() {
    return requirementTotal;
  }

  public void setRequirementTotal(BigDecimal totalRiskRequirement) {
    this.requirementTotal = totalRiskRequirement;
  }

  public BigDecimal getPremiumLegPV() {
    return premiumLegPV;
  }

  public void setPremiumLegPV(BigDecimal premiumLegPV) {
    this.premiumLegPV = premiumLegPV;
  }

  public BigDecimal getNetMtmVariance() {
    return netMtmVariance;
  }

  public void setNetMtmVariance(BigDecimal netMtmVariance) {
    this.netMtmVariance = netMtmVariance;
  }

  public BigDecimal getNetMarkToMarket() {
    return netMarkToMarket;
  }

  public void setNetMarkToMarket(BigDecimal netMarkToMarket) {
    this.netMarkToMarket = netMarkToMarket;
  }

  public BigDecimal getNotionalNet() {
    return notionalNet;
  }

  public void setNotionalNet(BigDecimal notionalNet) {
    this.notionalNet = notionalNet;
  }

  public BigDecimal getJumpToDefaultRisk() {
    return jumpToDefaultRisk;
  }

  public void setJumpToDefaultRisk(BigDecimal jumpToDefaultRisk) {
    this.jumpToDefaultRisk = jumpToDefaultRisk;
  }

  public BigDecimal getConcentrationCharge() {
    return concentrationCharge;
  }

  public void setConcentrationCharge(BigDecimal concentrationCharge) {
    this.concentrationCharge = concentrationCharge;
  }

  public BigDecimal getLossGivenDefault() {
    return lossGivenDefault;
  }

  public void setLossGivenDefault(BigDecimal lossGivenDefault) {
    this.lossGivenDefault = lossGivenDefault;
  }

  public BigDecimal getLiquidityCharge() {
    return liquidityCharge;
  }

  public void setLiquidityCharge(BigDecimal liquidityCharge) {
    this.liquidityCharge = liquidityCharge;
  }

  public BigDecimal getBasisRisk() {
    return basisRisk;
  }

  public void setBasisRisk(BigDecimal basisRisk) {
    this.basisRisk = basisRisk;
  }

  public BigDecimal getSpreadResponse() {
    return spreadResponse;
  }

  public void setSpreadResponse(BigDecimal spreadResponse) {
    this.spreadResponse = spreadResponse;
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

  public void setSpreadResponseDownPreDecomp(BigDecimal spreadResponseDownPreDecomp) {
    this.spreadResponseDownPreDecomp = spreadResponseDownPreDecomp;
  }

  public BigDecimal getSpreadResponseUpPostDecomp() {
    return spreadResponseUpPostDecomp;
  }

  public void setSpreadResponseUpPostDecomp(BigDecimal spreadResponseUpPostDecomp) {
    this.spreadResponseUpPostDecomp = spreadResponseUpPostDecomp;
  }

  public BigDecimal getSpreadResponseDownPostDecomp() {
    return spreadResponseDownPostDecomp;
  }

  public void setSpreadResponseDownPostDecomp(BigDecimal spreadResponseDownPostDecomp) {
    this.spreadResponseDownPostDecomp = spreadResponseDownPostDecomp;
  }
  
  public BigDecimal getSpreadResponseUpPostOffsets() {
    return spreadResponseUpPostOffsets;
  }

  public void setSpreadResponseUpPostOffsets(BigDecimal spreadResponseUpPostOffsets) {
    this.spreadResponseUpPostOffsets = spreadResponseUpPostOffsets;
  }

  public BigDecimal getSpreadResponseDownPostOffsets() {
    return spreadResponseDownPostOffsets;
  }

  public void setSpreadResponseDownPostOffsets(BigDecimal spreadResponseDownPostOffsets) {
    this.spreadResponseDownPostOffsets = spreadResponseDownPostOffsets;
  }


  public BigDecimal getNotionalNetOTR() {
    return notionalNetOTR;
  }

  public void setNotionalNetOTR(BigDecimal notionalNetOTR) {
    this.notionalNetOTR = notionalNetOTR;
  }

  public BigDecimal getProbabilityOfDefault() {
    return probabilityOfDefault;
  }

  public void setProbabilityOfDefault(BigDecimal probabilityOfDefault) {
    this.probabilityOfDefault = probabilityOfDefault;
  }
  
  
  public String getSector() {
    return sector;
  }

  public void setSector(String sector) {
    this.sector = sector;
  }
  
  public BigDecimal getCleanPriceMarkToMarket() {
    return cleanPriceMarkToMarket;
  }

  public void setCleanPriceMarkToMarket(BigDecimal cleanPriceMarkToMarket) {
    this.cleanPriceMarkToMarket = cleanPriceMarkToMarket;
  }

  /**
   * Passes all twenty-three fields to the writer, null or not, each under its own key.
   * positionList is handed over whole through setMessageableList, so the writer receives the
   * nested position records along with the scalar fields.
   */
  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    ma.setString(RISK_FACTOR_NAME, riskFactorName);
    ma.setBigDecimal(REQUIREMENT_TOTAL, requirementTotal);
    ma.setBigDecimal(PREMIUMLEGPV, premiumLegPV);
    ma.setBigDecimal(NET_MARK_TO_MARKET, netMarkToMarket);
    ma.setBigDecimal(NET_MTM_VARIANCE, netMtmVariance);
    ma.setMessageableList(POSITIONLIST, positionList);
    ma.setBigDecimal(NET_NOTIONAL, notionalNet);
    ma.setBigDecimal(JUMP_TO_DEFAULT_RISK, jumpToDefaultRisk);
    ma.setBigDecimal(CONCENTRATION_CHARGE, concentrationCharge);
    ma.setBigDecimal(LOSS_GIVEN_DEFAULT, lossGivenDefault);
    ma.setBigDecimal(LIQUIDITY_CHARGE, liquidityCharge);
    ma.setBigDecimal(BASIS_RISK, basisRisk);
    ma.setBigDecimal(SPREAD_RESPONSE, spreadResponse);
    ma.setBigDecimal(NOTIONAL_NET_OTR, notionalNetOTR);
    ma.setBigDecimal(PROBABILITY_OF_DEFAULT, probabilityOfDefault);
    ma.setBigDecimal(SPREAD_RESPONSE_UP_PRE_DECOMP, spreadResponseUpPreDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DECOMP, spreadResponseDownPreDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_UP_POST_DECOMP, spreadResponseUpPostDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_DOWN_POST_DECOMP, spreadResponseDownPostDecomp);
    ma.setBigDecimal(SPREAD_RESPONSE_UP_POST_OFFSETS, spreadResponseUpPostOffsets);
    ma.setBigDecimal(SPREAD_RESPONSE_DOWN_POST_OFFSETS, spreadResponseDownPostOffsets);
    ma.setBigDecimal(CLEAN_PRICE_MARK_TO_MARKET, cleanPriceMarkToMarket);
    ma.setString(SECTOR, sector);

  }

  /**
   * Replaces every field, the position list included, with what the reader returns for each key.
   * Values set earlier are overwritten, not merged. The read order differs from the write order,
   * and each value is requested by its key.
   */
  @Override
  public void populate(MessageableReader ma) {
    this.riskFactorName = ma.getString(RISK_FACTOR_NAME);
    this.requirementTotal=ma.getBigDecimal(REQUIREMENT_TOTAL);
    this.premiumLegPV=ma.getBigDecimal(PREMIUMLEGPV);
    // Takes whatever list the reader returns for positionList in place of the current one, so
    // position records set before this call are dropped.
    this.positionList=ma.getMessageableList(POSITIONLIST);
    this.netMarkToMarket = ma.getBigDecimal(NET_MARK_TO_MARKET);
    this.netMtmVariance = ma.getBigDecimal(NET_MTM_VARIANCE);
    // Reads the netNotional key back into notionalNet, matching the key toMessageAdapter used.
    this.notionalNet = ma.getBigDecimal(NET_NOTIONAL);
    this.jumpToDefaultRisk = ma.getBigDecimal(JUMP_TO_DEFAULT_RISK);
    this.concentrationCharge = ma.getBigDecimal(CONCENTRATION_CHARGE);
    this.lossGivenDefault = ma.getBigDecimal(LOSS_GIVEN_DEFAULT);
    this.liquidityCharge = ma.getBigDecimal(LIQUIDITY_CHARGE);
    this.basisRisk = ma.getBigDecimal(BASIS_RISK);
    this.spreadResponse = ma.getBigDecimal(SPREAD_RESPONSE);
    this.notionalNetOTR = ma.getBigDecimal(NOTIONAL_NET_OTR);
    this.probabilityOfDefault = ma.getBigDecimal(PROBABILITY_OF_DEFAULT);
    this.spreadResponseUpPreDecomp = ma.getBigDecimal(SPREAD_RESPONSE_UP_PRE_DECOMP);
    this.spreadResponseDownPreDecomp =ma.getBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DECOMP);
    this.spreadResponseUpPostDecomp =ma.getBigDecimal(SPREAD_RESPONSE_UP_POST_DECOMP);
    this.spreadResponseDownPostDecomp =ma.getBigDecimal(SPREAD_RESPONSE_DOWN_POST_DECOMP);
    // The two post-offset spread responses exist only at this level; APIClearingPositionRiskImpl
    // has no matching keys.
    this.spreadResponseUpPostOffsets =ma.getBigDecimal(SPREAD_RESPONSE_UP_POST_OFFSETS);
    this.spreadResponseDownPostOffsets =ma.getBigDecimal(SPREAD_RESPONSE_DOWN_POST_OFFSETS);
    // sector is the only string besides riskFactorName and is read with getString, matching the
    // setString used when writing.
    this.sector=ma.getString(SECTOR);
    this. cleanPriceMarkToMarket =ma.getBigDecimal(CLEAN_PRICE_MARK_TO_MARKET);
  }
}
