/*
 * Holds novation auto-affirm terms made of deal identifiers, the remaining party and transferee, a
 * transferee trader, two dates, an amount and a premium percentage. populate and toMessageAdapter
 * each let AutoAffirmTermsImpl handle the inherited fields first, then read or write every field
 * of this class under its string key. Both methods use the same keys in the same order. Dates
 * travel as strings, and the transferee trader travels as a nested messageable.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;

import java.math.BigDecimal;
import java.util.Date;

public class NovationRPAutoAffirmTermsImpl extends AutoAffirmTermsImpl
    implements NovationRPAutoAffirmTerms {

    /**
     * Message keys: both populate and toMessageAdapter use them, so a changed value must change
     * for every party exchanging this message.
     */
    private static final String DTCCDEALID = "DTCCDEALID";
    private static final String NEWDEALREFID = "NEWDEALREFID";
    private static final String REMAININGPARTYTWO = "REMAININGPARTYTWO";
    private static final String TRANSFEREE = "TRANSFEREE";
    /**
     * Same key text as the transferee trader key in NovationIAAutoAffirmTermsImpl.
     */
    private static final String TRANS_TRADER = "TRANS_TRADER";
    
    /**
     * These keys are static but not final; both methods read them at call time, so all instances
     * share whatever text they hold.
     */
    private static String TZERODEALID = "TZERODEALID";
    private static String MYEXISTINGDEALID = "MYEXISTINGDEALID";
    private static String NOVATIONDATE = "NOVATIONDATE";
    private static String NOVATIONTRADEDATE = "NOVATIONTRADEDATE";
    private static String NOVATIONAMOUNT = "NOVATIONAMOUNT";
    /**
     * This key text differs from the one NovationEEAutoAffirmTermsImpl uses for its premium
     * percent, so the two classes store that value under different keys.
     */
    private static String NOVATION_PREMIUM_PERCENT = "NOVATION_PREMIUM_PERCENT";
    
    private String tzeroDealId;
    private String myExistingDealId;
    private String dtccDealId;
    private String newDealRefId;
    private String remainingPartyTwo;
    private String transferee;
    private Trader transfereeTrader;
    private BigDecimal novationAmount;
    private Date novationDate;
    private Date novationTradeDate;
    private BigDecimal novationPremiumPercent;
    
    /**
     * The parent reads first, then each key is read into its field, overwriting anything set
     * before. The trader read is cast to Trader, so the reader must rebuild an object of that type
     * under TRANS_TRADER.
     */
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        tzeroDealId = ma.getString(TZERODEALID);
        myExistingDealId = ma.getString(MYEXISTINGDEALID);
        dtccDealId = ma.getString(DTCCDEALID);
        newDealRefId = ma.getString(NEWDEALREFID);
        remainingPartyTwo = ma.getString(REMAININGPARTYTWO);
        transferee = ma.getString(TRANSFEREE);
        transfereeTrader = (Trader) ma.getMessageable(TRANS_TRADER);
        novationDate = ma.getDateFromString(NOVATIONDATE);
        novationTradeDate = ma.getDateFromString(NOVATIONTRADEDATE);
        novationAmount = ma.getBigDecimal(NOVATIONAMOUNT);
        novationPremiumPercent = ma.getBigDecimal(NOVATION_PREMIUM_PERCENT);
    }

    /**
     * The parent writes first. The transferee trader is cast to APITraderImpl: null casts without
     * error, and any other Trader implementation throws ClassCastException.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setString(TZERODEALID, tzeroDealId);
        ma.setString(MYEXISTINGDEALID, myExistingDealId);
        ma.setString(DTCCDEALID, dtccDealId);
        ma.setString(NEWDEALREFID, newDealRefId);
        ma.setString(REMAININGPARTYTWO, remainingPartyTwo);
        ma.setString(TRANSFEREE, transferee);
        ma.setMessageable(TRANS_TRADER, (APITraderImpl) transfereeTrader);
        ma.setDateAsString(NOVATIONDATE, novationDate);
        ma.setDateAsString(NOVATIONTRADEDATE, novationTradeDate);
        ma.setBigDecimal(NOVATIONAMOUNT, novationAmount);
        ma.setBigDecimal(NOVATION_PREMIUM_PERCENT, novationPremiumPercent);
        
    }

    public String getTzeroDealId() {
        return tzeroDealId;
    }

    public void setTzeroDealId(String tzeroDealId) {
        this.tzeroDealId = tzeroDealId;
    }

    public String getMyExistingDealId() {
        return myExistingDealId;
    }

    public void setMyExistingDealId(String myExistingDealId) {
        this.myExistingDealId = myExistingDealId;
    }

    public String getNewDealRefId() {
        return newDealRefId;
    }

    public void setNewDealRefId(String newDealRefId) {
        this.newDealRefId = newDealRefId;
    }

    public String getRemainingPartyTwo() {
        return remainingPartyTwo;
    }

    public void setRemainingPartyTwo(String remainingPartyTwo) {
        this.remainingPartyTwo = remainingPartyTwo;
    }

    public String getTransferee() {
        return transferee;
    }

    public void setTransferee(String transferee) {
        this.transferee = transferee;
    }

    public Trader getTransfereeTrader() {
        return transfereeTrader;
    }

    public void setTransfereeTrader(Trader transfereeTrader) {
        this.transfereeTrader = transfereeTrader;
    }

    /**
     * The accessor name says MyDTCCDealId while the field and message key are dtccDealId and
     * DTCCDEALID; all refer to the same value.
     */
    public String getMyDTCCDealId() {
        return dtccDealId;
    }

    public void setMyDTCCDealId(String dtccDealId) {
        this.dtccDealId = dtccDealId;
    }

    public BigDecimal getNovationAmount() {
        return novationAmount;
    }

    public void setNovationAmount(BigDecimal novationAmount) {
        this.novationAmount = novationAmount;
    }

    public Date getNovationDate() {
        return novationDate;
    }

    public void setNovationDate(Date novationDate) {
        this.novationDate = novationDate;
    }

    public Date getNovationTradeDate() {
        return novationTradeDate;
    }

    public void setNovationTradeDate(Date novationTradeDate) {
        this.novationTradeDate = novationTradeDate;
    }

    public BigDecimal getNovationPremiumPercent() {
        return novationPremiumPercent;
    }

    public void setNovationPremiumPercent(BigDecimal novationPremiumPercent) {
        this.novationPremiumPercent = novationPremiumPercent;
    }
}
