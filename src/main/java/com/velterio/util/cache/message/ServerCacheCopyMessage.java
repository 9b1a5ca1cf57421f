/*
 * Extends CacheRefreshMessage with the cluster server message interface. It adds three fields: the
 * time a server was initialized, a list of destination server addresses read back as strings, and
 * a last-message flag. isLast treats a missing flag as false.
 */
package com.velterio.util.cache.message;

import com.velterio.realtime.server.message.ClusterServerMessageInterface;

import java.util.Date;
import java.util.Vector;

public class ServerCacheCopyMessage extends CacheRefreshMessage implements ClusterServerMessageInterface {

    private static final String ISLAST = "ISLAST";

    public ServerCacheCopyMessage() {
    }

    public ServerCacheCopyMessage(String cacheName, Vector list, boolean isEncrypted) {
        super(cacheName, list, isEncrypted);
    }

    public void setServerInitializedTime(Date date) {
        setDate("SERVERINITIALIZEDTIME", date);
    }

    public Date getServerInitializedTime() {
        return getDate("SERVERINITIALIZEDTIME");
    }

    /**
     * The list is rebuilt with String as its element type, so destination entries are expected to
     * be strings.
     */
    public Vector getDestationServer() {
        return getObjectList("DSTADDRESS", String.class);
    }

    public void setDestationServer(Vector servers) {
        if (servers == null) {
            setObjectList("DSTADDRESS", servers);
        } else {
            setObjectList("DSTADDRESS", servers);
        }
    }

    public void setIsLast(Boolean isLast) {
        setBoolean(ISLAST, isLast);
    }

    @Override
    public boolean isLast()  {
        Boolean b = getBoolean(ISLAST);
        // A missing ISLAST field counts as false, so only an explicit TRUE makes this return true.
        return b != null && b.booleanValue() == true;
    } 
}
