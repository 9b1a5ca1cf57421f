/*
 * Reports a failed cache operation for a named cache, carrying the element involved and a text
 * explanation.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class CacheOperationFailedMessage extends AbstractCacheMessage {

    /**
     * Default constructor.
     */
    public CacheOperationFailedMessage() {
        super();
    }

    public CacheOperationFailedMessage(String cacheName, Cacheable element, String message) {
        setTopic(cacheName);
        setElement(element);
        setMessage(message);
    }

}
