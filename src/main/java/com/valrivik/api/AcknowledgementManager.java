/*
 * Registers, unregisters and clears the AcknowledgementListener callbacks that receive
 * acknowledgements.
 */
package com.valrivik.api;

public interface AcknowledgementManager {
    public void addAcknowledgementListener(AcknowledgementListener listener);
    public void removeAcknowledgementListener(AcknowledgementListener listener);
    public void clearAcknowledgementListeners();
}
