/*
 * Bond deal terms that add bond fields to the generic deal terms by forwarding each bond getter
 * and setter to one of two nested objects. bondDetails holds instrument data such as ISIN, CUSIP,
 * coupon, maturity and ticker, and bondDeal holds trade values such as settlement date, prices,
 * accrued interest, net money, yield and number of bonds. Serialization writes the inherited deal
 * terms first and then each nested object as a whole under its own key. populate reads them back
 * in the same order and replaces both nested objects. The text form appends the bond trade values
 * and then the details' own text after the inherited output.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.APIBondDealImpl;
import com.valrivik.api.java.APIBondDetailsImpl;
import com.valrivik.api.terms.BondTerms;
import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.CouponTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public class BondTermsImpl extends DealTermsImpl implements BondTerms {

    /**
     * Fixed Java serialization version; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 4143072711434876810L;

    /**
     * Message keys for the two nested objects; toMessageAdapter and populate must use the same key
     * for each, or a written object is not found on reading.
     */
    public static final String BOND_DETAILS = "BONDDETAILS";
    public static final String BOND_DEAL = "BONDDEAL";

    /**
     * Both nested objects are created at construction so the getters and setters work before any
     * populate; populate swaps them for the instances read from a message.
     */
    protected APIBondDetailsImpl bondDetails = new APIBondDetailsImpl();
    protected APIBondDealImpl bondDeal = new APIBondDealImpl();

    /**
     * Settlement date has no field of its own: it is stored as bondDeal's effective date, so both
     * names read and write the same value.
     */
    public Date getSettlementDate() {
        return bondDeal.getEffectiveDate();
    }

    public void setSettlementDate(Date settlementDate) {
        bondDeal.setEffectiveDate(settlementDate);
    }

    public String getISIN() {
        return bondDetails.getISIN();
    }

    public void setISIN(String isin) {
        bondDetails.setISIN(isin);
    }

    public String getCUSIP() {
        return bondDetails.getCUSIP();
    }

    public void setCUSIP(String cusip) {
        bondDetails.setCUSIP(cusip);
    }

    public BigDecimal getCoupon() {
        return bondDetails.getCoupon();
    }

    public void setCoupon(BigDecimal coupon) {
        bondDetails.setCoupon(coupon);
    }

    public CouponTypeEnum getCouponType() {
        return bondDetails.getCouponType();
    }

    public void setCouponType(CouponTypeEnum couponType) {
        bondDetails.setCouponType(couponType);
    }

    public BondTypeEnum getBondType() {
        return bondDetails.getBondType();
    }

    public void setBondType(BondTypeEnum bondType) {
        bondDetails.setBondType(bondType);
    }

    public String getBondSubType() {
        return bondDetails.getBondSubType();
    }

    public void setBondSubType(String bondSubType) {
        bondDetails.setBondSubType(bondSubType);
    }

    public Date getMaturity() {
        return bondDetails.getMaturity();
    }

    public void setMaturity(Date maturity) {
        bondDetails.setMaturity(maturity);
    }

    public Date getFirstCallDate() {
        return bondDetails.getFirstCallDate();
    }

    public void setFirstCallDate(Date firstCallDate) {
        bondDetails.setFirstCallDate(firstCallDate);
    }

    public String getTicker() {
        return bondDetails.getTicker();
    }

    public void setTicker(String ticker) {
        bondDetails.setTicker(ticker);
    }

    public BigDecimal getBasePrice() {
        return bondDeal.getBasePrice();
    }

    public void setBasePrice(BigDecimal basePrice) {
        bondDeal.setBasePrice(basePrice);
    }

    public BigDecimal getAggressorPrice() {
        return bondDeal.getAggressorPrice();
    }

    public void setAggressorPrice(BigDecimal aggressorPrice) {
        bondDeal.setAggressorPrice(aggressorPrice);
    }

    public BigDecimal getAccruedInterest() {
        return bondDeal.getAccruedInterest();
    }

    public void setAccruedInterest(BigDecimal accruedInterest) {
        bondDeal.setAccruedInterest(accruedInterest);
    }

    public BigDecimal getNetMoney() {
        return bondDeal.getNetMoney();
    }

    public void setNetMoney(BigDecimal netMoney) {
        bondDeal.setNetMoney(netMoney);
    }

    public BigDecimal getYield() {
        return bondDeal.getYield();
    }

    public void setYield(BigDecimal yield) {
        bondDeal.setYield(yield);
    }

    public BigDecimal getNumberOfBonds() {
        return bondDeal.getNumberOfBonds();
    }

    public String getInstrumentIdentifier() {
        return bondDetails.getInstrumentIdentifier();
    }

    public void setInstrumentIdentifier(String instrumentIdentifier) {
        bondDetails.setInstrumentIdentifier(instrumentIdentifier);
    }

    public void setNumberOfBonds(BigDecimal numberOfBonds) {
        bondDeal.setNumberOfBonds(numberOfBonds);
    }

    public Boolean getPrimario() {
        return bondDetails.getPrimario();
    }

    public void setPrimario(Boolean primario) {
        bondDetails.setPrimario(primario);
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // Inherited fields are written before the bond objects, and populate reads them in the
        // same order.
        super.toMessageAdapter(ma);
        ma.setMessageable(BOND_DETAILS, bondDetails);
        ma.setMessageable(BOND_DEAL, bondDeal);
    }

    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        // The casts require the reader to hold the implementation classes under these keys, since
        // any other non-null Messageable type throws ClassCastException. The instances built at
        // construction are replaced outright, not merged with the read values.
        bondDetails = (APIBondDetailsImpl) ma.getMessageable(BOND_DETAILS);
        bondDeal = (APIBondDealImpl) ma.getMessageable(BOND_DEAL);
    }

    @Override
    public String toString() {
        // toString() and toString(false) give identical output.
        return toString(false);
    }

    public String toString(boolean spreadAdjusted) {
        // Starts from the inherited text so the bond sections follow the generic deal output; a
        // null value prints as the word null, because StringBuffer.append(Object) does so.
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("\nBond Terms:\n");
        sb.append("----------------\n");
        sb.append("Settlement Date: ").append(getSettlementDate());
        sb.append("\nBase Price: ");
        sb.append(getBasePrice());
        sb.append("\nAggressor Price: ");
        sb.append(getAggressorPrice());
        sb.append("\nAccrued Interest: ");
        sb.append(getAccruedInterest());
        sb.append("\nNet Money: ");
        sb.append(getNetMoney());
        sb.append("\nYield: ");
        sb.append(getYield());
        sb.append("\nNumber of Bonds: ");
        sb.append(getNumberOfBonds());
        sb.append("\nBond Details:\n");
        sb.append("----------------\n");
        // The details section comes from bondDetails' own formatting with false passed in, so its
        // layout is set there rather than here.
        sb.append(bondDetails.toString(false));
        return sb.toString();
    }
}
