/*
 * Encodes messages as XML with an injected XStream instance and uses the text base class for the
 * UTF-8 byte-stream path. setXstream must be called before anything is encoded or decoded.
 */
package com.velterio.realtime.wireformat;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class XStreamWireFormat extends TextWireFormat {

    private int version;

    private XStream xstream;

    public String getName() {
        return "xstream";
    }

    public XStream getXstream() {
        return xstream;
    }

    public void setXstream(XStream xstream) {
        this.xstream = xstream;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void marshal(Object command, Writer writer) {
        xstream.toXML(command, writer);
    }

    public boolean canStream() {
        return true;
    }

    public String marshalText(Object command) {
        return xstream.toXML(command);
    }

    public Object unmarshalText(String text) {
        return xstream.fromXML(text);
    }

    /**
     * Reads the whole reader into a string in 1024-character chunks until read reports end of
     * input, then parses that string. I/O errors are rethrown as RuntimeException.
     */
    @Override
    public Object unmarshalText(Reader reader) {
        StringWriter sw = new StringWriter();
        char[] buf = new char[1024];
        try {
            int read;
            while ((read = reader.read(buf)) > 0) {
                sw.write(buf, 0, read);
            }
            return unmarshalText(sw.toString());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
}
