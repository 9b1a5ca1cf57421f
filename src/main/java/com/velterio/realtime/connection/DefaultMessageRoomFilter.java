/*
 * Room filter that lets every message through, because filterMessageNotification always returns
 * true.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

public class DefaultMessageRoomFilter implements MessageRoomFilter {

    public boolean filterMessageNotification(AbstractMessage message) {
        //Default does nothing
        return true;
    }

}
