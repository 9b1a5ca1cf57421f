/*
 * Registers, unregisters and clears the listeners that receive active client counts.
 */
package com.valrivik.api;

public interface ActiveClientCountManager {
    public void addActiveClientCountListener(ActiveClientCountListener listener);
    public void removeActiveClientCountListener(ActiveClientCountListener listener);
    public void clearActiveClientCountListeners();
}
