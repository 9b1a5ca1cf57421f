package com.velterio.util.cache.message;

import com.velterio.util.cache.CacheableInfo;

import java.util.Set;

/**
 * Similar to RequestLoadCacheElementsMessage, this one is used to indicate that there were some errors
 * when loading the cache elements specified by the cache ids.
 */
public class RequestLoadCacheElementsErrorMessage extends RequestLoadCacheElementsMessage {

    public RequestLoadCacheElementsErrorMessage(){
    }

    /**
     * Carries the same topic, ids and id class as the load request. Only the message type marks
     * that loading these ids failed.
     */
    public RequestLoadCacheElementsErrorMessage(CacheableInfo cacheInfo, Set cacheIds){
        super(cacheInfo, cacheIds);
    }
}
