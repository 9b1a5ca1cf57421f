/*
 * Carries one cache element to delete, with the cache name as the message topic; the no-argument
 * constructor leaves both unset.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class RequestDeleteCacheElementMessage extends AbstractCacheMessage {

    public RequestDeleteCacheElementMessage(){
    }

    public RequestDeleteCacheElementMessage(String cacheName, Cacheable element){
        setTopic(cacheName);
        setElement(element);
    }

}
