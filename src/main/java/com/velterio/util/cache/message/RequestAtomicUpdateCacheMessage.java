package com.velterio.util.cache.message;

import java.util.Vector;

public class RequestAtomicUpdateCacheMessage extends AtomicUpdateCacheMessage {

    /**
     * Default constructor.
     */
    public RequestAtomicUpdateCacheMessage() {
        super();
    }

    /**
     * Set the cacheName, insertelements, updateelements and deleteelements.
     * 
     * @param cacheName
     * @param insertElements
     * @param updateElements
     * @param deleteElements
     */
    public RequestAtomicUpdateCacheMessage(String cacheName, Vector insertElements, Vector updateElements, Vector deleteElements) {
        // The implicit no-arg super constructor runs, so the broadcast flag is never set and
        // isBroadcastDeletedElementInCache reads true.
        setTopic(cacheName);
        setInsertElements(insertElements);
        setUpdateElements(updateElements);
        setDeleteElements(deleteElements);
    }
}
