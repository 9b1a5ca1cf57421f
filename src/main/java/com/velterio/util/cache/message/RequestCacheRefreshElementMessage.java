/*
 * Asks for one cache element to be refreshed, naming the cache and the element. Flags force a
 * database read and control sending code support, and an optional string form of the cache id can
 * be added. Each flag is kept in the message itself and read back with a default when it is
 * absent.
 */
package com.velterio.util.cache.message;

import com.velterio.util.cache.Cacheable;

public class RequestCacheRefreshElementMessage extends AbstractCacheMessage {
   
    private static String SENDCODESUPPORT="SEND_CS";
    private static String FORCE_FROM_DB="FORCE_FROM_DB";
    private static String CACHEID_AS_STRING="CACHEID_AS_STRING";
    
    /**
     * Default constructor.
     */
    public RequestCacheRefreshElementMessage() {
        super();
    }
    
    public RequestCacheRefreshElementMessage(String cacheName, Cacheable element, boolean isEncrypted) {
        this(cacheName, element, isEncrypted, false);        
    }

    public RequestCacheRefreshElementMessage(String cacheName, Cacheable element,boolean isEncrypted, boolean forceFromDB) {
        this.isencrypted=isEncrypted;
		this.setElement(element);
        this.setTopic(cacheName);
        setBoolean(FORCE_FROM_DB, forceFromDB);
        // Every request built with arguments asks for code support.
        setSendCodeSupport(true);
    }
    
    /**
     * Sets whether the element should be refreshed from DB
     * @param forceFromDB
     */
    public void setForceFromDB(boolean forceFromDB) {
        setBoolean(FORCE_FROM_DB, forceFromDB);
    }
    
    public boolean isForceFromDB() {
        // An absent flag means no forced database read.
        boolean b=false;
        if (getBoolean(FORCE_FROM_DB)!=null) {
            b=getBoolean(FORCE_FROM_DB).booleanValue();
        }
        return b;
    }
    
    public void setCacheIdAsString(String s) {
        setString(CACHEID_AS_STRING, s);
    }
    
    public String getCacheIdAsString() {
        return getString(CACHEID_AS_STRING);
    }
    
    public void setSendCodeSupport(boolean send) {
        setBoolean(SENDCODESUPPORT,send);
    }
    
    public boolean isSendCodeSupport() {
        // An absent flag means code support is sent, the same value the constructors set.
        boolean b=true;
        if (getBoolean(SENDCODESUPPORT)!=null) {
            b=getBoolean(SENDCODESUPPORT).booleanValue();
        } 
        return b;
    }
}
