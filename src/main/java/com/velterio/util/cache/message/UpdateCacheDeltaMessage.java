/*
 * Carries one cache delta for the cache named by the topic. The delta is stored as a messageable
 * field under the key _D and cast back to CacheableDelta when read.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.CacheableDelta;

public class UpdateCacheDeltaMessage extends AbstractCacheMessage {

    private static final String DELTA = "_D";

    public UpdateCacheDeltaMessage(){
    }

    public UpdateCacheDeltaMessage(String cacheName, CacheableDelta delta){
        setTopic(cacheName);
        setDelta(delta);
    }

    public void setDelta(CacheableDelta delta){
        setMessageable(DELTA, delta);
    }

    public CacheableDelta getDelta(){
        return (CacheableDelta)getMessageable(DELTA);
    }
}
