/*
 * Response message carrying a CDS deal together with its transaction and an action marker that
 * tells whether the deal is an insert or an update. setDeal must receive both objects in one call.
 * The action is set separately through one of two setters.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.APICDSDealImpl;
import com.valrivik.api.java.transactions.TransactionImpl;

public class APIDealMessage extends APIResponseMessage
{
    private static final String DEAL = "Deal";
    private static final String TXN = "Txn";

    private static final String ACTION = "action";
    private static final String INSERT = "insert";
    private static final String UPDATE = "update";

    public APIDealMessage()
    {
    }



    public final void setDeal(APICDSDealImpl apiDeal, TransactionImpl txn) {

        super.setMessageable(DEAL, apiDeal);
        super.setMessageable(TXN, txn);
    }

    public final APICDSDealImpl getDeal() {

        return (APICDSDealImpl)super.getMessageable(DEAL);
    }

    /**
     * Returns the transaction that setDeal stored beside the deal.
     */
    public final TransactionImpl getTradeAttachment() {

        return (TransactionImpl)super.getMessageable(TXN);
    }

    public final void setActionInsert() {
        super.setString(ACTION, INSERT);
    }


    public final void setActionUpdate() {
        super.setString(ACTION, UPDATE);
    }

    /**
     * With no action set, both checks return false. They can never both be true, because each
     * compares the one ACTION string with a different constant.
     */
    public final boolean isInsert() {
        String tmp = super.getString(ACTION);
        return (tmp != null && tmp.equals(INSERT));
    }

    public final boolean isUpdate() {
        String tmp = super.getString(ACTION);
        return (tmp != null && tmp.equals(UPDATE));
    }

}
