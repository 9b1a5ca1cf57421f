/*
 * A single-method callback that hands its implementer a DeskStatus.
 */
package com.valrivik.api.desk;

public interface DeskCallback {
    void callbackReceived(DeskStatus status);
}
