/*
 * Builds a cache message that asks for a refresh of the cache named by its topic, and reads back
 * options stored in it by key. Each option is a named field of the base message. GETDATA is
 * written only when false and reads as true when absent. GETCOUNT and CHECKSUM read as zero when
 * absent. The lazy-loading id list is stored together with the class name of its first id, so the
 * list can be rebuilt with that type.
 */
package com.velterio.util.cache.message;

import java.util.Date;
import java.util.List;
import java.util.Vector;

public class RequestCacheRefreshMessage extends AbstractCacheMessage {

    private static final String FORCEREFRESH = "FORCEREFRESH";
    private static final String LAZYLOADING = "LAZYLOADING";

    public RequestCacheRefreshMessage(){
    }

    public RequestCacheRefreshMessage(String cacheName){
        setTopic(cacheName);
    }

    public RequestCacheRefreshMessage(String cacheName, boolean isEncrypted){
        this.isencrypted = isEncrypted;
        setTopic(cacheName);
    }

    public RequestCacheRefreshMessage(String cacheName, boolean isEncrypted, boolean getData){
        this.isencrypted = isEncrypted;
        setTopic(cacheName);
        // Only false is stored, because isGetData treats a missing GETDATA field as true; a plain
        // request therefore asks for data.
        if(!getData)
            setBoolean("GETDATA", Boolean.FALSE);
    }

    public RequestCacheRefreshMessage(String cacheName, boolean isEncrypted, boolean getData, boolean forceRefresh){
        this.isencrypted = isEncrypted;
        setTopic(cacheName);
        if(!getData)
            setBoolean("GETDATA", Boolean.FALSE);
        // Unlike GETDATA, FORCEREFRESH is written in both cases here. No other constructor in this
        // class writes it, so getForceRefresh returns null for those messages unless the field is
        // set elsewhere.
        if (forceRefresh)
            setBoolean(FORCEREFRESH, Boolean.TRUE);
        else
            setBoolean(FORCEREFRESH, Boolean.FALSE);

    }


    public boolean isGetData(){
        return getBoolean("GETDATA") == null || getBoolean("GETDATA");
    }

    public int getCount(){
        return getInteger("GETCOUNT")==null?0:getInteger("GETCOUNT").intValue();
    }

    public void setCount(int count){
        setInteger("GETCOUNT", new Integer(count));
    }

    public Date getLastModifiedDate(){
        return getDate("GETLASTMODIFIED");
    }

    public void setLastModifiedDate(Date date){
        setDate("GETLASTMODIFIED", date);
    }

    public void setCheckSum(long hashCode) {
        setLong("CHECKSUM", new Long(hashCode));
    }

    public long getCheckSum(){
        return getLong("CHECKSUM") == null ? 0 : getLong("CHECKSUM").longValue();
    }

    public Boolean getForceRefresh() {
       return getBoolean(FORCEREFRESH);
    }

    /**
     * Tells the cache this is lazy loading cache and the message also has a list of cache ids to load.
     * The list of ids should be inserted by setLazyLoadingCacheIds
     *
     * @param value
     */
    public void setLazyLoading(boolean value){
        setBoolean(LAZYLOADING, value);
    }

    public boolean isLazyLoading(){
        Boolean val = getBoolean(LAZYLOADING);
        return val != null ? val.booleanValue() : false;
    }

    public void setLazyLoadingCacheIds(List idList){
        setObjectList("IDlIST", idList);
        // The element type is taken from the first id only. An empty or null list writes no
        // IDTYPE, and getLazyLoadingCacheIds then returns null unless IDTYPE was written earlier.
        if (idList != null && idList.size() > 0){
            setString("IDTYPE", idList.get(0).getClass().getName());
        }
    }

    public Vector getLazyLoadingCacheIds(){
        try {
            // Without IDTYPE there is no class to rebuild the list with, so null is returned. A
            // class name that cannot be loaded also ends in null, after the stack trace is
            // printed.
            if (getString("IDTYPE") == null){
                return null;
            } else {
                return getObjectList("IDlIST", Class.forName(getString("IDTYPE")));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
