/*
 * Carries a list of cache elements through the base message's element list. setLoadElements copies
 * the given list into a new Vector, so passing null throws NullPointerException.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

import java.util.List;
import java.util.Vector;

public class ServerLoadCacheElementMessage extends AbstractCacheMessage {

    public ServerLoadCacheElementMessage(){
    }

    public List<Cacheable> getLoadElements(){
        return getElements();
    }

    public void setLoadElements(List<Cacheable> elements){
        setElements(new Vector<>(elements));
    }
}
