/*
 * Extends the bond terms with a second, hedge bond, whose static details and execution figures
 * live in two helper objects created by the constructor. Every hedge getter and setter forwards to
 * one of these helpers, so the values exist only there and not in fields of this class. Messages
 * carry the helpers as two nested messageables, and populate replaces both helpers with the
 * objects read back. The spread accessors use the inherited bondDeal instead, and toString appends
 * a hedge section to the superclass text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.APIBondDealImpl;
import com.valrivik.api.java.APIBondDetailsImpl;
import com.valrivik.api.terms.BondHedgeTerms;
import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.CouponTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extended bond terms including details and deal for the hedge bond. 
 */
public class BondHedgeTermsImpl extends BondTermsImpl implements BondHedgeTerms {

    private static final long serialVersionUID = 4143072711434876810L;
    public static final String HEDGE_BOND_DETAILS = "HEDGEBONDDETAILS";
    //The bond deal here is that which contains the details of the execution of this bond 
    public static final String HEDGE_BOND_DEAL = "HEDGEBONDDEAL";  
    
    /**
     * Holds the hedge bond's static data: identifiers, coupon and coupon type, bond type and
     * sub-type, maturity, first call date and ticker.
     */
    private APIBondDetailsImpl hedgeBondDetails;
    /**
     * Holds the hedge bond's execution figures: the effective date used as settlement date, the
     * amount, prices, accrued interest, net money, yield and number of bonds.
     */
    private APIBondDealImpl hedgeBondDeal;

    /**
     * Constructor for a new blank instance.
     */
    public BondHedgeTermsImpl() {
        // Both helpers are created up front so the hedge accessors work on a new instance without
        // a null check.
        hedgeBondDetails = new APIBondDetailsImpl();
        hedgeBondDeal = new APIBondDealImpl();
    }

    public Date getHedgeSettlementDate() {
        // The hedge settlement date is stored as the hedge deal's effective date; there is no
        // separate settlement field.
        return hedgeBondDeal.getEffectiveDate();
    }

    public void setHedgeSettlementDate(Date settlementDate) {
        hedgeBondDeal.setEffectiveDate(settlementDate);
    }

    public String getHedgeISIN() {
        return hedgeBondDetails.getISIN();
    }

    public void setHedgeISIN(String isin) {
        hedgeBondDetails.setISIN(isin);
    }

    public String getHedgeCUSIP() {
        return hedgeBondDetails.getCUSIP();
    }

    public void setHedgeCUSIP(String cusip) {
        hedgeBondDetails.setCUSIP(cusip);
    }    

    public BigDecimal getHedgeCoupon() {
        return hedgeBondDetails.getCoupon();
    }

    public void setHedgeCoupon(BigDecimal coupon) {
        hedgeBondDetails.setCoupon(coupon);
    }
  
    public CouponTypeEnum getHedgeCouponType() {
        return hedgeBondDetails.getCouponType();
    }

    public void setHedgeCouponType(CouponTypeEnum couponType) {
        hedgeBondDetails.setCouponType(couponType);
    }
    
    public BondTypeEnum getHedgeBondType() {
        return hedgeBondDetails.getBondType();
    }

    public void setHedgeBondType(BondTypeEnum bondType) {
        hedgeBondDetails.setBondType(bondType);
    }

    public Date getHedgeMaturity() {
        return hedgeBondDetails.getMaturity();
    }

    public void setHedgeMaturity(Date maturity) {
        hedgeBondDetails.setMaturity(maturity);
    }
    
    public Date getHedgeFirstCallDate() {
        return hedgeBondDetails.getFirstCallDate();
    }

    public void setHedgeFirstCallDate(Date firstCallDate) {
        hedgeBondDetails.setFirstCallDate(firstCallDate);
    }
    
    public String getHedgeTicker() {
        return hedgeBondDetails.getTicker();
    }

    public void setHedgeTicker(String ticker) {
        hedgeBondDetails.setTicker(ticker);
    }

    /**
     * Get the bond price, as a trade spread.
     * 
     * @return the price.
     */
    public BigDecimal getSpread() {
        // Reads the spread from the inherited bondDeal, not from hedgeBondDeal.
        return bondDeal.getSpread();
    }
    
    /**
     * Set the bond price, as a trade spread.
     * 
     * @param spread the price.
     */
    public void setSpread(BigDecimal spread) {
        bondDeal.setSpread(spread);
    }
    
    // Deal
    
    public BigDecimal getHedgeAmount() {
        return hedgeBondDeal.getAmount();
    }

    public void setHedgeAmount(BigDecimal amount) {
        hedgeBondDeal.setAmount(amount);
    }
    
    public BigDecimal getHedgeBasePrice() {
        return hedgeBondDeal.getBasePrice();
    }

    public void setHedgeBasePrice(BigDecimal basePrice) {
        hedgeBondDeal.setBasePrice(basePrice);
    }
  
    public BigDecimal getHedgeAggressorPrice() {
        return hedgeBondDeal.getAggressorPrice();
    }

    public void setHedgeAggressorPrice(BigDecimal aggressorPrice) {
        hedgeBondDeal.setAggressorPrice(aggressorPrice);
    }
    
    public BigDecimal getHedgeAccruedInterest() {
        return hedgeBondDeal.getAccruedInterest();
    }

    public void setHedgeAccruedInterest(BigDecimal accruedInterest) {
        hedgeBondDeal.setAccruedInterest(accruedInterest);
    }

    public BigDecimal getHedgeNetMoney() {
        return hedgeBondDeal.getNetMoney();
    }

    public void setHedgeNetMoney(BigDecimal netMoney) {
        hedgeBondDeal.setNetMoney(netMoney);
    }
    
    public BigDecimal getHedgeYield() {
        return hedgeBondDeal.getYield();
    }

    public void setHedgeYield(BigDecimal yield) {
        hedgeBondDeal.setYield(yield);
    }
    
    public BigDecimal getHedgeNumberOfBonds() {
        return hedgeBondDeal.getNumberOfBonds();
    }

    public void setHedgeNumberOfBonds(BigDecimal numberOfBonds) {
        hedgeBondDeal.setNumberOfBonds(numberOfBonds);
    }

    @Override
    public String getHedgeBondSubType() {
        return hedgeBondDetails.getBondSubType();
    }

    @Override
    public void setHedgeBondSubType(String bondSubType) {
        hedgeBondDetails.setBondSubType(bondSubType);
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        // Each helper is written as a nested messageable under its own key, which is what lets
        // populate rebuild it with getMessageable.
        ma.setMessageable(HEDGE_BOND_DETAILS, hedgeBondDetails);
        ma.setMessageable(HEDGE_BOND_DEAL, hedgeBondDeal);
    }
    
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        // The helpers become whatever the reader returns, and the objects the constructor made are
        // dropped. The casts throw ClassCastException if a key holds a different Messageable type.
        this.hedgeBondDetails = (APIBondDetailsImpl) ma.getMessageable(HEDGE_BOND_DETAILS);
        this.hedgeBondDeal = (APIBondDealImpl) ma.getMessageable(HEDGE_BOND_DEAL);
    }

    public String toString() {
        // Passes true to the superclass toString and false to the details' toString. The hedge
        // values print under the Ref Bond Terms and Ref Bond Details headings, and the hedge
        // yield, amount and number of bonds are not printed.
        StringBuffer sb = new StringBuffer(super.toString(true));
        sb.append("\nPrice (Spread): ").append(getSpread());
        sb.append("\nRef Bond Terms:\n");
        sb.append("----------------\n");
        sb.append("Settlement Date: ").append(getHedgeSettlementDate());
        sb.append("\nBase Price: ");
        sb.append(getHedgeBasePrice());
        sb.append("\nAggressor Price: ");
        sb.append(getHedgeAggressorPrice());
        sb.append("\nAccrued Interest: ");
        sb.append(getHedgeAccruedInterest());
        sb.append("\nNet Money: ");
        sb.append(getHedgeNetMoney());
        sb.append("\nRef Bond Details:\n");
        sb.append("----------------\n");
        sb.append(hedgeBondDetails.toString(false));
        return sb.toString();
    }

}
