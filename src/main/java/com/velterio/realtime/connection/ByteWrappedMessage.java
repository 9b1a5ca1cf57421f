/*
 * Captures a message in serialized form. The constructor copies the original's ids, timing, room,
 * target, session, encryption flag and class name. It then marshals the message once through the
 * given WireFormat into an in-memory buffer and records the byte length. size, write and toString
 * are then served from that buffer, and read does nothing. cleanup drops the buffer, so write and
 * toString must be called before it; size stays valid afterwards.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.io.CustomMessageable;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ByteWrappedMessage extends AbstractMessage implements CustomMessageable {
    private static final Logger log = LoggerFactory.getLogger(ByteWrappedMessage.class);

    private static long cnt = 0;
    private long size;
    private String msgClass;
    private FastByteArrayOutputStream outputStream;

    public ByteWrappedMessage(AbstractMessage msg, WireFormat fmt) {
        setMessageId(msg.getMessageId());
        setPersistentMessageId(msg.getPersistentMessageId());
        setMessageQueuedTime(msg.getMessageQueuedTime());
        setRoomId(msg.getRoomId());
        msgClass = msg.getFullClassName();
        setMessageExtractionTime(msg.getMessageExtractionTime());
        setMessageProcessedTime(msg.getMessageProcessedTime());
        setMessageDeliveredTime(msg.getMessageDeliveredTime());
        isencrypted = msg.isencrypted;
        setTargetUsername(msg.getTargetUsername());
        setSessionId(msg.getSessionId());
        outputStream = new FastByteArrayOutputStream(2048);
        // marshal the wrapped message into the buffer
        try {
            fmt.marshal(new AbstractMessage[]{msg}, outputStream);
            // On an IOException the error is only logged and the constructor still completes, with
            // size reflecting whatever was written.
            outputStream.close();
        } catch(IOException e) {
            log.error("Error",e);
        }
        size = outputStream.getSize();
    }

    public long size() {
        return size;
    }

    public void cleanup() {
        outputStream = null;
    }

    /**
     * Reports the wrapped message's class rather than this wrapper's.
     */
    public String getFullClassName(){
        return msgClass;
    }

    public void read(InputStream ma) {
    }
    
    public void write(OutputStream writer) {
        try {
            outputStream.writeTo(writer);
        } catch(IOException e) {
            // Rethrown unchecked because write declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    public String toString() {
        return outputStream.toString();
    }
}
