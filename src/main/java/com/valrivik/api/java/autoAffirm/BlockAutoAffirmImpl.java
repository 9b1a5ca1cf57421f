/*
 * Holds a block-level auto-affirm: its id, state, shared terms and the collection of leg records.
 * populate and toMessageAdapter move these four values to and from a keyed message using the four
 * keys below.
 */
package com.valrivik.api.java.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.autoAffirm.BlockAutoAffirm;
import com.valrivik.api.java.terms.autoAffirm.AutoAffirmTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.shared.enumtype.AutoAffirmState;

import java.util.ArrayList;
import java.util.Collection;

public class BlockAutoAffirmImpl implements BlockAutoAffirm, Messageable {

    private static final String AUTOAFFIRMTERMS = "AUTOAFFIRMTERMS";
    private static final String ID = "ID";
    private static final String AUTOAFFIRMATIONSTATE = "AUTOAFFIRMATIONSTATE";
    private static final String AUTOAFFIRMLEGS = "AUTOAFFIRMLEGS";

    private AutoAffirmTerms blockAutoAffirmTerms;
    private String id;
    private AutoAffirmState autoAffirmationState;
    /**
     * Starts empty so a fresh instance never returns null, but populate replaces it with whatever
     * the reader returns, with no fallback.
     */
    private Collection autoAffirmLegs = new ArrayList();

    /**
     * All four fields are overwritten from the reader, so values set before the call are lost.
     */
    public void populate(MessageableReader ma) {
        id = ma.getString(ID);
        autoAffirmationState = ma.getLabeledEnum(AUTOAFFIRMATIONSTATE, AutoAffirmState.class);
        blockAutoAffirmTerms = (AutoAffirmTerms) ma.getMessageable(AUTOAFFIRMTERMS);
        // Unlike AutoAffirmImpl's validation errors, the legs list gets no empty-list fallback, so
        // whatever the reader yields is kept.
        autoAffirmLegs = ma.getMessageableList(AUTOAFFIRMLEGS);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(ID, id);
        ma.setLabeledEnum(AUTOAFFIRMATIONSTATE, autoAffirmationState);
        // The cast requires an AutoAffirmTermsImpl; any other AutoAffirmTerms implementation
        // throws ClassCastException here, while null passes the cast.
        ma.setMessageable(AUTOAFFIRMTERMS, (AutoAffirmTermsImpl) blockAutoAffirmTerms);
        ma.setMessageableList(AUTOAFFIRMLEGS, autoAffirmLegs);
    }

    public AutoAffirmTerms getBlockAutoAffirmTerms() {
        return blockAutoAffirmTerms;
    }

    public void setBlockAutoAffirmTerms(AutoAffirmTerms blockAutoAffirmTerms) {
        this.blockAutoAffirmTerms = blockAutoAffirmTerms;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AutoAffirmState getAutoAffirmationState() {
        return autoAffirmationState;
    }

    public void setAutoAffirmationState(AutoAffirmState autoAffirmationState) {
        this.autoAffirmationState = autoAffirmationState;
    }

    public Collection getAutoAffirmLegs() {
        return autoAffirmLegs;
    }

    public void setAutoAffirmLegs(Collection autoAffirmLegs) {
        this.autoAffirmLegs = autoAffirmLegs;
    }
}
