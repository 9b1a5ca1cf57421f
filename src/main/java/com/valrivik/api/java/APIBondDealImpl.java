/*
 * Carries the pricing figures and bond details of a bond deal on top of APIDealImpl and moves them
 * to and from a message adapter. populate and toMessageAdapter call the parent first and then
 * handle the same nine keys in the same order. Bond details are created lazily by getBondDetails,
 * so writing a deal or printing it with toString(boolean) leaves an empty APIBondDetailsImpl
 * attached if none was set. None of the fields are amendable.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.BondDeal;
import com.valrivik.api.businessObjects.BondDetails;
import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.DealTypeEnum;

import java.math.BigDecimal;

public class APIBondDealImpl extends APIDealImpl implements BondDeal, Messageable {

	@SuppressWarnings("unused")
	private static final long serialVersionUID = -375684866711640389L;
	private final static String SPREAD = "SPREAD";
    private final static String BASEPRICE =  "BASEPRICE";
    private final static String AGGRESSORPRICE = "AGGRESSORPRICE";
    private final static String ACCRUEDINTEREST = "ACCRUEDINTEREST";
    private final static String NETMONEY = "NETMONEY";
    private final static String HEDGESTRATEGYID = "HEDGESTRATEGYID";
    private final static String BONDDETAILS = "BONDDETAILS";
    private final static String YIELD = "YIELD";
    private final static String NUMBER_OF_BONDS = "NUMBER_OF_BONDS";

    private BigDecimal spread;
    private BigDecimal basePrice;
    private BigDecimal aggressorPrice;
    private BigDecimal accruedInterest;
    private BigDecimal netMoney;
    /**
     * Stays null until set or until getBondDetails is first called, which then creates an empty
     * APIBondDetailsImpl.
     */
    private BondDetails bondDetails;
    private BigDecimal yield;
    private BigDecimal numberOfBonds;
    private Integer hedgeStrategyId;

   

    public BigDecimal getNetMoney() {
        return netMoney;
    }

    public void setNetMoney(BigDecimal netMoney) {
        this.netMoney = netMoney;
    }

    public BigDecimal getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public BigDecimal getAggressorPrice() {
        return aggressorPrice;
    }

    public void setAggressorPrice(BigDecimal aggressorPrice) {
        this.aggressorPrice = aggressorPrice;
    }

    public BigDecimal getSpread() {
        return this.spread;
    }

    /**
     * Whatever value is passed is stored as the spread.
     */
    public void setSpread(BigDecimal couponRate) {
        this.spread = couponRate;
    }

    public BigDecimal getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public BondDetails getBondDetails() {
        // Lazy creation means this getter never returns null, but it changes the deal's state on
        // first call.
        if (bondDetails == null) {
            bondDetails = new APIBondDetailsImpl();
        }
        return bondDetails;
    }

    public void setBondDetails(BondDetails bondDetails) {
        this.bondDetails = bondDetails;
    }
    
    public BondTypeEnum getBondType() {
        // Reads the field directly, so it returns null when no details exist instead of creating
        // them as getBondDetails would.
        return bondDetails==null ? null : bondDetails.getBondType();
    }
    
    public Integer getHedgeStrategyId() {
        return hedgeStrategyId;
    }
    
    public void setHedgeStrategyId(Integer hedgeStrategyId) {
        this.hedgeStrategyId = hedgeStrategyId;
    }

    public BigDecimal getYield() {
        return yield;
    }
    
    public void setYield(BigDecimal yield) {
        this.yield = yield;
    }

    public BigDecimal getNumberOfBonds() {
        return numberOfBonds;
    }

    public void setNumberOfBonds(BigDecimal numberOfBonds) {
        this.numberOfBonds = numberOfBonds;
    }

    /**
     * populate the object from an XML adapter.
     *
     * @param ma XML Adapter
     */
    public void populate(MessageableReader ma) {
        // Parent fields are read first, mirroring toMessageAdapter.
        super.populate(ma);
        this.setSpread(ma.getBigDecimal(SPREAD));
        this.setBasePrice(ma.getBigDecimal(BASEPRICE));
        this.setAggressorPrice(ma.getBigDecimal(AGGRESSORPRICE));
        this.setAccruedInterest(ma.getBigDecimal(ACCRUEDINTEREST));
        this.setNetMoney(ma.getBigDecimal(NETMONEY));
        this.setHedgeStrategyId(ma.getInteger(HEDGESTRATEGYID));
        // The stored object is cast to BondDetails, so a value of another type throws a
        // ClassCastException; a null result leaves bondDetails null until getBondDetails is
        // called.
        this.setBondDetails((BondDetails) ma.getSerializable(BONDDETAILS));
        this.setYield(ma.getBigDecimal(YIELD));
        this.setNumberOfBonds(ma.getBigDecimal(NUMBER_OF_BONDS));
    }

    /**
     * send object to XML adapter
     *
     * @param ma XML Adapter
     */
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setBigDecimal(SPREAD, this.getSpread());
        ma.setBigDecimal(BASEPRICE, this.getBasePrice());
        ma.setBigDecimal(AGGRESSORPRICE, this.getAggressorPrice());
        ma.setBigDecimal(ACCRUEDINTEREST, this.getAccruedInterest());
        ma.setBigDecimal(NETMONEY, this.getNetMoney());
        ma.setInteger(HEDGESTRATEGYID, this.getHedgeStrategyId());
        // Goes through getBondDetails, so a deal without details gets an empty one created and
        // written rather than a null.
        ma.setSerializable(BONDDETAILS, this.getBondDetails());
        // Fields are used directly here and below; they hold the same values the getters would
        // return.
        ma.setBigDecimal(YIELD, yield);
        ma.setBigDecimal(NUMBER_OF_BONDS, numberOfBonds);

        
    }


    /**
     * Returns a string representation of the object.
     */

    public String toString() {
        // Uses the fields directly, so a missing bondDetails prints as null and nothing is
        // created.
        final StringBuffer sb = new StringBuffer();
        sb.append("APIBondDealImpl");
        sb.append("{spread=").append(spread);
        sb.append(", basePrice=").append(basePrice);
        sb.append(", aggressorPrice=").append(aggressorPrice);
        sb.append(", accruedInterest=").append(accruedInterest);
        sb.append(", netMoney=").append(netMoney);
        sb.append(", bondDetails=").append(bondDetails);
        sb.append(", yield=").append(yield);
        sb.append(", numberOfBonds=").append(numberOfBonds);
        sb.append(", hedgeStrategyId=").append(hedgeStrategyId);
        sb.append('}');
        return sb.toString();
    }

    public String toString(boolean useHeader) {
        // Starts from the parent's toString and appends the bond figures to it.
        StringBuffer result = new StringBuffer(super.toString());
        if(useHeader)
            result.append("\nRef Bond Details: \n");
        
        result.append("---------------\n");
        // Spread is left out when null, while base price, aggressor price, accrued interest and
        // net money are always printed, as "null" when unset.
        if (getSpread() != null){
        	result.append("\nPrice (Spread): ");
            result.append(getSpread());            
        }
        result.append("\nBase Price: ");
        result.append(getBasePrice());
        result.append("\nAggressor Price: ");
        result.append(getAggressorPrice());
        result.append("\nAccrued Interest: ");
        result.append(getAccruedInterest());
        result.append("\nNet Money: ");
        result.append(getNetMoney());
        if (getHedgeStrategyId() != null) {
            result.append("\nHedge Strategy ID:");
            result.append(getHedgeStrategyId());
        }
        result.append( "\n numberOfBonds:" ).append(numberOfBonds);
        // getBondDetails creates empty details if none were set, so this call can change the deal
        // while printing it.
        if(getBondDetails() != null) {
            result.append(getBondDetails().toString());
        }
        return result.toString();

    }


    private final static String[] amendableFields = { };

    /**
     * Returns only this class's empty list and does not add names from APIDealImpl, unlike the ABS
     * deal, which appends to its parent's list.
     */
    public String[] getAmendableFieldNames() {
        return amendableFields;
    }

    @Override
    public DealTypeEnum getDealType() {
        // Fixed to BOND regardless of field values or the bond type in the details.
        return DealTypeEnum.BOND;
    }
}
