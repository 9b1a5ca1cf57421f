package com.valrivik.shared.util;

import com.valrivik.shared.businessobject.IsdaTaxonomy;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.JurisdictionEnum;
import com.valrivik.shared.enumtype.PaymentFrequency;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.util.StringUtils;

/**
 * Settings for one transaction type. Each list field has two views: the list itself and a
 * comma-separated string form. The string setter replaces the list and never leaves it null.
 */
public class TransactionTypeValue {

  public static final String QUERY_NAME = "transactionTypeValueQuery";
  public static final String CACHENAME = "TransactionTypeValues";
    
  private String transactionType;
  private PaymentFrequency paymentfrequency;
  private String calculationCity;
  private Currency currency;
  private Integer effectiveDate;
  private Integer upfrontFeePayDate;
  private Integer terminationFeeDate;
  private Integer couponPaymentDate;
  private Integer novationFeeDate;
  private Boolean isActive;
  private String standardType;
  private Boolean fullCoupon;
  private Boolean requireCalcCityForMaster;  
  /**
   * List setters store the given reference, not a copy, so later changes to the caller's list show
   * here.
   */
  private List<BigDecimal> fixedRates;
  private List<RestructuringTypeEnum> restructurings;
  private List<RestructuringTypeEnum> dtccRestructurings;
  private List<TrancheBand> trancheBands;
  private BigDecimal recoveryRate;
  private BigDecimal subRecoveryRate;  
  private Boolean consentEqualsConfirm;  
  private Boolean mcaEligibleForCEC;
  private String paymentCalcModel;
  private String effectiveDayCalcMode;
  private Integer cmeUpfrontFeeDate;
  private Boolean currencyMatrixApplicableForCme;
  private Integer iceUpfrontFeeDate;
  private Set<JurisdictionEnum> jurisdiction;
  private IsdaTaxonomy taxonomy;

  
  public Integer getIceUpfrontFeeDate() {
    return iceUpfrontFeeDate;
  }

  public void setIceUpfrontFeeDate(Integer iceUpfrontFeeDate) {
    this.iceUpfrontFeeDate = iceUpfrontFeeDate;
  }

  public Integer getCmeUpfrontFeeDate() {
    return cmeUpfrontFeeDate;
  }

  public void setCmeUpfrontFeeDate(Integer cmeUpfrontFeeDate) {
    this.cmeUpfrontFeeDate = cmeUpfrontFeeDate;
  }

  public Boolean getCurrencyMatrixApplicableForCme() {
    return currencyMatrixApplicableForCme;
  }

  public void setCurrencyMatrixApplicableForCme(Boolean currencyMatrixApplicableForCme) {
    this.currencyMatrixApplicableForCme = currencyMatrixApplicableForCme;
  }

  public String getEffectiveDayCalcMode() {
    return effectiveDayCalcMode;
  }

  public void setEffectiveDayCalcMode(String effectiveDayCalcMode) {
    this.effectiveDayCalcMode = effectiveDayCalcMode;
  }

  public Boolean getMcaEligibleForCEC() {
    return mcaEligibleForCEC;
  }

  public void setMcaEligibleForCEC(Boolean mcaEligibleForCEC) {
    this.mcaEligibleForCEC = mcaEligibleForCEC;
  }

  /**
   * Returns true if MCA is eligible for CEC. 
   * 
   * @return true if MCA is eligible for CEC. 
   */
  public boolean isMcaEligibleForCEC() {
    // A null flag counts as false. getMcaEligibleForCEC returns the raw value, which may be null.
    return Boolean.TRUE.equals(mcaEligibleForCEC);
  }
  
  public Boolean getConsentEqualsConfirm() {
    return consentEqualsConfirm;
  }

  /**
   * Returns true if Consent-equals-confirm is eligible for this transaction. 
   * 
   * @return true if Consent-equals-confirm is eligible for this transaction. 
   */
  public boolean isConsentEqualsConfirmEligible() {
    // Null counts as false, as in isMcaEligibleForCEC.
    return Boolean.TRUE.equals(consentEqualsConfirm);
  }

 public void setConsentEqualsConfirm(Boolean consentEqualsConfirm) {
    this.consentEqualsConfirm = consentEqualsConfirm;
  }  

 /**
  * Gets the list of tranche bands.
  * 
  * @return list of tranche bands.
  */
  public List<TrancheBand> getTrancheBands() {
    return trancheBands;
  }

  public void setTrancheBands(List<TrancheBand> trancheBands) {
    this.trancheBands = trancheBands;
  }

  /**
   * Gets the list of tranche bands as a comma separated string.
   * 
   * @return list of tranche bands as a comma separated string.
   */
  public String getTrancheBandsString() {
    // Joins the elements with "," and no spaces, using each band's toString(). A null or empty
    // list gives "". The setter trims entries, so spaces after commas are also accepted on the way
    // back.
    return StringUtils.collectionToCommaDelimitedString(trancheBands);
  }

  /**
   * Parses list of tranche bands from a comma separated string 
   * and generates TrancheBand objects for them.
   * 
   * @param trancheBandsString comma separated set of tranche bands.
   */
  public void setTrancheBandsString(String trancheBandsString) {
    // Null, empty or whitespace-only input leaves an empty list rather than null. The getter then
    // returns an empty list and getTrancheBandsString returns "".
    if (!StringUtils.hasText(trancheBandsString)) {
      trancheBands = new ArrayList<TrancheBand>();
      return;
    }
    String[] strings = StringUtils.commaDelimitedListToStringArray(trancheBandsString);
    // Replaces the previous list instead of adding to it. It is sized for every entry, though
    // entries for which TrancheBand.parse returns null are skipped.
    this.trancheBands = new ArrayList<TrancheBand>(strings.length);
    for (int i = 0; i < strings.length; i++) {
      TrancheBand band = TrancheBand.parse(strings[i].trim());
      if (band != null) {
        this.trancheBands.add(band);
      }
    }    
  }
  
  /**
   * Returns the list fixed rates
   * @return the list fixed rates
   */
  public List<BigDecimal> getFixedRates() {
    return fixedRates;
  }

  /**
   * Returns the list of restructuring  
   */
  public List<RestructuringTypeEnum> getRestructurings() {
    return restructurings;
  }
  
  /**
   * Set the list of restructuring to the one given   
   */
  public void setRestructurings(List<RestructuringTypeEnum> restructurings) {
    this.restructurings = restructurings;
  }
  

  /**
   * Gets the list of restructuring as a comma separated string.
   * 
   * @return list of restructuring as a comma separated string.
   */
  public String getRestructuringsString() {
    // Writes each constant's toString(), but the setter reads names with valueOf, which expects
    // the constant name. The round trip holds only while the two agree.
    return StringUtils.collectionToCommaDelimitedString(restructurings);
  }

  /**
   * Parses list of restructuring from a comma separated set of <i>Enum</i> names 
   * and generates RestructuringTypeEnum values for them.
   * 
   * @param restructuringsString comma separated set of restructuring <i>Enum</i> names.
   */
  public void setRestructuringsString(String restructuringsString) {
    if (!StringUtils.hasText(restructuringsString)) {
      restructurings = new ArrayList<RestructuringTypeEnum>();
      return;
    }

    String[] strings = StringUtils.commaDelimitedListToStringArray(restructuringsString);
    this.restructurings = new ArrayList<RestructuringTypeEnum>(strings.length);
    for (int i = 0; i < strings.length; i++) {
      // Enum.valueOf throws IllegalArgumentException for a name that is not a constant, and names
      // are case-sensitive. One unknown entry therefore ends the parse with that exception, and
      // the entries before it stay in the new list.
      RestructuringTypeEnum restructuringTypeEnum = RestructuringTypeEnum.valueOf(strings[i].trim());
      
      if (restructuringTypeEnum != null) {
        this.restructurings.add(restructuringTypeEnum);
      }
    }    
  }
  
  /**
   * Returns the list of DTCC restructuring  
   */
  public List<RestructuringTypeEnum> getDtccRestructurings() {
    return dtccRestructurings;
  }
  
  /**
   * Set the list of DTCC restructuring to the one given   
   */
  public void setDtccRestructurings(List<RestructuringTypeEnum> dtccRestructurings) {
    this.dtccRestructurings = dtccRestructurings;
  }
  

  /**
   * Gets the list of DTCC restructuring as a comma separated string.
   * 
   * @return list of DTCC restructuring as a comma separated string.
   */
  public String getDtccRestructuringsString() {
    return StringUtils.collectionToCommaDelimitedString(dtccRestructurings);
  }

  /**
   * Parses list of DTCC restructuring from a comma separated set of <i>Enum</i> names 
   * and generates RestructuringTypeEnum values for them.
   * 
   * @param dtccRestructuringsString comma separated set of DTCC restructuring <i>Enum</i> names.
   */
  public void setDtccRestructuringsString(String dtccRestructuringsString) {
    if (!StringUtils.hasText(dtccRestructuringsString)) {
      dtccRestructurings = new ArrayList<RestructuringTypeEnum>();
      return;
    }

    String[] strings = StringUtils.commaDelimitedListToStringArray(dtccRestructuringsString);
    this.dtccRestructurings = new ArrayList<RestructuringTypeEnum>(strings.length);
    for (int i = 0; i < strings.length; i++) {
      // Same rule as setRestructuringsString: an unknown or wrongly cased name throws
      // IllegalArgumentException after the field already holds the new list.
      RestructuringTypeEnum restructuringTypeEnum = RestructuringTypeEnum.valueOf(strings[i].trim());
      
      if (restructuringTypeEnum != null) {
        this.dtccRestructurings.add(restructuringTypeEnum);
      }
    }    
  }
  /**
   * Sets the list of fixed rates.
   * 
   * @param fixedRates list of fixed rates.
   */
  public void setFixedRates(List<BigDecimal> fixedRates) {
    this.fixedRates = fixedRates;
  }

  /**
   * Gets the list of fixed rates as a comma separated string.
   * 
   * @return list of fixed rates as a comma separated string.
   */
  public String getFixedRatesString() {
    // Elements are written with BigDecimal.toString(), which may use exponent form, so 0.0000001
    // becomes "1E-7". setFixedRatesString reads that form back, so the round trip keeps the value.
    return StringUtils.collectionToCommaDelimitedString(fixedRates);
  }

  /**
   * Parses list of fixed rates from a comma separated set of <i>Strings</i> 
   * and generates BigDecimal objects for them.
   * 
   * @param fixedRatesString comma separated set of fixed rates as strings.
   */
  public void setFixedRatesString(String fixedRatesString) {
    // Blank input gives an empty list, not null.
    if (!StringUtils.hasText(fixedRatesString)) {
      fixedRates = new ArrayList<BigDecimal>();
      return;
    }
    String[] rateStrings = StringUtils.commaDelimitedListToStringArray(fixedRatesString);
    this.fixedRates = new ArrayList<BigDecimal>(rateStrings.length);
    for (int i = 0; i < rateStrings.length; i++) {
      try {
        // An entry that BigDecimal cannot parse is dropped without notice, so the list can be
        // shorter than the input. The scale is kept as written, so "0.0100" and "0.01" give values
        // that are not equal under equals().
        this.fixedRates.add(new BigDecimal(rateStrings[i].trim()));
      } catch (NumberFormatException e) {
        // bad rate, don't add it
      }
    }    
  }
  
  public String getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(String transactionType) {
    this.transactionType = transactionType;
  }

  public PaymentFrequency getPaymentfrequency() {
    return paymentfrequency;
  }

  public void setPaymentfrequency(PaymentFrequency paymentfrequency) {
    this.paymentfrequency = paymentfrequency;
  }

  public String getCalculationCity() {
    return calculationCity;
  }

  public void setCalculationCity(String calculationCity) {
    this.calculationCity = calculationCity;
  }

  public Currency getCurrency() {
    return currency;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  public Integer getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(Integer effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  public Integer getUpfrontFeePayDate() {
    return upfrontFeePayDate;
  }

  public void setUpfrontFeePayDate(Integer upfrontFeeDate) {
    this.upfrontFeePayDate = upfrontFeeDate;
  }

  public Integer getTerminationFeeDate() {
    return terminationFeeDate;
  }

  public void setTerminationFeeDate(Integer terminationFeeDate) {
    this.terminationFeeDate = terminationFeeDate;
  }

  public Integer getCouponPaymentDate() {
    return couponPaymentDate;
  }

  public void setCouponPaymentDate(Integer couponPaymentDate) {
    this.couponPaymentDate = couponPaymentDate;
  }

  public Integer getNovationFeeDate() {
    return novationFeeDate;
  }

  public void setNovationFeeDate(Integer novationFeeDate) {
    this.novationFeeDate = novationFeeDate;
  }

  public Boolean getIsActive() {
    return isActive;
  }

  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  public String getStandardType() {
    return standardType;
  }

  public void setStandardType(String standardType) {
    this.standardType = standardType;
  }

  public Boolean getFullCoupon() {
    return fullCoupon;
  }
  
  public void setFullCoupon(Boolean fullCoupon) {
    this.fullCoupon = fullCoupon;
  }
  
  public Boolean getRequireCalcCityForMaster() {
    return requireCalcCityForMaster;
  }

  public void setRequireCalcCityForMaster(Boolean requireCalcCityForMaster) {
    this.requireCalcCityForMaster = requireCalcCityForMaster;
  }

  public boolean isStandard() {
    // Requires transactionType to be set, or this throws NullPointerException. A null standardType
    // just gives false. The match is exact and case-sensitive.
    return this.transactionType.equals(this.standardType);
  }

  public BigDecimal getRecoveryRate() {
    return recoveryRate;
  }

  public void setRecoveryRate(BigDecimal recoveryRate) {
    this.recoveryRate = recoveryRate;
  }

  public BigDecimal getSubRecoveryRate() {
    return subRecoveryRate;
  }

  public void setSubRecoveryRate(BigDecimal subRecoveryRate) {
    this.subRecoveryRate = subRecoveryRate;
  }

  public String getPaymentCalcModel() {
    return paymentCalcModel;
  }

  public void setPaymentCalcModel(String paymentCalcModel) {
    this.paymentCalcModel = paymentCalcModel;
  }

  public Set<JurisdictionEnum> getJurisdiction() {
    return jurisdiction;
  }

  public void setJurisdiction(Set<JurisdictionEnum> jurisdiction) {
    this.jurisdiction = jurisdiction;
  }

  public IsdaTaxonomy getTaxonomy() {
    return taxonomy;
  }

  public void setTaxonomy(IsdaTaxonomy taxonomy) {
    this.taxonomy = taxonomy;
  }
}
