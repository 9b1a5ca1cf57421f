/*
 * Holds novation auto-affirm terms made of a transferee trader and a nested NovationTerms, on top
 * of what AutoAffirmTermsImpl carries. Both go into and out of the message as nested messageables
 * under two keys, after the parent has handled its own fields.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.terms.NovationTermsImpl;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;

public class NovationIAAutoAffirmTermsImpl extends AutoAffirmTermsImpl
        implements NovationIAAutoAffirmTerms {
    private static final String NOVATION_TERMS = "NOVATION_TERMS";
    private static final String TRANS_TRADER = "TRANS_TRADER";

    private NovationTerms novationTerms;
    private Trader transfereeTrader;

    public NovationTerms getNovationTerms() {
        return novationTerms;
    }

    public void setNovationTerms(NovationTerms novationTerms) {
        this.novationTerms = novationTerms;
    }

    /**
     * Reads the same two keys that toMessageAdapter writes. The results are cast to Trader and
     * NovationTerms, so the reader must rebuild objects of those types.
     */
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        transfereeTrader = (Trader) ma.getMessageable(TRANS_TRADER);
        novationTerms = (NovationTerms) ma.getMessageable(NOVATION_TERMS);
    }

    public Trader getTransfereeTrader() {
        return transfereeTrader;
    }

    public void setTransfereeTrader(Trader transfereeTrader) {
        this.transfereeTrader = transfereeTrader;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        // Casts to the concrete classes before writing; a null field casts without error, but any
        // other implementation throws ClassCastException.
        ma.setMessageable(TRANS_TRADER, (APITraderImpl)transfereeTrader);
        ma.setMessageable(NOVATION_TERMS, (NovationTermsImpl) novationTerms);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        result.append("\nNovationIAAutoAffirmTerms:\n");

        result.append("transferee: ");
        result.append(transfereeTrader);

        result.append("\nnovation terms: ");
        result.append(novationTerms);

        return result.toString();
    }
}
