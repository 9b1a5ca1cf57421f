package com.valrivik.api.businessObjects;

import com.valrivik.api.DealState;
import com.valrivik.api.clearing.ClearingDetails;
import com.valrivik.api.regreporting.RegReporting;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.WorkflowDetails;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.ExecutionMethodType;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * The root of every deal type. The deprecated per-side username, name, institution and entity
 * getters mirror fields that Trader exposes, so new code can read those from getBuyer and
 * getSeller. getBuyer and getSeller may return the prime broker intermediary rather than the
 * institution trader, so their values need not match the deprecated getters.
 */
public interface Deal
{
    /**
     * @return The deal id.
     */
    String getId();

    /**
     * @return The current state of the deal.
     */
    DealState getState();

    /**
     * @return The amount of the deal.
     */
    BigDecimal getAmount();

    /**
     * @return The effective date.
     */
    Date getEffectiveDate();

    /**
     * @return The trade date.
     */
    Date getTradeDate();

    /**
     * @return The buyer's username.
     */
    @Deprecated
    String getBuyerUsername();

    /**
     * @return The buyer's first name.
     */
    @Deprecated
    String getBuyerFirstName();

    /**
     * @return The buyer's last name.
     */
    @Deprecated
    String getBuyerLastName();

    /**
     * @return The buyer's reference id.
     */
    String getBuyerDealId();

    /**
     * @return The buyer's DTCC Deal id.
     */
    String getBuyerDTCCDealId();

    /**
     * @return The buyer's institution name.
     */
    @Deprecated
    String getBuyerInstitutionName();

    /**
     * @return The buyer's entity (i.e. A, B, C, D).
     */
    @Deprecated
    String getBuyerEntity();

    /**
     * @return The buyer's DTCC number.
     */
    String getBuyerDTCCNumber();

    /**
     * Get the buyer's trade id.
     *
     * @return The buyer's trade id.
     */
    @Deprecated
    String getBuyerTradeId();

    /**
     * @return The seller's first name.
     */
    @Deprecated
    String getSellerFirstName();

    /**
     * @return The seller's username.
     */
    @Deprecated
    String getSellerUsername();

    /**
     * @return The seller's last name.
     */
    @Deprecated
    String getSellerLastName();

    /**
     * @return The seller's deal reference id.
     */
    String getSellerDealId();

    /**
     * @return The seller's DTCC Deal Id.
     */
    String getSellerDTCCDealId();

    /**
     * @return The seller's institution name.
     */
    @Deprecated
    String getSellerInstitutionName();

    /**
     * @return The seller's entity (i.e. A, B, C, D).
     */
    @Deprecated
    String getSellerEntity();

    /**
     * @return The seller's DTCC number.
     */
    String getSellerDTCCNumber();

    /**
     * Get the seller's trade id.
     *
     * @return The seller's trade id.
     */
    @Deprecated
    String getSellerTradeId();

    /**
     * @return Deal comment.
     */
    String getComment();

    /**
     * @return The time the deal was created.
     */
    Date getCreatedTime();

    /**
     * @return The time the deal was last modified.
     */
    Date getModifiedTime();

    /**
     * @return The currency of the deal (used by bonds).
     */
    Currency getCurrency();

    /**
     * Gets the actual buyer Trader for this transaction; ie., either the buyer institution trader, or the primebroker intermediary buyer.
     * @return The buyer's Trader object.
     */
    Trader getBuyer();

    /**
     * Gets the actual seller Trader for this transaction; ie., either the seller institution trader, or the primebroker intermediary seller.
     * @return the seller's Trader object.
     */
    Trader getSeller();


    /**
     * @return The source for this trade. Null if manually entered.
     */
    String getSource();

    /**
     * @return The source deal id from the source system.
     */
    String getSourceDealId();

    /**
     * If an adopted prime broker on the trade, the trade is adopted by a prime broker. This value is the PB, null if none.
     * @return The adopted prime broker on the trade.
     */
    String getAdoptedPrimeBroker();

    /**
     * Gets the clientdata associated with this deal.
     * @return The client data collection.
     */
    Collection<EnrichDealClientData> getClientData();


    String getTicker();

    String getAllocationId();

    /**
     * Returns a Boolean object, so test it for null before unboxing it into a boolean.
     */
    Boolean isDTCCPosition();

    WarehouseStatusEnum getWarehouseStatus();

    String getWarehouseTRI();

    DealTypeEnum getDealType();

    /**
     * The original dates are stored separately from getEffectiveDate and getTradeDate, and the two
     * sets may differ.
     */
    Date getOriginalEffectiveDate();

    Date getOriginalTradeDate();

    WorkflowDetails getBuyerWorkflowDetails();

    WorkflowDetails getSellerWorkflowDetails();

    String getAdditionalTerms();

    ClearingDetails getClearingDetails();

    String getBuyerSalesPerson();

    String getSellerSalesPerson();

    String getOriginalDealer();

    /**
     * The FCM-facing buyer and seller are Trader objects separate from getBuyer and getSeller.
     * Each has its own workflow details, deal id, DTCC number and warehouse TRI, which are exposed
     * by the getters that follow.
     */
    Trader getFcmFacingBuyer();

    Trader getFcmFacingSeller();

    WorkflowDetails getFcmFacingBuyerWorkflowDetails();

    WorkflowDetails getFcmFacingSellerWorkflowDetails();

    String getFcmFacingBuyerDealId();

    String getFcmFacingBuyerDTCCNumber();

    String getFcmFacingSellerDealId();

    String getFcmFacingSellerDTCCNumber();

    String getFcmFacingBuyerWarehouseTRI();

    String getFcmFacingSellerWarehouseTRI();

    /**
     * The back office traders are also distinct from the buyer and seller, and each carries its
     * own workflow details.
     */
    Trader getBuyerBackOffice();

    Trader getSellerBackOffice();

    WorkflowDetails getBuyerBackOfficeWorkflowDetails();

    WorkflowDetails getSellerBackOfficeWorkflowDetails();

    RegReporting getRegReporting();

    /**
     * A Boolean object like isDTCCPosition, so handle null before unboxing.
     */
    Boolean isMandatorilyClearable();

    ExecutionMethodType getExecutionMethod();

    String getBuyerIntermediationId();

    String getSellerIntermediationId();

    String getClearedTradeLegType();

}
