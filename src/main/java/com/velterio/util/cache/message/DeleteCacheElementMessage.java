package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class DeleteCacheElementMessage extends AbstractCacheMessage {

    /**
     * The same key string AtomicUpdateCacheMessage uses.
     */
    private static final String BROADCASTELEMENTINCACHE = "BROADCASTELEMENTINCACHE";

    /**
     * Default constructor.
     */
    public DeleteCacheElementMessage() {
        super();
    }

    /**
     * Set the cacheName and element.
     * 
     * @param cacheName
     * @param element
     */
    public DeleteCacheElementMessage(String cacheName, Cacheable element) {
        // Broadcasting defaults to true.
        this(cacheName, element, Boolean.TRUE);
    }

    /**
     * Set the cacheName, element and whether the deleted element
     * should be broadcast in cache.
     * 
     * @param cacheName
     * @param element
     * @param broadcastElementInCache
     */
    public DeleteCacheElementMessage(String cacheName, Cacheable element, Boolean broadcastElementInCache) {
        setTopic(cacheName);
        setElement(element);
		this.setBoolean(BROADCASTELEMENTINCACHE, broadcastElementInCache);
    }

    public boolean isBroadcastDeletedElementInCache() {
        // A missing flag reads as true, including after the default constructor.
        Boolean b = getBoolean(BROADCASTELEMENTINCACHE);
        if (b != null) {
            return b.booleanValue();
        } else {
            return true;
        }
    }
}
