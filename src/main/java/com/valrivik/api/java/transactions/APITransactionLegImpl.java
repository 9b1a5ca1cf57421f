/*
 * One leg of a transaction, made of a transaction ID, a deal ID, an amount and an original amount,
 * that can travel as a Messageable. Amounts set through the setters are passed through
 * BigDecimalHelper.toScaledValue with scale 8. Populate assigns the amount fields directly, so it
 * does not apply that scaling. Subclasses extend both message methods by calling these first.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.TransactionLeg;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;

public class APITransactionLegImpl implements TransactionLeg,
        Messageable {

    /**
     * Protected so subclasses can see these keys. Subclass keys must not reuse these strings, or a
     * subclass value would overwrite a base value in the same message.
     */
    protected static final String TRANSACTION_ID = "TRANSACTION_ID";
    protected static final String DEAL_ID = "DEAL_ID";
    protected static final String AMOUNT = "AMOUNT";
    protected static final String ORIGINAL_AMOUNT = "ORIGINAL_AMOUNT";

    protected String transactionId;
    protected String dealId;
    protected BigDecimal amount;
    protected BigDecimal originalAmount;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setAmount(BigDecimal amount) {
        // Amount and original amount both go through BigDecimalHelper.toScaledValue with scale 8,
        // the same scale used for the termination amount.
        this.amount = BigDecimalHelper.toScaledValue(amount, 8);
    }
    
    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = BigDecimalHelper.toScaledValue(originalAmount, 8);
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDealId() {
        return dealId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(TRANSACTION_ID, transactionId);
        ma.setString(DEAL_ID, dealId);
        ma.setBigDecimal(ORIGINAL_AMOUNT, originalAmount);
        ma.setBigDecimal(AMOUNT, amount);
    }

    public void populate(MessageableReader ma) {
        transactionId = ma.getString(TRANSACTION_ID);
        dealId = ma.getString(DEAL_ID);
        // Read straight into the fields, bypassing the scale-8 setters.
        originalAmount = ma.getBigDecimal(ORIGINAL_AMOUNT);
        amount = ma.getBigDecimal(AMOUNT);
    }
}
