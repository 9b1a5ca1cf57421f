/*
 * Describes a margin request: clearing house and dcm strings, deal terms, plain deal ids, client
 * reference terms and three flags, all sent as one message. toMessageAdapter writes each field
 * under a fixed key, and populate reads the same keys back into the fields. Deal terms and client
 * references are handed to setMessageableList and getMessageableList as they are, while dealIds
 * goes through the object-list calls and is copied first.
 */
package com.valrivik.api.java.clearing;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.clearing.ClientRefTerms;
import com.valrivik.api.clearing.MarginRequestTerms;
import com.valrivik.api.terms.DealTerms;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;

public class MarginRequestTermsImpl implements Messageable, MarginRequestTerms {
  private static final String CLEARING_HOUSE = "clearingHouse";
  private static final String DCM = "dcm";
  private static final String DEAL_TERMS = "dealTerms";
  private static final String DEAL_IDS = "dealIds";
  private static final String MY_DEAL_IDS= "myDealIds";
  private static final String INCLUDE_CLEARED_PORTFOLIO = "includeClearedPortfolio";
  private static final String INCLUDE_CLEARED_PORTFOLIO_FROM_OPEN_CYCLE = "includeClearedPortfolioFromOpenCycle";
  private static final String USE_DECOMP_CALC = "useDecompCalc";

  private String clearingHouse;
  private String dcm;
  private Collection<DealTerms> dealTerms;
  private Collection<String> dealIds;
  private Collection<ClientRefTerms> myDealIds;

  /**
   * Both portfolio flags start true and useDecompCalc starts false, but these defaults hold only
   * until populate assigns all three from the message.
   */
  private boolean includeClearedPortfolio = true;
  private boolean includeClearedPortfolioFromOpenCycle = true;
  private boolean useDecompCalc = false;

  public String getClearingHouse() {
    return clearingHouse;
  }

  public void setClearingHouse(String clearingHouse) {
    this.clearingHouse = clearingHouse;
  }

  public String getDcm() {
    return dcm;
  }

  public void setDcm(String dcm) {
    this.dcm = dcm;
  }

  public Collection<DealTerms> getDealTerms() {
    return dealTerms;
  }

  public void setDealTerms(Collection<DealTerms> terms) {
    this.dealTerms = terms;
  }

  public Collection<String> getDealIds() {
    return dealIds;
  }

  public void setDealIds(Collection<String> dealIds) {
    this.dealIds = dealIds;
  }
  
  public Collection<ClientRefTerms> getMyDealIds() {
    return myDealIds;
  }

  public void setMyDealIds(Collection<ClientRefTerms> myDealIds) {
    this.myDealIds = myDealIds;
  }
  
  public boolean isIncludeClearedPortfolio() {
    return includeClearedPortfolio;
  }

  public void setIncludeClearedPortfolio(boolean includeClearedPortfolio) {
    this.includeClearedPortfolio = includeClearedPortfolio;
  }

  public boolean isIncludeClearedPortfolioFromOpenCycle() {
    return includeClearedPortfolioFromOpenCycle;
  }

  public void setIncludeClearedPortfolioFromOpenCycle(
      boolean includeClearedPortfolioFromOpenCycle) {
    this.includeClearedPortfolioFromOpenCycle = includeClearedPortfolioFromOpenCycle;
  }

  public boolean isUseDecompCalc() {
    return useDecompCalc;
  }

  public void setUseDecompCalc(boolean useDecompCalc) {
    this.useDecompCalc = useDecompCalc;
  }

  /**
   * Fields are written in declaration order. Only dealIds is guarded, so the other two lists are
   * passed even when null.
   */
  public void toMessageAdapter(MessageableWriter ma) {
    ma.setString(CLEARING_HOUSE, clearingHouse);
    ma.setString(DCM, dcm);
    ma.setMessageableList(DEAL_TERMS, dealTerms);
    if (dealIds != null) {
      // dealIds is copied into a new ArrayList before writing, and a null collection leaves the
      // DEAL_IDS key out.
      ma.setObjectList(DEAL_IDS, new ArrayList<String>(dealIds));
    }
    ma.setMessageableList(MY_DEAL_IDS, myDealIds);
    // Each primitive flag is converted with BooleanUtils.getBoolean before it goes to setBoolean.
    ma.setBoolean(INCLUDE_CLEARED_PORTFOLIO, BooleanUtils.getBoolean(includeClearedPortfolio));
    ma.setBoolean(INCLUDE_CLEARED_PORTFOLIO_FROM_OPEN_CYCLE, BooleanUtils.getBoolean(includeClearedPortfolioFromOpenCycle));
    ma.setBoolean(USE_DECOMP_CALC, BooleanUtils.getBoolean(useDecompCalc));
  }

  public void populate(MessageableReader ma) {
    clearingHouse = ma.getString(CLEARING_HOUSE);
    dcm = ma.getString(DCM);
    // All three lists are replaced by whatever the reader returns, with no null check here.
    dealTerms = ma.getMessageableList(DEAL_TERMS);
    dealIds = ma.getObjectList(DEAL_IDS, String.class);
    myDealIds = ma.getMessageableList(MY_DEAL_IDS);
    // Each flag is set from BooleanUtils.isTrue of the stored value, so the declaration defaults
    // are overwritten whatever the message holds.
    includeClearedPortfolio = BooleanUtils.isTrue(ma.getBoolean(INCLUDE_CLEARED_PORTFOLIO));
    includeClearedPortfolioFromOpenCycle = BooleanUtils.isTrue(ma.getBoolean(INCLUDE_CLEARED_PORTFOLIO_FROM_OPEN_CYCLE));
    useDecompCalc = BooleanUtils.isTrue(ma.getBoolean(USE_DECOMP_CALC));
  }

  @Override
  public String toString() {
    // Only the two strings and a count of deal terms are printed. dealIds, myDealIds and the flags
    // are left out.
    ToStringCreator buf = new ToStringCreator(this);
    buf.append(CLEARING_HOUSE, clearingHouse);
    buf.append(DCM, dcm);
    // CollectionUtils.isEmpty treats null and empty alike, so this entry appears only when there
    // is at least one item. Three deal terms print as 3 items.
    if (!CollectionUtils.isEmpty(dealTerms)) buf.append(DEAL_TERMS, dealTerms.size() + " items");
    return buf.toString();
  }
}
