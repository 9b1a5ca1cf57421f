/*
 * Text wire format built on MessageParser. marshalText renders a single message, a message array
 * or a CustomMessageable to a string, and marshalAsciiBytes offers a direct byte path for plain
 * message arrays. The unmarshalText overloads parse text back through MessageParser. The client
 * flag set at construction is passed to MessageParser whenever an array is rendered.
 */
package com.velterio.realtime.wireformat;

import com.velterio.message.AbstractMessage;
import com.velterio.message.MessageParser;
import com.velterio.message.io.CustomMessageable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CxTextWireFormat extends TextWireFormat {
    private static final Logger log = LoggerFactory.getLogger(CxTextWireFormat.class);
    private int version;
    private boolean client = true;

    public CxTextWireFormat() {
        this(true);
    }

    public CxTextWireFormat(boolean client) {
        this.client = client;
    }

    @Override
    public String getName() {
        return "CxText";
    }

    public void setClient(boolean client) {
        this.client = client;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    public boolean canStream() {
        return false;
    }

    @Override
    public String marshalText(Object command) {

        // CustomMessageable is tested first, so an object that is also a message is rendered by
        // its own toString.
        if (command instanceof CustomMessageable) {
            CustomMessageable m = (CustomMessageable) command;
            return m.toString();
        } else if (command instanceof AbstractMessage[]) {
            AbstractMessage[] msgs = (AbstractMessage[]) command;
            if (msgs == null || msgs.length == 0) {
                return "";
            }
            // The whole batch is rendered with the session id of its first message.
            AbstractMessage msg = msgs[0];
            return com.velterio.message.MessageParser.toString(msgs, msg.getSessionId(), client);
        } else if (command instanceof AbstractMessage) {
            AbstractMessage msg = (AbstractMessage) command;
            return msg.toString();
        }
        // Any other type, including null, yields null.
        return null;
    }

    @Override
    protected boolean marshalAsciiBytes(Object command, OutputStream out) {
        // Writes nothing and returns false for empty arrays, for arrays starting with a
        // CustomMessageable and for any command that is not an AbstractMessage array; otherwise
        // returns what MessageParser reports.
        if (command instanceof AbstractMessage[]) {
            AbstractMessage[] msgs = (AbstractMessage[]) command;
            if (msgs == null || msgs.length == 0) {
                return false;
            }
            if (msgs[0] instanceof CustomMessageable) {
                return false;
            }
            return com.velterio.message.MessageParser.toString(msgs, msgs[0].getSessionId(), client,
                    out);
        }
        return false;
    }

    @Override
    public void marshal(Object command, Writer writer) {
        String txt = marshalText(command);
        // A null rendering, as for an unsupported type, writes nothing to the writer.
        if (txt != null) {
            try {
                writer.write(txt);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public Object unmarshalText(String text) {
        try {
            return com.velterio.message.MessageParser.parse(text);
        } catch (Exception e) {
            // Parse failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object unmarshalText(Reader reader) {
        try {
            BufferedReader br = null;
            // Reuses an existing BufferedReader instead of wrapping it a second time.
            if (reader instanceof BufferedReader) {
                br = (BufferedReader) reader;
            } else {
                br = new BufferedReader(reader);
            }
            return MessageParser.parse(br);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
