package com.valrivik.api.autoAffirm;

import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.shared.enumtype.AutoAffirmState;

import java.util.Collection;

/**
 * The BlockAutoAffirm object contains the block AutoAffirmTerms and the collection of submitted AutoAffirms.
 *
 */
public interface BlockAutoAffirm
{
    /**
     * Get the block auto affirm terms. 
     *
     * @return the BlockAutoAffirmTerms object.
     */
     AutoAffirmTerms getBlockAutoAffirmTerms();

    /**
     * Gets the id of the BlockAutoAffirm object.
     *
     * @return the ID of the BlockAutoAffirm object.
     */
    String getId();

    /**
     * Get the state of the blockautoaffirmation.
     * @return the state of the blockautoaffirmation.
     */
    AutoAffirmState getAutoAffirmationState();

    /**
     * Get the collection of AutoAffirms.
     * @return the collection of AutoAffirms.
     */
    Collection getAutoAffirmLegs();
}
