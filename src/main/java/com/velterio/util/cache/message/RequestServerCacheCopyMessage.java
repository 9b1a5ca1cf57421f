/*
 * Adds no fields or behaviour to ClusterServerMessage; only its class distinguishes it.
 */
package com.velterio.util.cache.message;

import com.velterio.realtime.server.message.ClusterServerMessage;

public class RequestServerCacheCopyMessage extends ClusterServerMessage {
    
    public RequestServerCacheCopyMessage(){
    }
}
