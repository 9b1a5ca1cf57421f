/*
 * Carries one updated cache element, with the cache name as the message topic; the no-argument
 * constructor leaves both unset.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class UpdateCacheElementMessage extends AbstractCacheMessage {

    public UpdateCacheElementMessage(){
    }

    public UpdateCacheElementMessage(String cacheName, Cacheable element){
        setTopic(cacheName);
        setElement(element);
    }

}
