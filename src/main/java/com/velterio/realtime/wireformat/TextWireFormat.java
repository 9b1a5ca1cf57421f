/*
 * Base for character-based formats. Subclasses supply text encoding and decoding, and this class
 * adapts them to byte streams using UTF-8 in both directions.
 */
package com.velterio.realtime.wireformat;

import com.velterio.message.io.CustomMessageable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public abstract class TextWireFormat implements WireFormat {

    public abstract Object unmarshalText(String text);

    public abstract Object unmarshalText(Reader reader);

    public abstract String marshalText(Object command);

    public abstract void marshal(Object command, Writer writer) throws IOException;

    /**
     * Null writes nothing, and custom-writable messages write themselves. Otherwise a subclass may
     * write ASCII bytes directly through marshalAsciiBytes; only when that returns false is the
     * text form encoded as UTF-8.
     */
    public void marshal(Object command, OutputStream out) throws IOException {
        if (command == null) return;
        if (command instanceof CustomMessageable) {
            CustomMessageable m = (CustomMessageable) command;
            m.write(out);
            out.flush();
            return;
        }
        DataOutputStream dos = new DataOutputStream(out);
        if (marshalAsciiBytes(command, dos)) {
            // already written as ASCII bytes
        } else {
            byte[] bytes = marshalText(command).getBytes("UTF-8");
            dos.write(bytes);
        }
        out.flush();
    }

    /**
     * Hook that returns false by default, so every message goes through marshalText.
     */
    protected boolean marshalAsciiBytes(Object command, OutputStream out) {
        return false;
    }

    public Object unmarshal(InputStream in) throws IOException {
        InputStreamReader reader = new InputStreamReader(in, "UTF-8");
        return unmarshalText(reader);
    }

    public boolean isBinary() {
        return false;
    }

    public String getContentType() {
        return "text/plain";
    }

}
