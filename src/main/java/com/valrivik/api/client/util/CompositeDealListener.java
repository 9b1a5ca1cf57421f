/*
 * Broadcasts each deal change to every DealListener in the configured list, in list order. If one
 * listener throws, the exception leaves the loop and the listeners after it are not called for
 * that event.
 */
package com.valrivik.api.client.util;

import com.valrivik.api.DealListener;
import com.valrivik.api.transactions.DealEvent;

import java.util.List;

/**
 * Composite listener to help delegate to the provided listeners
 */
public class CompositeDealListener implements DealListener {

    public List<DealListener> listeners;

    public void setListeners(List<DealListener> listeners) {
        this.listeners = listeners;
    }

    public List<DealListener> getListeners() { return listeners; }

    public void dealChanged(DealEvent evt, Integer requestId) {
        for (DealListener listener : listeners) {
            listener.dealChanged(evt, requestId);
        }
    }

}
