/*
 * Declares the read and write properties of a termination request: amount, date, price, spread,
 * premium percent and upfront points, and the existing deal it refers to. It also carries an
 * optional fee with a calculation model, quotation style, leg count, event determination date,
 * upload and amend upload terms, and enrichment data. Because it extends TransactionTerms, the
 * trade date and modified-from transaction id travel with it.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * This class is used to define the method signatures for general terms of cds
 * Termination category
 */

public interface TerminationTerms extends TransactionTerms {
    void setTerminationAmount(final BigDecimal tradePrice);

    void setTerminationDate(final Date tradeDate);

    void setBlockRefId(String blockRefId);

    void setMyExistingDealId(String value);

    void setMyExistingLegalEntity(String value);

    /**
     * Deprecated together with its getter below, and both use TerminationFullOrPartialEnum.
     */
    @Deprecated
    void setExplicitTerminationType(final TerminationFullOrPartialEnum terminationType);

    void setTerminationSpread(final BigDecimal termSpread);

    /**
     * Takes both parts in one call, and they are read back separately through getUploadTerms and
     * getUploadDealTerms, whose return types match the two parameters.
     */
    void setUploadTerms(UploadTerms uploadDealTerms, CDSTerms uploadTerms);

    void setAmendUploadTerms(AmendUploadTerms amendUploadTerms);

    void setTerminationPrice(BigDecimal terminationPrice);

    void setDealId(String dealId);

    void setTransactionRefId(String dealId);

    void setFeeAmount(BigDecimal value);

    void setFeePayer(String value);

    void setFeePayDate(Date date);

    void setFeeCurrency(Currency currency);

    /**
     * The calculation model is a plain String, so no set of accepted values is fixed here.
     */
    void setFeeCalculationModel(String model);

    void setTerminationPremiumPercent(BigDecimal value);

    BigDecimal getTerminationPrice();

    BigDecimal getUpfrontPoints();

    void setUpfrontPoints(BigDecimal value);

    BigDecimal getTerminationAmount();

    BigDecimal getTerminationSpread();

    BigDecimal getTerminationPremiumPercent();

    Date getTerminationDate();

    @Deprecated
    TerminationFullOrPartialEnum getExplicitTerminationType();

    UploadTerms getUploadTerms();

    AmendUploadTerms getAmendUploadTerms();

    CDSTerms getUploadDealTerms();

    String getBlockRefId();

    String getMyExistingDealId();

    String getMyExistingLegalEntity();

    String getDealId();

    public Collection<EnrichDealData> getEnrichDealData();

    public void setEnrichDealData(Collection<EnrichDealData> enrichDealData);

    String getTransactionRefId();

    BigDecimal getFeeAmount();

    String getFeePayer();

    Date getFeePayDate();

    Currency getFeeCurrency();

    String getFeeCalculationModel();

    QuotationStyleEnum getQuotationStyle();

    void setQuotationStyle(QuotationStyleEnum quotationStyle);

    Integer getLegCount();

    void setLegCount(Integer legCount);

    Date getEventDeterminationDate();

    void setEventDeterminationDate(Date date);

}
