/*
 * Captures a message's header fields and its marshalled bytes once, at construction, so the same
 * encoded form can later be sized, printed or written out without marshalling again. The
 * constructor copies the identity, timing, room, target, session and encryption fields from the
 * source message, then runs the given wire format into an in-memory buffer. size, toString and
 * write all draw on what the constructor stored. cleanup drops the buffer, so it belongs after the
 * last call to write or toString, while size keeps its recorded value.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.io.CustomMessageable;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps a message in its already marshalled form, keeping a copy of the
 * header properties of the original message.
 */
public class ClientWrappedMessage extends AbstractMessage implements CustomMessageable {
    private static final Logger log = LoggerFactory.getLogger(ClientWrappedMessage.class);
    private static long cnt = 0;
    private long size;
    private String msgClass;

    private FastByteArrayOutputStream outputStream;

    public ClientWrappedMessage(AbstractMessage msg, WireFormat fmt) {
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
        try {
            // If marshalling throws an IOException, the error is only logged and construction
            // still completes, with size taken from whatever reached the buffer.
            fmt.marshal(msg, outputStream);
            outputStream.close();
        } catch (IOException e) {
            log.error("Error", e);
        }

        // Recorded here rather than read from the buffer later, so size() still answers after
        // cleanup has dropped the buffer.
        size = outputStream.getSize();
    }

    @Override
    public long size() {
        return size;
    }

    public void cleanup() {
        outputStream = null;
    }

    @Override
    public String getFullClassName() {
        return this.msgClass;
    }

    /*
     * (non-Javadoc)
     * @see com.velterio.message.AbstractMessage#toString(com.velterio.message.FastStringBuffer)
     */
    @Override
    public void toString(FastStringBuffer buf) {
        // The text appended is the marshalled buffer's string form, not a listing of header
        // fields.
        buf.append(toString());
    }

    /*
     * (non-Javadoc)
     * @see com.velterio.message.AbstractMessage#toString()
     */
    @Override
    public String toString() {
        return outputStream.toString();
    }

    /**
     * Reading is not supported; the message only carries outgoing data.
     */
    public void read(InputStream input) {
    }

    /**
     * Writes the marshalled message to the given stream.
     */
    public void write(OutputStream writer) {
        try {
            // write declares no checked exception, so a failed copy to the target stream surfaces
            // as an unchecked RuntimeException wrapping the IOException.
            outputStream.writeTo(writer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
