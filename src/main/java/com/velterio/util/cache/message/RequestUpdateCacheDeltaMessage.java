/*
 * Holds the same topic and delta as UpdateCacheDeltaMessage, set through its constructor, and adds
 * no fields, so only the class differs.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.CacheableDelta;

public class RequestUpdateCacheDeltaMessage extends UpdateCacheDeltaMessage {

    public RequestUpdateCacheDeltaMessage(){
    }

    public RequestUpdateCacheDeltaMessage(String cacheName, CacheableDelta delta){
        super(cacheName, delta);
    }

}
