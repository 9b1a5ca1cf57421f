package com.valrivik.api.confirmation;

import java.util.List;

/**
 * Interface for an event indicating that this confirmation status has changed
 * and notification of the event has been sent.
 *
 */
public interface ConfirmationEvent {

    /**
     * Gets the set of confirmation status updates.
     * 
     * @return the confirmation status updates.
     */
    public List getConfirmationStatusList();

}
