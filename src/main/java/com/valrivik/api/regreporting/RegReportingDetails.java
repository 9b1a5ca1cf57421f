/*
 * Full regulatory-reporting record for one deal and report type. It adds to the RegReporting
 * fields the SDR submission status, product terms, upfront fee, brokers and error text. It is the
 * type handed to RegReportingListener, the bulk listener and the details callback.
 */
package com.valrivik.api.regreporting;

import com.valrivik.api.businessObjects.OptionDetails;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RegReportTypeEnum;
import com.valrivik.shared.enumtype.SdrStatusEnum;
import com.valrivik.shared.enumtype.TaxonomyTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All fields required to do any regulatory reporting
 */
public interface RegReportingDetails extends RegReporting {
    String getId();
    String getTransactionId();
    String getDealId();
    String getAutoAffirmId();
    RegReportTypeEnum getReportType();
    String getSdr();
    SdrStatusEnum getSdrStatus();
    Date getSdrSubmissionTime();
    String getContractType();
    String getTaxonomy();
    Boolean getIsCleared();
    Boolean getIsAllocation();
    Boolean getIsToBeAllocated();
    Boolean getIsMultiAsset();
    Boolean getIsMultiSwap();
    Boolean getIsEndUserException();
    /**
     * The SEF party is a plain RegReportingParty, like the brokers, not a trade party.
     */
    RegReportingParty getSefParty();
    String getSource();
    String getClearingHouse();
    String getWarehouseTri();
    Date getEffectiveDate();
    Date getScheduledTerminationDate();
    BigDecimal getFixedRate();
    String getRedId();
    String getIsin();
    String getEntityId();
    String getEntityName();
    BigDecimal getAmount();
    Currency getCurrency();
    Integer getFrequency();
    String getTransactionType();
    /**
     * The upfront fee carries its own currency, date and payer, separate from the amount and
     * currency above.
     */
    BigDecimal getUpfrontFee();
    Currency getUpfrontFeeCurrency();
    Date getUpfrontFeeDate();
    String getUpfrontFeePayer();
    Date getTradeDate();
    OptionDetails getOptionDetails();
    String getErrorMessage();
    TaxonomyTypeEnum getTaxonomyType();
    Boolean getIsCompressionApplicable();
    Boolean getIsIntragroupApplicable();
    RegReportingParty getBuyerBroker();
    RegReportingParty getSellerBroker();
    /**
     * The error message is read-only, but the validation message has a setter. Holders can
     * therefore attach validation results to a record they already have, the only mutable field of
     * this interface.
     */
    String getValidationMessage();
    void setValidationMessage(String validationMessage);
}
