/*
 * Carries one cache element to update, with the cache name as the message topic; the no-argument
 * constructor leaves both unset.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class RequestUpdateCacheElementMessage extends AbstractCacheMessage {

    public RequestUpdateCacheElementMessage(){
    }

    public RequestUpdateCacheElementMessage(String cacheName, Cacheable element){
        setTopic(cacheName);
        setElement(element);
    }

}
