/*
 * A callback that delivers the found Desk collection and a DeskStatus in one call.
 */
package com.valrivik.api.desk;

import java.util.Collection;

public interface DeskSearchCallback {
    void callbackReceived(Collection<Desk> deskList, DeskStatus status);
}
