/*
 * Carries a new deal arrangement transaction: a collection of allocation funds, a clearing house
 * trader, a DCM trader and a cleared trade type, added to the fields inherited from
 * TransactionImpl. toMessageAdapter writes these under fixed string keys after the superclass has
 * written its own fields. populate reads the same keys back, so the two methods must keep their
 * key constants and value kinds in step. toString reports the two traders and the trade type but
 * not the allocation funds.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.shared.enumtype.ClearedTradeTypeEnum;

import java.util.Collection;

/**
 * Implementation class for NewDealArrangement interface.<BR>
 */
public class APINewDealArrangementImpl extends TransactionImpl implements NewDealArrangement {

    /**
     * Message keys: populate only finds a value that toMessageAdapter wrote if both sides use the
     * same constant, so changing one of these strings stops messages already written from reading
     * back.
     */
    private final static String ALLOCATIONFUNDS = "ALLOCATIONFUNDS";
    private final static String CLEARINGHOUSETRADER = "clearingHouseTrader";
    private final static String DCMTRADER = "dcmTrader";
    private final static String CLEAREDTRADETYPE = "clearedTradeType";

    /**
     * Raw collection held by reference: the getter returns, and the setter stores, the very object
     * passed, so a caller that changes it changes this transaction's allocations.
     */
    private Collection allocationFunds;
    /**
     * Stored as APITraderImpl while the getter exposes it as Trader, which is why populate has to
     * cast what the reader returns.
     */
    private APITraderImpl clearingHouseTrader;
    private APITraderImpl dcmTrader;
    private ClearedTradeTypeEnum clearedTradeType;

    /**
     * @return the clearing house trader
     */
    public Trader getClearingHouseTrader() {
        return clearingHouseTrader;
    }

    /**
     * Sets the clearing house trader.
     * @param clearingHouseTrader
     */
    public void setClearingHouseTrader(APITraderImpl clearingHouseTrader) {
        this.clearingHouseTrader = clearingHouseTrader;
    }

    /**
     * @return the DcmTrader
     */
    public Trader getDcmTrader() {
        return dcmTrader;
    }

    /**
     * Sets the DcmTrader
     * @param dcmTrader
     */
    public void setDcmTrader(APITraderImpl dcmTrader) {
        this.dcmTrader = dcmTrader;
    }

    /**
     * @return the FundInfo objects constituting the block's allocations
     */
    public Collection getAllocationFunds() {
        return allocationFunds;
    }

    /**
     * @param funds -
     *            List of FundInfo
     */
    public void setAllocationFunds(Collection funds) {
        allocationFunds = funds;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
     */
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setMessageableList(ALLOCATIONFUNDS, allocationFunds);
        ma.setMessageable(CLEARINGHOUSETRADER, clearingHouseTrader);
        ma.setMessageable(DCMTRADER, dcmTrader);
        ma.setLabeledEnum(CLEAREDTRADETYPE,clearedTradeType);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
     */
    public void populate(MessageableReader ma) {
        super.populate(ma);
        setAllocationFunds(ma.getMessageableList(ALLOCATIONFUNDS));
        // The cast throws ClassCastException if the message holds some other Messageable under
        // this key.
        setClearingHouseTrader((APITraderImpl) ma.getMessageable(CLEARINGHOUSETRADER));
        setDcmTrader((APITraderImpl) ma.getMessageable(DCMTRADER));
        setClearedTradeType(ma.getLabeledEnum(CLEAREDTRADETYPE,ClearedTradeTypeEnum.class));
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        result.append("\nClearingHouse Trader: ");
        result.append(getClearingHouseTrader());
        result.append("\nDCM Trader: ");
        result.append(getDcmTrader());
        result.append("\nCleared Trade Type: ");
        result.append(getClearedTradeType());
        return result.toString();
    }

    public void setClearedTradeType(ClearedTradeTypeEnum clearedTradeType) {
        this.clearedTradeType = clearedTradeType;
    }

    public ClearedTradeTypeEnum getClearedTradeType() {
        return clearedTradeType;
    }

}
