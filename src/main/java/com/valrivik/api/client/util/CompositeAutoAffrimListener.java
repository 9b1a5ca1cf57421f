/*
 * Relays each of the three auto-affirm callbacks to every listener in the configured list, in list
 * order, passing the same arguments on.
 */
package com.valrivik.api.client.util;

import com.valrivik.api.AutoAffirmListener;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.CompareScoresEvent;

import java.util.List;

/**
 * Composite listener to help delegate to the provided listeners
 */
public class CompositeAutoAffrimListener implements AutoAffirmListener {
    public List<AutoAffirmListener> listeners;
    
    /**
     * Stores the caller's list as is, so changing that list later changes who is notified. It must
     * be set before any callback, because each loop iterates this field directly.
     */
    public void setListeners(List<AutoAffirmListener> listeners) {
        this.listeners = listeners;
    }

    public List<AutoAffirmListener> getListeners() { return listeners; }

    public void autoAffirmChanged(AutoAffirm autoAffirm, Integer requestId) {
        for (AutoAffirmListener listener : listeners) {
            listener.autoAffirmChanged(autoAffirm, requestId);
        }
    }

    public void autoAffirmAttachmentChanged(AutoAffirm autoAffirm, Integer requestId) {
        for (AutoAffirmListener listener : listeners) {
            listener.autoAffirmAttachmentChanged(autoAffirm, requestId);
        }
    }

    public void compareScoresChanged(CompareScoresEvent evt, Integer requestId) {
        for (AutoAffirmListener listener : listeners) {
            listener.compareScoresChanged(evt, requestId);
        }
    }
}
