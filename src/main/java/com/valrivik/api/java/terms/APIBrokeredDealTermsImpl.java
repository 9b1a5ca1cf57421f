/*
 * Holds the broker-side record of one trade as plain mutable fields behind the BrokeredDealTerms
 * getters and setters: deal id, per-side fees and SEF fees with their currencies, books, brokers,
 * salespeople, allocation lists, FCM details, and nested deal and clearing terms. toMessageAdapter
 * writes each field under a fixed string key to a MessageableWriter, and populate reads the same
 * keys back from a MessageableReader, so the key constants and both methods must change together.
 * A few getters derive their result instead of returning the field: per-side brokers fall back to
 * the shared broker, voice trade defaults to true, and auto-allocate defaults to false.
 * Serialization and toString read the raw fields, so an unset value stays unset through a round
 * trip. No method synchronizes, so sharing one instance across threads needs outside locking.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.clearing.ClearingBackloadTermsImpl;
import com.valrivik.api.terms.AllocationTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.FcmDetails;
import com.valrivik.api.terms.clearing.ClearingBackloadTerms;
import com.valrivik.shared.enumtype.AggressorEnum;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * Broker trade instance uniquely exist to record trade details separate from clearing details.
 *
 */
public class APIBrokeredDealTermsImpl implements BrokeredDealTerms, Messageable {

    /**
     * Each constant is the key under which one field is written by toMessageAdapter and read by
     * populate. The exact string is what the writer and the reader match on, so changing a string
     * here stops populate from finding a value written under the old text.
     */
    private static final String DEAL_ID = "DEAL_ID";
    private static final String BUYER_FEE = "BUYER_FEE";
    private static final String SELLER_FEE = "SELLER_FEE";
    private static final String BUYER_CONFIRMATION = "BUYER_CONFIRMATION";
    private static final String SELLER_CONFIRMATION = "SELLER_CONFIRMATION";
    private static final String BUYER_FEE_CURRENCY = "BUYER_FEE_CURRENCY";
    private static final String SELLER_FEE_CURRENCY = "SELLER_FEE_CURRENCY";
    private static final String BUYER_TRADE_LOCATION = "BUYER_TRADE_LOCATION";
    private static final String SELLER_TRADE_LOCATION = "SELLER_TRADE_LOCATION";
    private static final String VOICE_TRADE = "VOICE_TRADE";
    private static final String PORTFOLIONAME = "PORTFOLIONAME";
    private static final String PORTFOLIOID = "PORTFOLIOID";
    private static final String INITIATINGTRADER = "INITIATINGTRADER";
    private static final String INITIATINGLEGALENTITY = "INITIATINGLEGALENTITY";
    private static final String BUYERSALESPERSON = "BUYERSALESPERSON";
    private static final String SELLERSALESPERSON = "SELLERSALESPERSON";
    private static final String PRIMEBROKER = "PRIMEBROKER";
    private static final String AGGRESSOR = "AGGRESSOR";
    private static final String TRADEENTEREDTIME = "TRADEENTEREDTIME";
    private static final String BUYERBOOK = "BUYERBOOK";
    private static final String SELLERBOOK = "SELLERBOOK";
    private static final String BROKER = "BROKER";
    private static final String SELLERBROKER = "SELLERBROKER";
    private static final String BUYERBROKER = "BUYERBROKER";
    private static final String SEND_BUYER = "SEND_BUYER";
    private static final String SEND_SELLER = "SEND_SELLER";
    private static final String BLOCKREFERENCEID = "BLOCKREFERENCEID";
    private static final String BUYERDESIGNATEDBOOK = "BUYERDESIGNATEDBOOK";
    private static final String SELLERDESIGNATEDBOOK = "SELLERDESIGNATEDBOOK";
    private static final String DEALTERM = "DEALTERM";
    /**
     * These three keys and the two FCM keys further down are camelCase, unlike the upper-case keys
     * around them. They are still matched by exact text, so they must keep this spelling.
     */
    private static final String CLEARING_DEAL_TERMS = "clearingDealTerms";
    private static final String CLEARING_HOUSE = "clearingHouse";
    private static final String DCM = "dcm";
    private static final String IS_STP_ENABLED = "IS_STP_ENABLED";
    private static final String TRADE_ORIGIN = "TRADE_ORIGIN";
    private static final String BUYER_AUTO_ALLOCATE = "BUYERAUTOALLOCATE";
    private static final String SELLER_AUTO_ALLOCATE = "SELLERAUTOALLOCATE";
    private static final String BUYER_DEFAULT_ACCOUNT = "BUYERDEFAULTACCOUNT";
    private static final String SELLER_DEFAULT_ACCOUNT = "SELELRDEFAULTACCOUNT";
    private static final String IS_NO_NAME_GIVE_UP = "IS_NO_NAME_GIVE_UP";
    private static final String SELLER_INTERMEDIATION_LINK_ID = "SELLERINTERMEDIATIONLINKID";
    private static final String BUYER_INTERMEDIATION_LINK_ID = "BUYERINTERMEDIATIONLINKID";
    private static final String EXECUTION_METHOD = "EXECUTIONMETHOD";
    private static final String EXECUTION_METHOD_BY_CODE = "executionMethodCode";
    private static final String FCM_FACING_BUYER_DETAILS = "fcmFacingBuyerDetails";
    private static final String FCM_FACING_SELLER_DETAILS = "fcmFacingSellerDetails";
    private static final String BUYER_SEF_FEE = "BUYERSEFFEE";
    private static final String SELLER_SEF_FEE = "SELLERSEFFEE";
    private static final String BUYER_SEF_FEE_CURRENCY = "BUYERSEFFEECURRENCY";
    private static final String SELLER_SEF_FEE_CURRENCY = "SELLERSEFFEECURRENCY";
    private static final String BUYER_ALLOCATIONS = "BUYER_ALLOCATIONS";
    private static final String SELLER_ALLOCATIONS = "SELLER_ALLOCATIONS";


    /**
     * FCM facing details of the buyer.
     */
    private FcmDetails fcmFacingBuyerDetails;

    /**
     * FCM facing details of the seller.
     */
    private FcmDetails fcmFacingSellerDetails;

    /**
     * stp config of the deal, true if stp is enabled, else false.
     */
    private Boolean isStpEnabled = Boolean.TRUE;

    /**
     * ID of the deal.
     */
    private String dealId;

    /**
     * The fee of the buyer.
     */
    private BigDecimal buyerFee;

    /**
     * The fee of the seller.
     */
    private BigDecimal sellerFee;

    /**
     * Currency of the fee of the buyer.
     */
    private Currency buyerFeeCurrency;

    /**
     * Currency of the fee of the seller.
     */
    private Currency sellerFeeCurrency;

    /**
     * Identifies how the entity confirmed the trade.
     */
    private String buyerConfirmation;

    /**
     * Identifies how the entity confirmed the trade.
     */
    private String sellerConfirmation;

    /**
     * Identifies the location from which the entity entered into this trade.
     */
    private String buyerTradeLocation;

    /**
     * Identifies the location from which the entity entered into this trade.
     */
    private String sellerTradeLocation;

    /**
     * Trade was set up over the phone; treated as true when not set.
     */
    private Boolean isVoiceTrade;

    /**
     * Identifies the portfolio for the trade.
     */
    private String portfolioName;

    /**
     * The portfolioId
     */
    private String portfolioId;

    /**
     * Identifies the salesperson for the buyer.
     */
    private String buyerSalesPerson;

    /**
     * Identifies the salesperson for the seller.
     */
    private String sellerSalesPerson;

    /**
     * Identifies the trader for the resource that initiated this trade.
     */
    private String initiatingTrader;

    /**
     * Identifies the legal entity associated with the resource that initiated this trade.
     */
    private String initiatingLegalEntity;

    /**
     * Prime broker of the trade.
     */
    private String primeBroker;

    /**
     * The aggressor of the trade.
     */
    private AggressorEnum aggressor;

    /**
     * Date and time when a product is traded.
     */
    private Date tradeEnteredTime;

    /**
     * Book of the buyer.
     */
    private String buyerBook;

    /**
     * Book of the seller.
     */
    private String sellerBook;

    /**
     * Broker for Trade, to be applied to both sides.
     */
    private String broker;

    /**
     * Buyer's Broker; falls back to broker when not set.
     */
    private String buyerBroker;

    /**
     * Seller's Broker; falls back to broker when not set.
     */
    private String sellerBroker;

    /**
     * Send flag of the buyer.
     */
    private Boolean sendBuyer;

    /**
     * Send flag of the seller.
     */
    private Boolean sendSeller;

    /**
     * The block reference Id of the trade.
     */
    private String blockRefId;

    /**
     * Deal term impl instance.
     */
    private DealTerms dealTerm;

    /**
     * Designated book of the buyer.
     */
    private String buyerDesignatedBook;

    /**
     * Designated book of the seller.
     */
    private String sellerDesignatedBook;

    /**
     * Backload terms with details of clearing details.
     */
    private ClearingBackloadTerms clearingDealTerms;

    /**
     * List of buyer allocation terms.
     */
    private Collection<AllocationTerms> buyerAllocationTerms;

    /**
     * List of seller allocation terms.
     */
    private Collection<AllocationTerms> sellerAllocationTerms;

    /**
     * The clearing house for the trade.
     */
    private String clearingHouse;

    /**
     * The Designated_Contract_Market (DCM) for the trade.
     */
    private String dcm;

    /**
     * The trade originating market for the trade.
     */
    private String tradeOrigin;

    /**
     * Buyer auto allocate enabled or not.
     */
    private Boolean buyerAutoAllocate;

    /**
     * Seller auto allocate enabled or not.
     */
    private Boolean sellerAutoAllocate;

    /**
     * Buyer default account.
     */
    private String buyerDefaultAccount;

    /**
     * Seller default account.
     */
    private String sellerDefaultAccount;

    /**
     * Is no name give up.
     */
    private Boolean isNoNameGiveUp;

    /**
     * Seller intermediation link Id.
     */
    private String sellerIntermediationLinkId;

    /**
     * Buyer intermediation link Id.
     */
    private String buyerIntermediationLinkId;

    /**
     * SEF fee of the buyer.
     */
    private BigDecimal buyerSefFee;

    /**
     * SEF fee of the seller.
     */
    private BigDecimal sellerSefFee;

    /**
     * Currency of SEF fee of the buyer.
     */
    private Currency buyerSefFeeCurrency;

    /**
     * Currency of SEF fee of the seller.
     */
    private Currency sellerSefFeeCurrency;

    /**
     * @return FcmDetails instance of the buyer.
     */
    @Override
    public FcmDetails getFcmFacingBuyerDetails() {
        return fcmFacingBuyerDetails;
    }

    /**
     * Sets the FCM facing details of the buyer.
     *
     * @param fcmFacingBuyerDetails, FcmDetails object that represents a single FCM.
     */
    public void setFcmFacingBuyerDetails(FcmDetails fcmFacingBuyerDetails) {
        // toMessageAdapter casts this value to FcmDetailsImpl, so any other FcmDetails
        // implementation set here makes serialization throw ClassCastException; null passes the
        // cast.
        this.fcmFacingBuyerDetails = fcmFacingBuyerDetails;
    }

    /**
     * @return FcmDetails instance of the seller.
     */
    @Override
    public FcmDetails getFcmFacingSellerDetails() {
        return fcmFacingSellerDetails;
    }

    /**
     * Sets the FCM facing details of the seller.
     *
     * @param fcmFacingSellerDetails, FcmDetails object that represents a single FCM.
     */
    public void setFcmFacingSellerDetails(FcmDetails fcmFacingSellerDetails) {
        // Same rule as the buyer side: the value must be an FcmDetailsImpl or null for
        // toMessageAdapter to succeed.
        this.fcmFacingSellerDetails = fcmFacingSellerDetails;
    }

    /**
     * Returns the raw field, which starts as Boolean.TRUE on a new instance. After populate it
     * holds whatever the reader returned for IS_STP_ENABLED, so callers should not assume it is
     * non-null then.
     */
    public Boolean getIsStpEnabled() {
        return isStpEnabled;
    }

    public void setIsStpEnabled(Boolean isStpEnabled) {
        this.isStpEnabled = isStpEnabled;
    }

    @Override
    public String getSellerBroker() {
        // Returns the seller's own broker when one is set, otherwise the shared broker. For
        // example, with broker "B1" and sellerBroker null the result is "B1"; after
        // setSellerBroker("S2") it is "S2". If both are null the result is null.
        if (sellerBroker != null) {
            return sellerBroker;
        }
        return broker;
    }

    @Override
    public void setSellerBroker(String sellerBroker) {
        // Passing null here clears the override, so getSellerBroker falls back to the shared
        // broker again.
        this.sellerBroker = sellerBroker;
    }

    @Override
    public String getBuyerBroker() {
        // Same fallback as the seller side: the buyer's own broker wins when non-null, otherwise
        // the shared broker is returned, and null comes back only when both are unset.
        if (buyerBroker != null) {
            return buyerBroker;
        }
        return broker;
    }

    @Override
    public void setBuyerBroker(String buyerBroker) {
        // Passing null clears the buyer override, so getBuyerBroker reports the shared broker
        // again.
        this.buyerBroker = buyerBroker;
    }

    @Override
    public String getDealId() {
        return dealId;
    }

    @Override
    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    @Override
    public BigDecimal getBuyerFee() {
        return buyerFee;
    }

    @Override
    public void setBuyerFee(BigDecimal buyerFee) {
        this.buyerFee = buyerFee;
    }

    @Override
    public BigDecimal getSellerFee() {
        return sellerFee;
    }

    @Override
    public void setSellerFee(BigDecimal sellerFee) {
        this.sellerFee = sellerFee;
    }

    @Override
    public Currency getBuyerFeeCurrency() {
        return buyerFeeCurrency;
    }

    @Override
    public void setBuyerFeeCurrency(Currency buyerFeeCurrency) {
        this.buyerFeeCurrency = buyerFeeCurrency;
    }

    @Override
    public Currency getSellerFeeCurrency() {
        return sellerFeeCurrency;
    }

    @Override
    public void setSellerFeeCurrency(Currency sellerFeeCurrency) {
        this.sellerFeeCurrency = sellerFeeCurrency;
    }

    @Override
    public String getBuyerConfirmation() {
        return buyerConfirmation;
    }

    @Override
    public void setBuyerConfirmation(String buyerConfirmation) {
        this.buyerConfirmation = buyerConfirmation;
    }

    @Override
    public String getSellerConfirmation() {
        return sellerConfirmation;
    }

    @Override
    public void setSellerConfirmation(String sellerConfirmation) {
        this.sellerConfirmation = sellerConfirmation;
    }

    @Override
    public String getBuyerTradeLocation() {
        return buyerTradeLocation;
    }

    @Override
    public void setBuyerTradeLocation(String buyerTradeLocation) {
        this.buyerTradeLocation = buyerTradeLocation;
    }

    @Override
    public String getSellerTradeLocation() {
        return sellerTradeLocation;
    }

    @Override
    public void setSellerTradeLocation(String sellerTradeLocation) {
        this.sellerTradeLocation = sellerTradeLocation;
    }

    @Override
    public String getInitiatingTrader() {
        return initiatingTrader;
    }

    @Override
    public void setInitiatingTrader(String initiatingTrader) {
        this.initiatingTrader = initiatingTrader;
    }

    @Override
    public String getInitiatingLegalEntity() {
        return initiatingLegalEntity;
    }

    @Override
    public void setInitiatingLegalEntity(String initiatingLegalEntity) {
        this.initiatingLegalEntity = initiatingLegalEntity;
    }

    @Override
    public boolean isVoiceTrade() {
        // An unset flag is reported as true, so a new instance counts as a voice trade until
        // setIsVoiceTrade(false) is called. The Boolean field is unboxed into the primitive result
        // only after the null check, which keeps this from throwing.
        if (isVoiceTrade != null) {
            return isVoiceTrade;
        }
        return true;
    }

    @Override
    public void setIsVoiceTrade(boolean voiceTrade) {
        // The setter maps the primitive argument to Boolean.TRUE or Boolean.FALSE, so after any
        // call the field is non-null. Only populate can put the field back to an unset value.
        if (voiceTrade) {
            isVoiceTrade = Boolean.TRUE;
        } else {
            isVoiceTrade = Boolean.FALSE;
        }
    }

    @Override
    public String getPortfolioName() {
        return portfolioName;
    }

    @Override
    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    @Override
    public String getPortfolioId() {
        return portfolioId;
    }

    @Override
    public void setPortfolioId(String portfolioID) {
        // The parameter is spelled portfolioID while the field is portfolioId; the value is stored
        // unchanged.
        this.portfolioId = portfolioID;
    }

    @Override
    public String getBuyerSalesperson() {
        return buyerSalesPerson;
    }

    @Override
    public void setBuyerSalesperson(String buyerSalesPerson) {
        this.buyerSalesPerson = buyerSalesPerson;
    }

    @Override
    public String getSellerSalesperson() {
        return sellerSalesPerson;
    }

    @Override
    public void setSellerSalesperson(String sellerSalesPerson) {
        this.sellerSalesPerson = sellerSalesPerson;
    }

    @Override
    public String getPrimeBroker() {
        return primeBroker;
    }

    @Override
    public void setPrimeBroker(String primeBroker) {
        this.primeBroker = primeBroker;
    }

    @Override
    public AggressorEnum getAggressor() {
        return aggressor;
    }

    @Override
    public void setAggressor(AggressorEnum aggressor) {
        this.aggressor = aggressor;
    }

    @Override
    public Date getTradeEnteredTime() {
        return tradeEnteredTime;
    }

    @Override
    public void setTradeEnteredTime(Date tradeEnteredTime) {
        this.tradeEnteredTime = tradeEnteredTime;
    }

    @Override
    public String getBuyerBook() {
        return buyerBook;
    }

    @Override
    public void setBuyerBook(String buyerBook) {
        this.buyerBook = buyerBook;
    }

    @Override
    public String getSellerBook() {
        return sellerBook;
    }

    @Override
    public void setSellerBook(String sellerBook) {
        this.sellerBook = sellerBook;
    }

    @Override
    public String getBroker() {
        return broker;
    }

    @Override
    public void setBroker(String broker) {
        // Changing the shared broker also changes what getBuyerBroker and getSellerBroker return
        // for any side that has no broker of its own.
        this.broker = broker;
    }

    @Override
    public Boolean getSendBuyer() {
        return sendBuyer;
    }

    @Override
    public Boolean getSendSeller() {
        return sendSeller;
    }

    @Override
    public void setSendBuyer(Boolean sendBuyer) {
        this.sendBuyer = sendBuyer;
    }

    @Override
    public void setSendSeller(Boolean sendSeller) {
        this.sendSeller = sendSeller;
    }

    @Override
    public String getBlockRefId() {
        return blockRefId;
    }

    @Override
    public void setBlockRefId(String blockRefId) {
        this.blockRefId = blockRefId;
    }

    @Override
    public DealTerms getDealTerm() {
        return dealTerm;
    }

    @Override
    public void setDealTerm(DealTerms dealTerm) {
        // toMessageAdapter casts this value to DealTermsImpl, so a different DealTerms
        // implementation makes serialization throw ClassCastException; null is allowed by the
        // cast.
        this.dealTerm = dealTerm;
    }

    @Override
    public String getBuyerDesignatedBook() {
        return buyerDesignatedBook;
    }

    @Override
    public void setBuyerDesignatedBook(String buyerDesignatedBook) {
        this.buyerDesignatedBook = buyerDesignatedBook;
    }

    @Override
    public String getSellerDesignatedBook() {
        return sellerDesignatedBook;
    }

    @Override
    public void setSellerDesignatedBook(String sellerDesignatedBook) {
        this.sellerDesignatedBook = sellerDesignatedBook;
    }

    @Override
    public ClearingBackloadTerms getClearingDealTerms() {
        return clearingDealTerms;
    }

    @Override
    public void setClearingDealTerms(ClearingBackloadTerms clearingDealTerms) {
        // toMessageAdapter casts this value to ClearingBackloadTermsImpl, so only that
        // implementation or null can be serialized.
        this.clearingDealTerms = clearingDealTerms;
    }

    @Override
    @Deprecated
    public String getClearingHouse() {
        // Although deprecated, the clearing house is still written, read back and printed by the
        // methods below, so it survives a round trip.
        return clearingHouse;
    }

    @Override
    @Deprecated
    public void setClearingHouse(String clearingHouse) {
        this.clearingHouse = clearingHouse;
    }

    public String getDcm() {
        return dcm;
    }

    public void setDcm(String dcm) {
        this.dcm = dcm;
    }

    public String getTradeOrigin() {
        return tradeOrigin;
    }

    public void setTradeOrigin(String tradeOrigin) {
        this.tradeOrigin = tradeOrigin;
    }

    public Boolean isBuyerAutoAllocate() {
        // The return type is Boolean, but the result is never null: an unset field is reported as
        // false. For example, after setBuyerAutoAllocate(null) this returns false, while
        // toMessageAdapter still writes the raw null.
        if (buyerAutoAllocate != null) {
            return buyerAutoAllocate.booleanValue();
        }
        return false;
    }

    public void setBuyerAutoAllocate(Boolean buyerAutoAllocate) {
        // Accepts null, which isBuyerAutoAllocate reports as false; the raw value, null included,
        // is what gets serialized and printed.
        this.buyerAutoAllocate = buyerAutoAllocate;
    }

    public Boolean isSellerAutoAllocate() {
        // Same defaulting as the buyer side: null is reported as false, otherwise the stored flag
        // is returned as a boxed value.
        if (sellerAutoAllocate != null) {
            return sellerAutoAllocate.booleanValue();
        }
        return false;
    }

    public void setSellerAutoAllocate(Boolean sellerAutoAllocate) {
        // Null is stored as given and read back as false by isSellerAutoAllocate, but serialized
        // and printed raw.
        this.sellerAutoAllocate = sellerAutoAllocate;
    }

    public String getBuyerDefaultAccount() {
        return buyerDefaultAccount;
    }

    public void setBuyerDefaultAccount(String buyerDefaultAccount) {
        this.buyerDefaultAccount = buyerDefaultAccount;
    }

    public String getSellerDefaultAccount() {
        return sellerDefaultAccount;
    }

    public void setSellerDefaultAccount(String sellerDefaultAccount) {
        this.sellerDefaultAccount = sellerDefaultAccount;
    }

    public Boolean getIsNoNameGiveUp() {
        // Unlike the auto-allocate flags this getter applies no default, so it may return null and
        // callers must handle that.
        return isNoNameGiveUp;
    }

    @Override
    public void setSellerIntermediationLinkId(String sellerIntermediationLinkId) {
        this.sellerIntermediationLinkId = sellerIntermediationLinkId;
    }

    @Override
    public String getSellerIntermediationLinkId() {
        return sellerIntermediationLinkId;
    }

    @Override
    public void setBuyerIntermediationLinkId(String buyerIntermediationLinkId) {
        this.buyerIntermediationLinkId = buyerIntermediationLinkId;
    }

    @Override
    public String getBuyerIntermediationLinkId() {
        return buyerIntermediationLinkId;
    }

    public void setIsNoNameGiveUp(Boolean isNoNameGiveUp) {
        // Stores the value as given, null included; the raw value is what toMessageAdapter writes.
        this.isNoNameGiveUp = isNoNameGiveUp;
    }

    /**
     * @return buyerSefFee
     */
    @Override
    public BigDecimal getBuyerSefFee() {
        return buyerSefFee;
    }

    /**
     * @param buyerSefFee, value to be set
     */
    @Override
    public void setBuyerSefFee(BigDecimal buyerSefFee) {
        this.buyerSefFee = buyerSefFee;
    }

    /**
     * @return sellerSefFee
     */
    @Override
    public BigDecimal getSellerSefFee() {
        return sellerSefFee;
    }

    /**
     * @param sellerSefFee, value to be set
     */
    @Override
    public void setSellerSefFee(BigDecimal sellerSefFee) {
        this.sellerSefFee = sellerSefFee;
    }

    /**
     * @return buyerSefFeeCurrency
     */
    @Override
    public Currency getBuyerSefFeeCurrency() {
        return buyerSefFeeCurrency;
    }

    /**
     * @param buyerSefFeeCurrency, value to be set
     */
    @Override
    public void setBuyerSefFeeCurrency(Currency buyerSefFeeCurrency) {
        this.buyerSefFeeCurrency = buyerSefFeeCurrency;
    }

    /**
     * @return sellerSefFeeCurrency
     */
    @Override
    public Currency getSellerSefFeeCurrency() {
        return sellerSefFeeCurrency;
    }

    /**
     * @param sellerSefFeeCurrency, value to be set
     */
    @Override
    public void setSellerSefFeeCurrency(Currency sellerSefFeeCurrency) {
        this.sellerSefFeeCurrency = sellerSefFeeCurrency;
    }

    @Override
    public void setBuyerAllocationTerms(Collection<AllocationTerms> buyerAllocationTerms) {
        // Stores the caller's collection itself, not a copy, so later changes the caller makes to
        // it show through the getter, serialization and toString.
        this.buyerAllocationTerms = buyerAllocationTerms;
    }

    @Override
    public Collection<AllocationTerms> getBuyerAllocationTerms() {
        // Returns the stored reference, so changes made through it alter this object's state.
        return buyerAllocationTerms;
    }

    @Override
    public void setSellerAllocationTerms(Collection<AllocationTerms> sellerAllocationTerms) {
        // Stores the caller's collection itself, so it stays shared with the caller in the same
        // way as the buyer side.
        this.sellerAllocationTerms = sellerAllocationTerms;
    }

    @Override
    public Collection<AllocationTerms> getSellerAllocationTerms() {
        // Returns the stored reference, not a copy.
        return sellerAllocationTerms;
    }

    /**
     * Writes every field of this object to the writer under its key constant. It reads the fields
     * directly rather than through the deriving getters, so unset brokers, voice trade and
     * auto-allocate flags are written as they are stored, and the defaults are applied again by
     * the getters on the reading side.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        // Except for the currencies, values are handed to the writer even when null; how a null is
        // encoded is left to the writer.
        ma.setString(DEAL_ID, dealId);
        ma.setBigDecimal(BUYER_FEE, buyerFee);
        ma.setBigDecimal(SELLER_FEE, sellerFee);

        // A currency is written as its toString text and only when set. populate turns the text
        // back with Currency.valueOf, so the round trip depends on valueOf accepting exactly the
        // text toString produces.
        if (buyerFeeCurrency != null) {
            ma.setString(BUYER_FEE_CURRENCY, buyerFeeCurrency.toString());
        }

        if (sellerFeeCurrency != null) {
            ma.setString(SELLER_FEE_CURRENCY, sellerFeeCurrency.toString());
        }

        ma.setString(BUYER_TRADE_LOCATION, buyerTradeLocation);
        ma.setString(SELLER_TRADE_LOCATION, sellerTradeLocation);
        ma.setString(SELLER_CONFIRMATION, sellerConfirmation);
        ma.setString(BUYER_CONFIRMATION, buyerConfirmation);
        // The raw Boolean is written, so an unset voice-trade flag stays unset rather than
        // becoming the true that isVoiceTrade reports.
        ma.setBoolean(VOICE_TRADE, isVoiceTrade);
        ma.setString(INITIATINGTRADER, initiatingTrader);
        ma.setString(INITIATINGLEGALENTITY, initiatingLegalEntity);
        ma.setString(PORTFOLIONAME, portfolioName);
        ma.setString(PORTFOLIOID, portfolioId);
        ma.setString(BUYERSALESPERSON, buyerSalesPerson);
        ma.setString(SELLERSALESPERSON, sellerSalesPerson);
        ma.setString(PRIMEBROKER, primeBroker);
        // The aggressor goes through the labeled-enum writer, and populate reads it back with
        // getLabeledEnum and AggressorEnum.class.
        ma.setLabeledEnum(AGGRESSOR, aggressor);
        ma.setDate(TRADEENTEREDTIME, tradeEnteredTime);
        ma.setString(BUYERBOOK, buyerBook);
        ma.setString(SELLERBOOK, sellerBook);
        ma.setString(BROKER, broker);
        // The per-side brokers are written raw and the shared broker is written separately, so
        // after populate the fallback in getBuyerBroker and getSellerBroker gives the same result
        // as before.
        ma.setString(BUYERBROKER, buyerBroker);
        ma.setString(SELLERBROKER, sellerBroker);
        ma.setBoolean(SEND_BUYER, sendBuyer);
        ma.setBoolean(SEND_SELLER, sendSeller);
        ma.setString(BLOCKREFERENCEID, blockRefId);
        ma.setString(SELLERDESIGNATEDBOOK, sellerDesignatedBook);
        ma.setString(BUYERDESIGNATEDBOOK, buyerDesignatedBook);
        // The nested terms are written as messageables, which needs the concrete implementation
        // types; any other implementation throws ClassCastException here.
        ma.setMessageable(DEALTERM, (DealTermsImpl) dealTerm);
        ma.setMessageable(CLEARING_DEAL_TERMS, (ClearingBackloadTermsImpl) clearingDealTerms);
        ma.setString(CLEARING_HOUSE, clearingHouse);
        ma.setString(DCM, dcm);
        // The STP flag is written raw, so a new instance sends Boolean.TRUE and a null set by a
        // caller is sent as null.
        ma.setBoolean(IS_STP_ENABLED, isStpEnabled);
        ma.setString(TRADE_ORIGIN, tradeOrigin);
        // The raw auto-allocate flags are written, not the false that the is-getters report for
        // null.
        ma.setBoolean(BUYER_AUTO_ALLOCATE, buyerAutoAllocate);
        ma.setBoolean(SELLER_AUTO_ALLOCATE, sellerAutoAllocate);
        ma.setString(BUYER_DEFAULT_ACCOUNT, buyerDefaultAccount);
        ma.setString(SELLER_DEFAULT_ACCOUNT, sellerDefaultAccount);
        ma.setBoolean(IS_NO_NAME_GIVE_UP, isNoNameGiveUp);
        ma.setString(BUYER_INTERMEDIATION_LINK_ID, buyerIntermediationLinkId);
        ma.setString(SELLER_INTERMEDIATION_LINK_ID, sellerIntermediationLinkId);
        // Both FCM details are cast to FcmDetailsImpl for the messageable writer; another
        // FcmDetails implementation makes this line throw.
        ma.setMessageable(FCM_FACING_BUYER_DETAILS, (FcmDetailsImpl) fcmFacingBuyerDetails);
        ma.setMessageable(FCM_FACING_SELLER_DETAILS, (FcmDetailsImpl) fcmFacingSellerDetails);
        ma.setBigDecimal(BUYER_SEF_FEE, buyerSefFee);
        ma.setBigDecimal(SELLER_SEF_FEE, sellerSefFee);
        // As with the trade fees, each SEF fee currency is written as text only when set and is
        // parsed back with Currency.valueOf in populate.
        if (buyerSefFeeCurrency != null) {
            ma.setString(BUYER_SEF_FEE_CURRENCY, buyerSefFeeCurrency.toString());
        }
        if (sellerSefFeeCurrency != null) {
            ma.setString(SELLER_SEF_FEE_CURRENCY, sellerSefFeeCurrency.toString());
        }
        // The allocation collections are written as messageable lists under their own keys; how
        // the writer treats a null or empty collection is up to the writer.
        ma.setMessageableList(BUYER_ALLOCATIONS, buyerAllocationTerms);
        ma.setMessageableList(SELLER_ALLOCATIONS, sellerAllocationTerms);
    }

    /**
     * Replaces every field of this object with the value the reader holds under the matching key,
     * so nothing set before the call, including the Boolean.TRUE STP default, survives it. It
     * reads the same keys toMessageAdapter writes, in a different order, so each value is found by
     * key and not by position.
     */
    public void populate(MessageableReader ma) {
        dealId = ma.getString(DEAL_ID);
        buyerFee = ma.getBigDecimal(BUYER_FEE);
        sellerFee = ma.getBigDecimal(SELLER_FEE);
        buyerConfirmation = ma.getString(BUYER_CONFIRMATION);
        sellerConfirmation = ma.getString(SELLER_CONFIRMATION);
        // Each stored currency string is turned back into a Currency with valueOf; the result
        // depends on what the reader returns for a key that was never written, since
        // toMessageAdapter skips null currencies.
        buyerFeeCurrency = Currency.valueOf(ma.getString(BUYER_FEE_CURRENCY));
        sellerFeeCurrency = Currency.valueOf(ma.getString(SELLER_FEE_CURRENCY));
        buyerTradeLocation = ma.getString(BUYER_TRADE_LOCATION);
        sellerTradeLocation = ma.getString(SELLER_TRADE_LOCATION);
        // The raw Boolean from the reader is stored, so isVoiceTrade again reports true if the
        // reader has no value.
        isVoiceTrade = ma.getBoolean(VOICE_TRADE);
        initiatingTrader = ma.getString(INITIATINGTRADER);
        initiatingLegalEntity = ma.getString(INITIATINGLEGALENTITY);
        portfolioName = ma.getString(PORTFOLIONAME);
        portfolioId = ma.getString(PORTFOLIOID);
        buyerSalesPerson = ma.getString(BUYERSALESPERSON);
        sellerSalesPerson = ma.getString(SELLERSALESPERSON);
        primeBroker = ma.getString(PRIMEBROKER);
        // The aggressor is read back through its label with the AggressorEnum class, mirroring
        // setLabeledEnum on the writing side.
        aggressor = ma.getLabeledEnum(AGGRESSOR, AggressorEnum.class);
        tradeEnteredTime = ma.getDate(TRADEENTEREDTIME);
        buyerBook = ma.getString(BUYERBOOK);
        sellerBook = ma.getString(SELLERBOOK);
        broker = ma.getString(BROKER);
        buyerBroker = ma.getString(BUYERBROKER);
        sellerBroker = ma.getString(SELLERBROKER);
        sendBuyer = ma.getBoolean(SEND_BUYER);
        sendSeller = ma.getBoolean(SEND_SELLER);
        blockRefId = ma.getString(BLOCKREFERENCEID);
        // The nested messageables are cast to their interfaces; a value of another type under
        // these keys throws ClassCastException.
        dealTerm = (DealTerms) ma.getMessageable(DEALTERM);
        clearingDealTerms = (ClearingBackloadTerms) ma.getMessageable(CLEARING_DEAL_TERMS);
        // The designated books go through their setters, which here only assign the field, so the
        // effect is the same as direct assignment.
        setBuyerDesignatedBook(ma.getString(BUYERDESIGNATEDBOOK));
        setSellerDesignatedBook(ma.getString(SELLERDESIGNATEDBOOK));
        clearingHouse = ma.getString(CLEARING_HOUSE);
        dcm = ma.getString(DCM);
        // This replaces the Boolean.TRUE default with whatever the reader returns, so the flag
        // follows the message rather than the constructor state.
        isStpEnabled = ma.getBoolean(IS_STP_ENABLED);
        tradeOrigin = ma.getString(TRADE_ORIGIN);
        buyerAutoAllocate = ma.getBoolean(BUYER_AUTO_ALLOCATE);
        sellerAutoAllocate = ma.getBoolean(SELLER_AUTO_ALLOCATE);
        buyerDefaultAccount = ma.getString(BUYER_DEFAULT_ACCOUNT);
        sellerDefaultAccount = ma.getString(SELLER_DEFAULT_ACCOUNT);
        isNoNameGiveUp = ma.getBoolean(IS_NO_NAME_GIVE_UP);
        buyerIntermediationLinkId = ma.getString(BUYER_INTERMEDIATION_LINK_ID);
        sellerIntermediationLinkId = ma.getString(SELLER_INTERMEDIATION_LINK_ID);
        // Each FCM details value is cast to FcmDetailsImpl and stored as FcmDetails, matching the
        // type the writer required.
        fcmFacingBuyerDetails = (FcmDetailsImpl) ma.getMessageable(FCM_FACING_BUYER_DETAILS);
        fcmFacingSellerDetails = (FcmDetailsImpl) ma.getMessageable(FCM_FACING_SELLER_DETAILS);
        buyerSefFee = ma.getBigDecimal(BUYER_SEF_FEE);
        sellerSefFee = ma.getBigDecimal(SELLER_SEF_FEE);
        // The SEF fee currencies are parsed with Currency.valueOf exactly like the trade fee
        // currencies above.
        buyerSefFeeCurrency = Currency.valueOf(ma.getString(BUYER_SEF_FEE_CURRENCY));
        sellerSefFeeCurrency = Currency.valueOf(ma.getString(SELLER_SEF_FEE_CURRENCY));
        // The lists returned by the reader are stored directly and become the collections that the
        // getters return.
        buyerAllocationTerms = ma.getMessageableList(BUYER_ALLOCATIONS);
        sellerAllocationTerms = ma.getMessageableList(SELLER_ALLOCATIONS);
    }

    @Override
    public String toString() {
        // Builds a multi-line, human-readable dump of the fields under a "Broker Details" heading;
        // it reads raw fields, so derived getter values such as broker fallback and voice-trade
        // default do not show.
        StringBuffer result = new StringBuffer();
        result.append("\nBroker Details: \n");
        result.append("---------------\n");
        result.append("Deal ID: ");
        result.append(dealId);
        result.append("\nVoice Treade?: ");
        // Prints the raw flag, so an unset voice trade shows "null" even though isVoiceTrade
        // returns true.
        result.append(isVoiceTrade);
        result.append("\nBuyer Fee: ");
        result.append(buyerFee);
        result.append("\nSeller Fee: ");
        result.append(sellerFee);
        result.append("\nBuyer Fee Currency: ");
        result.append(buyerFeeCurrency);
        result.append("\nSeller Fee Currency: ");
        result.append(sellerFeeCurrency);
        result.append("\nBuyer Confirmation: ");
        result.append(buyerConfirmation);
        result.append("\nSeller Confirmation: ");
        result.append(sellerConfirmation);
        result.append("\nBuyer Location: ");
        result.append(buyerTradeLocation);
        result.append("\nSeller Location: ");
        result.append(sellerTradeLocation);
        result.append("\n");
        result.append("Initiating Trader: ");
        result.append(initiatingTrader);
        result.append("\n");
        result.append("Initiating Legal Entity: ");
        result.append(initiatingLegalEntity);
        result.append("\n");
        result.append("Portfolio Name: ");
        result.append(portfolioName);
        result.append("\n");
        result.append("Portfolio Id: ");
        result.append(portfolioId);
        result.append("\n");
        result.append("Prime Broker: ");
        result.append(primeBroker);
        result.append("\n");
        result.append("Aggressor: ");
        // Prints the aggressor's label, or nothing after the colon when no aggressor is set,
        // instead of calling toString on the enum.
        result.append(aggressor == null? "" : aggressor.getLabel());
        result.append("\n");
        result.append("Trade Execution Time: ");
        result.append(tradeEnteredTime);
        result.append("\n");
        result.append("Buyer Book: ");
        result.append(buyerBook);
        result.append("\n");
        result.append("Seller Book: ");
        result.append(sellerBook);
        result.append("\n");
        result.append("Broker: ");
        result.append(broker);
        result.append("\n");
        result.append("BuyerBroker: ");
        // The raw per-side brokers are printed, so a side that falls back to the shared broker
        // shows "null" here.
        result.append(buyerBroker);
        result.append("\n");
        result.append("SellerBroker: ");
        result.append(sellerBroker);
        result.append("\n");
        result.append("SendBuyer: ");
        result.append(sendBuyer);
        result.append("\n");
        result.append("SendSeller: ");
        result.append(sendSeller);
        result.append("\n");
        result.append("Buyer Designated Book: ");
        result.append(getBuyerDesignatedBook());
        result.append("\n");
        result.append("Seller Designated Book: ");
        result.append(getSellerDesignatedBook());
        result.append("\n");
        result.append("Block Reference Id: ");
        result.append(blockRefId);
        result.append("\n");
        // The key constants double as labels for these three lines, so renaming a key also changes
        // this output.
        result.append(CLEARING_HOUSE).append(": ").append(clearingHouse).append("\n");
        result.append(DCM).append(": ").append(dcm).append("\n");
        // The nested clearing terms are printed through their own toString; StringBuffer prints
        // "null" when they are unset.
        result.append(CLEARING_DEAL_TERMS).append(": ").append(clearingDealTerms).append("\n");
        // The leading newline leaves a blank line before the trade origin entry.
        result.append("\n tradeOrigin:").append(tradeOrigin).append("\n");
        // The raw auto-allocate flags are printed, so null shows as "null" rather than the false
        // the getters report.
        result.append("Buyer AutoAllocate").append(": ").append(buyerAutoAllocate).append("\n");
        result.append("Seller Auto Allocate").append(": ").append(sellerAutoAllocate).append("\n");
        result.append("Buyer Default Account").append(": ").append(buyerDefaultAccount).append("\n");
        result.append("Seller Default Account").append(": ").append(sellerDefaultAccount).append("\n");
        result.append("Is No Name Give Up").append(": ").append(isNoNameGiveUp).append("\n");
        result.append("Buyer Intermediation Link Id").append(": ").append(buyerIntermediationLinkId).append("\n");
        result.append("Seller Intermediation Link Id").append(": ").append(sellerIntermediationLinkId).append("\n");
        result.append("\n");
        result.append("fcmFacingBuyerDetails: ");
        // Each FCM details object prints through its own toString, or as "null" when unset.
        result.append(fcmFacingBuyerDetails);
        result.append("\n");
        result.append("fcmFacingSellerDetails: ");
        result.append(fcmFacingSellerDetails);
        result.append("\n");
        result.append("Buyer SEF Fee").append(": ");
        result.append(buyerSefFee);
        result.append("\n");
        result.append("Buyer SEF Fee Currency").append(": ");
        result.append(buyerSefFeeCurrency);
        result.append("\n");
        result.append("Seller SEF Fee").append(": ");
        result.append(sellerSefFee);
        result.append("\n");
        result.append("Seller SEF Fee Currency").append(": ");
        result.append(sellerSefFeeCurrency);
        result.append("\n");
        result.append("Buyer Allocations").append(": ");
        // Every allocation is appended with no separator between entries, followed by one newline.
        // When the collection is null only the label is written and no newline follows, so "Buyer
        // Allocations: Seller Allocations: " ends up on one line; an empty collection prints the
        // label and a newline.
        if (buyerAllocationTerms != null) {
            for (AllocationTerms allocationTerms : buyerAllocationTerms) {
                result.append(allocationTerms);
            }
            result.append("\n");
        }
        result.append("Seller Allocations").append(": ");
        // Same handling as the buyer list: a null collection leaves only the label with no
        // trailing newline at the end of the text.
        if (sellerAllocationTerms != null) {
            for (AllocationTerms allocationTerms : sellerAllocationTerms) {
                result.append(allocationTerms);
            }
            result.append("\n");
        }
        return result.toString();
    }
}
