/*
 * Describes a deal between a buyer and a seller, with most fields in buyer/seller pairs:
 * FCM-facing details, fees and currencies, SEF fees, brokers, confirmations, trade locations,
 * salespersons, books, send and auto-allocate flags, default accounts, intermediation link IDs and
 * allocation collections. Deal-wide values sit around them: deal ID, portfolio, initiating trader
 * and legal entity, prime broker, aggressor, entry time, block reference, DCM, trade origin, a
 * no-name give-up flag, the wrapped DealTerms and ClearingBackloadTerms. Every member is an
 * accessor, so nothing ties a buyer value to its seller twin.
 */
package com.valrivik.api.terms;

import com.valrivik.api.terms.clearing.ClearingBackloadTerms;
import com.valrivik.shared.enumtype.AggressorEnum;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public interface BrokeredDealTerms {

    public FcmDetails getFcmFacingBuyerDetails();

    public void setFcmFacingBuyerDetails(FcmDetails fcmFacingBuyerDetails);

    public FcmDetails getFcmFacingSellerDetails();

    public void setFcmFacingSellerDetails(FcmDetails fcmFacingSellerDetails);

    /**
     * The abstract modifier on this and several later members is redundant in an interface and
     * changes nothing.
     */
    public abstract String getDealId();

    public abstract void setDealId(String dealId);

    public BigDecimal getBuyerFee();

    public void setBuyerFee(BigDecimal brokerFee);

    @Deprecated
    public String getBroker();

    @Deprecated
    public void setBroker(String brokerName);

    public String getSellerBroker();

    public void setSellerBroker(String sellerBrokerCode);

    public String getBuyerBroker();

    public void setBuyerBroker(String buyerBrokerCode);

    public BigDecimal getSellerFee();

    public void setSellerFee(BigDecimal sellerFee);

    public Currency getBuyerFeeCurrency();

    public void setBuyerFeeCurrency(Currency buyerFeeCurrency);

    public Currency getSellerFeeCurrency();

    public void setSellerFeeCurrency(Currency sellerFeeCurrency);

    public String getBuyerConfirmation();

    public void setBuyerConfirmation(String buyerConfirmation);

    public String getSellerConfirmation();

    public void setSellerConfirmation(String sellerConfirmation);

    public String getBuyerTradeLocation();

    public void setBuyerTradeLocation(String buyerTradeLocation);

    public String getSellerTradeLocation();

    public void setSellerTradeLocation(String sellerTradeLocation);

    /**
     * isVoiceTrade returns a primitive boolean, unlike the Boolean flags elsewhere here, so a
     * caller always gets true or false and never null.
     */
    public boolean isVoiceTrade();

    public void setIsVoiceTrade(boolean isVoiceTrade);

    public String getBuyerSalesperson();

    public void setBuyerSalesperson(String salesperson);

    public String getSellerSalesperson();

    public void setSellerSalesperson(String salesperson);

    public abstract String getPortfolioName();

    public abstract void setPortfolioName(String portfolioName);

    public abstract String getPortfolioId();

    public abstract void setPortfolioId(String portfolioId);

    public String getInitiatingTrader();

    public void setInitiatingTrader(String initiatingTrader);

    public String getInitiatingLegalEntity();

    public void setInitiatingLegalEntity(String initiatingLegalEntity);

    public String getPrimeBroker();

    public void setPrimeBroker(String primeBroker);

    public AggressorEnum getAggressor();

    public void setAggressor(AggressorEnum aggressor);

    public abstract Date getTradeEnteredTime();

    public abstract void setTradeEnteredTime(Date tradeEnteredTime);

    public String getBuyerBook();

    public void setBuyerBook(String buyerBook);

    public String getSellerBook();

    public void setSellerBook(String sellerBook);

    /**
     * The send flags are Boolean wrappers, so each side has three states, true, false or null, and
     * callers must null-check before unboxing.
     */
    public void setSendBuyer(Boolean sendBuyer);

    public void setSendSeller(Boolean sendSeller);

    public Boolean getSendBuyer();

    public Boolean getSendSeller();

    public String getBlockRefId();

    public void setBlockRefId(String blockRefId);

    /**
     * The wrapped DealTerms is the one slot for product fields, so any DealTerms subtype, such as
     * BondTerms or CDSTerms, can travel inside a brokered deal through it.
     */
    public abstract DealTerms getDealTerm();

    public abstract void setDealTerm(DealTerms dealTerm);

    public String getBuyerDesignatedBook();

    public void setBuyerDesignatedBook(String buyerDesignatedBook);

    public void setSellerDesignatedBook(String sellerDesignatedBook);

    public String getSellerDesignatedBook();

    @Deprecated
    public String getClearingHouse();

    @Deprecated
    public void setClearingHouse(String clearingHouse);

    public String getDcm();

    public void setDcm(final String dcm);

    public ClearingBackloadTerms getClearingDealTerms();

    public void setClearingDealTerms(ClearingBackloadTerms clearingDealTerms);

    public String getTradeOrigin();

    public void setTradeOrigin(String tradeOrigin);

    public Boolean isBuyerAutoAllocate();

    public void setBuyerAutoAllocate(Boolean buyerAutoAllocate);

    public Boolean isSellerAutoAllocate();

    public void setSellerAutoAllocate(Boolean sellerAutoAllocate);

    public String getBuyerDefaultAccount();

    public void setBuyerDefaultAccount(String clearingAccount);

    public String getSellerDefaultAccount();

    public void setSellerDefaultAccount(String clearingAccount);

    /**
     * The no-name give-up flag uses get/set naming with an Is prefix, so bean tools see a property
     * named isNoNameGiveUp.
     */
    public void setIsNoNameGiveUp(Boolean isNoNameGiveUp);

    public Boolean getIsNoNameGiveUp();

    public void setSellerIntermediationLinkId(String sellerIntermediationLinkId);

    public String getSellerIntermediationLinkId();

    public void setBuyerIntermediationLinkId(String buyerIntermediationLinkId);

    public String getBuyerIntermediationLinkId();

    /**
     * SEF fees and their currencies are separate from the ordinary buyer and seller fees above, so
     * a deal can carry both kinds at once.
     */
    public void setBuyerSefFee(BigDecimal buyerSefFee);

    public BigDecimal getBuyerSefFee();

    public void setSellerSefFee(BigDecimal sellerSefFee);

    public BigDecimal getSellerSefFee();

    public void setBuyerSefFeeCurrency(Currency buyerSefFeeCurrency);

    public Currency getBuyerSefFeeCurrency();

    public void setSellerSefFeeCurrency(Currency sellerSefFeeCurrency);

    public Currency getSellerSefFeeCurrency();

    /**
     * The buyer and seller allocation collections hold AllocationTerms; nothing here checks their
     * amounts against the deal.
     */
    public void setBuyerAllocationTerms(Collection<AllocationTerms> buyerAllocationTerms);
    
    public Collection<AllocationTerms> getBuyerAllocationTerms();
    
    public void setSellerAllocationTerms(Collection<AllocationTerms> sellerAllocationTerms);
    
    public Collection<AllocationTerms> getSellerAllocationTerms();

}
