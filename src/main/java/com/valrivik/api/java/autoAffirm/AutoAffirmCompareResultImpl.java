/*
 * Bundles one auto-affirm, the block it belongs to and the comparisons made for it, and moves them
 * to and from a keyed message through populate and toMessageAdapter, each nested object written as
 * a messageable under its own key.
 */
package com.valrivik.api.java.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.AutoAffirmCompare;
import com.valrivik.api.autoAffirm.AutoAffirmCompareResult;
import com.valrivik.api.autoAffirm.BlockAutoAffirm;

import java.util.ArrayList;
import java.util.Collection;

public class AutoAffirmCompareResultImpl implements AutoAffirmCompareResult, Messageable {

    private static final String BLOCK_AUTO_AFFIRM = "BLOCK_AUTO_AFFIRM";
    private static final String AUTO_AFFIRM = "AUTO_AFFIRM";
    private static final String COMPARISONS = "COMPARISONS";

    private AutoAffirm autoAffirm;
    /**
     * Starts as an empty list, so a freshly built result returns an empty collection rather than
     * null until a setter replaces it.
     */
    private Collection<AutoAffirmCompare> autoAffirmComparisons = new ArrayList<AutoAffirmCompare>();
    private BlockAutoAffirm blockAutoAffirm;

    public AutoAffirm getAutoAffirm() {
        return autoAffirm;
    }

    public void setAutoAffirm(AutoAffirm autoAffirm) {
        this.autoAffirm = autoAffirm;
    }

    public Collection<AutoAffirmCompare> getAutoAffirmComparisons() {
        return autoAffirmComparisons;
    }

    public void setAutoAffirmComparisons(Collection<AutoAffirmCompare> autoAffirmComparisons) {
        this.autoAffirmComparisons = autoAffirmComparisons;
    }

    public BlockAutoAffirm getBlockAutoAffirm() {
        return blockAutoAffirm;
    }

    public void setBlockAutoAffirm(BlockAutoAffirm blockAutoAffirm) {
        this.blockAutoAffirm = blockAutoAffirm;
    }

    public void populate(final MessageableReader ma) {
        blockAutoAffirm = (BlockAutoAffirm) ma.getMessageable(BLOCK_AUTO_AFFIRM);
        autoAffirm = (AutoAffirm) ma.getMessageable(AUTO_AFFIRM);
        autoAffirmComparisons = ma.getMessageableList(COMPARISONS);
        // When the reader yields null, an empty list of capacity 0 takes its place, so
        // getAutoAffirmComparisons stays non-null after populate.
        if (autoAffirmComparisons == null) {
            autoAffirmComparisons = new ArrayList<AutoAffirmCompare>(0);
        }
    }

    public void toMessageAdapter(final MessageableWriter ma) {
        // The casts require BlockAutoAffirmImpl and AutoAffirmImpl instances; any other
        // implementation of these interfaces throws ClassCastException, while null passes the
        // cast.
        ma.setMessageable(BLOCK_AUTO_AFFIRM, (BlockAutoAffirmImpl) blockAutoAffirm);
        ma.setMessageable(AUTO_AFFIRM, (AutoAffirmImpl) autoAffirm);
        ma.setMessageableList(COMPARISONS, autoAffirmComparisons);
    }
}
