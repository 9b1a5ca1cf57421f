/*
 * Callback that is given a count of active clients.
 */
package com.valrivik.api;

public interface ActiveClientCountListener {
    public void activeClientCount(Integer clientCount);
}
