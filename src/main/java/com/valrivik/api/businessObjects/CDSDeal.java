package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The common base for index, single-name and tranche deals. The payer fields are plain strings
 * naming the buyer or the seller. The upfront fee currency is separate from Deal.getCurrency.
 * getUpfrontPoints is redeclared unchanged in SingleNameDeal, so one implementation serves both
 * types. getFrequency, getFirstPaymentDate and getTradedFixedRate are declared only on IndexDeal
 * and SingleNameDeal, so code holding a CDSDeal must narrow its type before calling them. For
 * getIsdaDefinition, check for the null reference before comparing the result as text, because
 * null is itself one of the documented outcomes.
 */
public interface CDSDeal extends Deal
{
    /**
     * @return The red id.
     */
    String getRedId();

    /**
     * @return The fixed rate.
     */
    BigDecimal getFixedRate();

    /**
     * @return The initial margin.
     */
    BigDecimal getInitialMargin();

    /**
     * @return The payer of initial margin - buyer or seller.
     */
    String getInitialMarginPayer();

    /**
     * @return The scheduled termination date.
     */
    Date getScheduledTerminationDate();

    /**
     * @return The master confirmation date.
     */
    Date getMasterConfirmationDate();

    /**
     * @return The transaction type.
     */
    String getTransactionType();

    /**
     * @return The amount of the upfront fee for this deal.
     */
    BigDecimal getUpfrontFee();

    /**
     * @return The payer of the up-front fee.
     */
    String getUpfrontFeePayer();

    /**
     * @return The upfront fee payment date.
     */
    Date getUpfrontFeeDate();

    /**
     * @return The upfront fee currency.
     */
    Currency getUpfrontFeeCurrency();

    /**
     * @return The upfront fee calculation model.
     */
    String getUpfrontFeeCalculationModel();

    /**
     * @return The Mark to Market Price
     */
    BigDecimal getPrice();

    /**
     * @return The MarkToMarket Variance.
     */
    BigDecimal getMtmVariance();

    /**
     * @return The Mark to Market percentage.
     */
    BigDecimal getMarkToMarket();

    /**
     * @return The clean price of the deliverable security.
     */
    BigDecimal getClosePrice();

    /**
     * @return The dirty price of the deliverable security.
     */
    BigDecimal getDirtyPrice();

    /**
     * @return price time.
     */
    Date getPriceTime();

    /**
     * @return Quotation Style. Either Price or Spread
     */
    QuotationStyleEnum getQuotationStyle();

    /**
     * @return ICECDSCode.
     */
    String getIceCdsCode();

    /**
     * @return Upfront Points
     */
    BigDecimal getUpfrontPoints();

    /**
     * The original Red ID for this deal - could refer to either this deal or a previous deal within a lifecycle.
     * This is only populated for credit events and deal updates.
     *
     * @return The original Red ID for this deal
     */
    String getOriginalRedId();

    /**
     * The actual upfront fee settlement date of this deal.
     *
     * @return The actual upfront fee settlement date of this deal
     */
    Date getActualUpfrontFeeSettlementDate();

    /**
     * The valuation date for determining the shares payable on a CDS on equity transaction - this will be populated based on:
     *    Applicable date in case of credit event
     *    Effective date of the update in case of a share update
     *
     * @return The valuation date
     *
     */
    Date getEventDeterminationDate();

    /**
     * The ISDA definition for this trade.
     *
     * @return null if standard ISDA definition.
     * @return NULL for a tri-party trade.
     * @return 2003 for an ISDA 2003 trade.
     * @return N/A for a DC trade (non credit event only)
     */
    String getIsdaDefinition();
}
