package com.valrivik.api;

/**
 * Listeners added here receive handleApiErrors calls, and clearing drops all of them at once.
 */
public interface ErrorManager {

    /**
     * Add an error listener
     * @param listener Listener to add
     */
    void addErrorListener(ErrorListener listener);
    /**
     * Remove an error listener
     * @param listener Listener to remove
     */
    void removeErrorListener(ErrorListener listener);
    /**
     * Clear all error listeners
     */
    void clearErrorListeners();
}
