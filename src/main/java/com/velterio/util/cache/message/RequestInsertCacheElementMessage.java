/*
 * Carries one cache element to insert, with the cache name as the message topic; the no-argument
 * constructor leaves both unset.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class RequestInsertCacheElementMessage extends AbstractCacheMessage {

    public RequestInsertCacheElementMessage(){
    }

    public RequestInsertCacheElementMessage(String cacheName, Cacheable element){
        setTopic(cacheName);
        setElement(element);
    }

}
