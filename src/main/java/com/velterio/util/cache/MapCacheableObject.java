/*
 * Holds a keyed set of cacheable elements as one cache entry: the object is itself a HashMap from
 * each element's cache id to the element, and it adds its own id, a completeness flag and a
 * modification time. Elements enter through the list constructor, copy or populate.
 * toMessageAdapter writes the id, flag, map values and time under fixed tags, and populate reads
 * them back under the same tags, so the two must stay in step.
 */
package com.velterio.util.cache;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class MapCacheableObject extends HashMap implements Cacheable {
    
    Object id;
    Boolean isComplete;
    private Date modifiedTime;
    
    
    public MapCacheableObject() {
        super();
    }

    public MapCacheableObject(String id, Collection messageableList) {
        super();
        this.id = id;
        putCacheableList(messageableList);
    }
    
    private void putCacheableList(Collection messageableList) {
        Iterator iter = messageableList.iterator();
        while (iter.hasNext()) {
            // Each element must implement Cacheable or the cast throws; elements with equal cache
            // ids overwrite each other, so the last one wins.
            Cacheable c = (Cacheable) iter.next();
            put( c.getCacheId() , c);
        }
    }
    
    public void copy(Cacheable c) {
        // Any other Cacheable type is ignored; only entries and modified time are taken over,
        // while id and isComplete keep their current values.
        if (c instanceof MapCacheableObject) {
            this.clear();
            this.putAll((MapCacheableObject) c);
            this.modifiedTime = c.getModifiedTime();
        }
    }

    public Object getCacheValue() {
        return this;
    }

    public Object getCacheId() {
        return id;
    }

    public Cacheable censor(String legalEntity, Integer institutionId, MessagingUser user) {
        return this;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        // The id is cast to String, so an id holding any other type throws ClassCastException
        // here.
        ma.setString("KEY",(String) this.getCacheId());
        ma.setBoolean("IS_COMPLETE",this.getComplete());
        ma.setMessageableList("CACHE_VALUE_LIST",this.values());
        ma.setDate("MODIFIEDTIME",this.modifiedTime);
    }

    public void populate(MessageableReader ma) {
        // Entries are added to whatever the map already holds, because populate does not clear it
        // first.
        Collection c = ma.getMessageableList("CACHE_VALUE_LIST");
        putCacheableList(c);
        this.id = ma.getString("KEY");
        this.isComplete = ma.getBoolean("IS_COMPLETE");
        this.modifiedTime=ma.getDate("MODIFIEDTIME");
    }

    /**
     * @return true if cache is complete ie no need to query database agains this key
     */
    public Boolean getComplete() {
        // A flag that was never set reads as false.
        return isComplete == null ? Boolean.FALSE : isComplete;
    }

    /**
     * Set cache to complete state or not
     * 
     * @param complete
     */
    public void setComplete(Boolean complete) {
        isComplete = complete;
    }
    
    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
