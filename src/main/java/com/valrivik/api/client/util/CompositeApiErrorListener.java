/*
 * Fans each API error report out to every ErrorListener in the configured list, in list order,
 * with the same request id and error collection.
 */
package com.valrivik.api.client.util;

import com.valrivik.api.ErrorListener;

import java.util.Collection;
import java.util.List;

/**
 * Composite listener to help delegate to the provided listeners
 */
public class CompositeApiErrorListener implements ErrorListener {

    public List<ErrorListener> listeners;

    /**
     * Keeps the given list itself, so it must be set before the first error arrives.
     */
    public void setListeners(List<ErrorListener> listeners) {
        this.listeners = listeners;
    }

    public List<ErrorListener> getListeners() { return listeners; }

    public void handleApiErrors(Integer requestId, Collection errors) {
        for (ErrorListener listener : listeners) {
            listener.handleApiErrors(requestId, errors);
        }
    }

}
