package com.velterio.util.cache.message;

import com.velterio.util.cache.CacheQuery;
import com.velterio.util.cache.CacheableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * This message is used to notify a server to reload cache elements.
 * The server receiving this message should reload the cache elements specified by the cache ids or the query.
 */
public class RequestLoadCacheElementsMessage extends AbstractCacheMessage {

    private static final String IDS = "_IDS";
    private static final String CLASS = "_CLS";
    private static final String ATOMIC = "_ATM";
    private static final String QUERY = "_QRY";


    public RequestLoadCacheElementsMessage(){
    }

    /**
     * A single-id load is sent non-atomic, while the set constructor below always marks it atomic.
     */
    public RequestLoadCacheElementsMessage(String cacheName, Object cacheId){
        CacheableInfo cacheInfo = new CacheableInfo(cacheName, cacheId);

        setTopic(cacheInfo.getName());
        List<Object> ids = new ArrayList<>();
        ids.add(cacheId);
        setObjectList(IDS, ids);
        setString(CLASS, cacheInfo.getIdClass());
        setUseAtomicMsg(false);
    }

    public RequestLoadCacheElementsMessage(CacheableInfo cacheInfo, Set cacheIds){
        setTopic(cacheInfo.getName());
        // The set is copied into a list, so the id order follows the set's iteration order.
        setObjectList(IDS, new ArrayList<>(cacheIds));
        setString(CLASS, cacheInfo.getIdClass());
        setUseAtomicMsg(true);
    }

    /**
     * Query requests carry no ids or id class, so getCacheIds falls back to the empty list for
     * them.
     */
    public RequestLoadCacheElementsMessage(String cacheName, CacheQuery query, boolean useAtomicMsg){
        setTopic(cacheName);
        setSerializable(QUERY, query);
        setUseAtomicMsg(useAtomicMsg);
    }

    public CacheQuery getQuery(){
        return (CacheQuery)getSerializable(QUERY);
    }

    public List getCacheIds(){
        // Any failure to load the id class or read the ids returns this shared immutable list, so
        // callers must not add to the result.
        List idList = Collections.EMPTY_LIST;
        try {
            Class cl = Class.forName(getString(CLASS));
            idList = getObjectList(IDS, cl);
        } catch (Exception e) {
            e.printStackTrace();
            //this is not supposed to happen. Even if we reach here, we return the empty list
        }
        return idList;
    }

    public void setUseAtomicMsg(boolean value){
        setBoolean(ATOMIC, value);
    }

    public boolean isUseAtomicMsg(){
        Boolean value = getBoolean(ATOMIC);
        return value != null ? value.booleanValue() : false;
    }

}
