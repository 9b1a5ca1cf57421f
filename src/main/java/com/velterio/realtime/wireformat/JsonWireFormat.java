/*
 * Serializes messages to and from JSON, or to the Smile binary encoding when binary is set, by
 * handing a Jackson generator or parser to the message writer and reader classes together with a
 * SerMapper. Setters must run before afterPropertiesSet, which picks the factory once; marshal and
 * every unmarshal variant use that factory, so they need setup to have run and destroy not yet
 * called. With forceArray clear, every object goes through the generic writer and reader. With it
 * set, custom-writable messages and arrays of them are written directly, and binary input may hold
 * several newline-separated messages that are collected into one array.
 */
package com.velterio.realtime.wireformat;

import com.velterio.message.AbstractMessage;
import com.velterio.message.io.CustomMessageable;
import com.velterio.message.io.JsonMessageableReader;
import com.velterio.message.io.JsonMessageableWriter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.spring.ServiceBean;
import com.velterio.util.CompositeInputStream;
import com.velterio.util.FastByteArrayInputStream;
import com.velterio.util.FastByteArrayOutputStream;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import com.fasterxml.jackson.dataformat.smile.SmileGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JsonWireFormat extends TextWireFormat implements WireFormat, ServiceBean {

    /**
     * Decides the factory type when afterPropertiesSet runs, and also selects the framing in the
     * forced-array paths and the reported name and media type.
     */
    private boolean binary = false;
    private boolean pretty = false;
    /**
     * When set, marshal writes custom-writable messages itself and binary unmarshal reads a
     * newline-separated sequence of messages.
     */
    private boolean forceArray = false;

    /**
     * Built by afterPropertiesSet and set back to null by destroy.
     */
    private JsonFactory factory;

    private SerMapper serMapper;

    private int version;

    public JsonWireFormat() {
    }

    public void setForceArray(boolean forceArray) {
        this.forceArray = forceArray;
    }

    public JsonWireFormat(boolean binary) {
        this.binary = binary;
    }

    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    public boolean canStream() {
        return true;
    }

    public void setPretty(boolean pretty) {
        this.pretty = pretty;
    }

    /**
     * Falls back to the shared SerMapper instance when none was injected, and enables Smile's
     * shared-name checking in binary mode. Disabling auto-close on the factory means closing a
     * generator does not close the caller's stream.
     */
    public void afterPropertiesSet() throws Exception {
        if (serMapper == null) {
            serMapper = SerMapper.INSTANCE;
        }
        if (binary) {
            SmileFactory smileFactory = new SmileFactory();
            this.factory = smileFactory;
            smileFactory.enable(SmileGenerator.Feature.CHECK_SHARED_NAMES);
        } else {
            JsonFactory mf = new JsonFactory();

            this.factory = mf;
        }
        this.factory.disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET);
    }

    public boolean isBinary() {
        return binary;
    }

    public void setBinary(boolean binary) {
        this.binary = binary;
    }

    public void destroy() throws Exception {
        factory = null;
    }

    public String getName() {
        return binary ? "JSON(binary)" : "JSON";
    }


    /**
     * Null writes nothing. With forceArray clear, any object, custom-writable or not, is written
     * as one value through the message writer.
     */
    public void marshal(Object command, OutputStream out) throws IOException {
        if (command == null) return;
        if (!forceArray) {
            JsonGenerator generator = factory.createJsonGenerator(out, JsonEncoding.UTF8);
            if (pretty) generator.useDefaultPrettyPrinter();
            JsonMessageableWriter writer = new JsonMessageableWriter(generator);
            writer.setSerMapper(serMapper);
            writer.writeObject(command);
            writer.close();
            return;
        }
        // A single custom-writable message writes itself and is flushed, with no generator and no
        // pretty printing.
        if (command instanceof CustomMessageable) {
            CustomMessageable m = (CustomMessageable) command;
            m.write(out);
            out.flush();
            return;
        }

        Class cls = command.getClass();
        if (cls.isArray()) {
            Object[] array = (Object[]) command;
            // Only the first element is inspected. If it is custom-writable, every element is cast
            // to CustomMessageable, so an array is taken as all custom-writable. An empty array
            // has no first element and falls through to the generic writer.
            Object object = array.length > 0 ? array[0] : null;
            if (object instanceof CustomMessageable) {
                // Binary framing writes each message followed by a 0xFF byte and a newline. The
                // binary loop in unmarshal continues only when it finds that newline.
                if (binary) {
                    for (int i = 0; i < array.length; i++) {
                        CustomMessageable custom = (CustomMessageable) array[i];
                        custom.write(out);
                        out.write((byte) 0xFF);
                        // newline separates messages; the reader checks for it
                        out.write((byte) 0x0A);
                    }
                } else {
                    // Text framing builds a JSON array by hand: two messages A and B give "[",
                    // newline, A, ",", newline, B, "]", newline.
                    out.write("[\n".getBytes());
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) out.write(",\n".getBytes());
                        CustomMessageable custom = (CustomMessageable) array[i];
                        custom.write(out);
                    }
                    out.write("]\n".getBytes());
                }
                out.flush();
                return;
            }
        }

        JsonGenerator generator = factory.createJsonGenerator(out, JsonEncoding.UTF8);
        if (pretty) generator.useDefaultPrettyPrinter();
        JsonMessageableWriter writer = new JsonMessageableWriter(generator);
        writer.setSerMapper(serMapper);
        writer.writeObject(command);
        writer.close();
    }


    /**
     * Outside the forced binary path, exactly one value is read. A collection result becomes an
     * AbstractMessage array, so its elements must be AbstractMessage instances or toArray throws
     * ArrayStoreException.
     */
    public Object unmarshal(InputStream in) throws IOException {
        if (!forceArray) {
            JsonParser parser = factory.createJsonParser(in);
            JsonMessageableReader reader = new JsonMessageableReader(parser);
            reader.setSerMapper(serMapper);
            Object obj = reader.readObject();
            if (obj instanceof Collection) {
                Collection c = (Collection) obj;
                obj = c.toArray(new AbstractMessage[0]);
            }
            return obj;
        }

        // Reads messages in a loop until a null value, a byte other than a newline after a
        // message, end of stream or a read error. Each round uses a fresh parser on cis.
        if (binary) {
            byte[] header = new byte[3];
            int read = 0;
            boolean multi = false;
            InputStream cis = in;
            List<AbstractMessage> list = new ArrayList<AbstractMessage>();
            while (true) {
                JsonParser parser = factory.createJsonParser(cis);
                JsonMessageableReader reader = new JsonMessageableReader(parser);
                reader.setSerMapper(serMapper);
                Object obj = reader.readObject();
                if (obj == null) {
                    break;
                }
                // Collections and arrays are flattened into the list and mark the result as
                // multi-message, so even a one-element array comes back as an array.
                if (obj instanceof Collection) {
                    multi = true;
                    Collection c = (Collection) obj;
                    list.addAll(c);
                } else if (obj instanceof AbstractMessage[]) {
                    multi = true;
                    AbstractMessage[] arr = (AbstractMessage[]) obj;
                    for (AbstractMessage abstractMessage : arr) {
                        list.add(abstractMessage);
                    }
                } else {
                    list.add((AbstractMessage) obj);
                }
                // bytes the parser buffered beyond the current message are read first next time
                FastByteArrayOutputStream bos = new FastByteArrayOutputStream();
                parser.releaseBuffered(bos);
                if (bos.getSize() > 0) {
                    cis = new CompositeInputStream(new InputStream[]{
                            new FastByteArrayInputStream(bos.toByteArray()), in
                    });
                } else {
                    cis = in;
                }
                // One byte is consumed after each message. A newline continues the loop; anything
                // else, including end of stream (-1) or an IOException, stops it.
                try {
                    int next = cis.read();
                    if (0x0A != next) break;
                } catch (IOException e) {
                    break;
                }
                multi = true;
            }
            // No messages gives null, one plain message gives that message itself, and anything
            // else gives an array. For example, A, newline, B, end of stream gives a two-element
            // array, while A then end of stream returns A.
            if (list.isEmpty()) return null;
            if (!multi && list.size() <= 1) return list.get(0);
            return list.toArray(new AbstractMessage[0]);
        } else {
            JsonParser parser = factory.createJsonParser(in);
            JsonMessageableReader reader = new JsonMessageableReader(parser);
            reader.setSerMapper(serMapper);
            Object obj = reader.readObject();
            if (obj instanceof Collection) {
                Collection c = (Collection) obj;
                obj = c.toArray(new AbstractMessage[0]);
            }
            return obj;
        }
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Binary mode reports a vendor-specific media type instead of application/json.
     */
    public String getContentType() {
        return binary ? "application/vnd.com.mobilivity+json" : "application/json";
    }

    /**
     * Uses the active factory, and turns collections into arrays as unmarshal does; I/O errors are
     * rethrown unchecked.
     */
    public Object unmarshalText(String text) {
        try {
            JsonParser parser = factory.createJsonParser(text);
            JsonMessageableReader reader = new JsonMessageableReader(parser);
            reader.setSerMapper(serMapper);
            Object obj = reader.readObject();
            if (obj instanceof Collection) {
                Collection c = (Collection) obj;
                obj = c.toArray(new AbstractMessage[0]);
            }
            return obj;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object unmarshalText(Reader reader) {
        try {
            JsonParser parser = factory.createJsonParser(reader);
            JsonMessageableReader r = new JsonMessageableReader(parser);
            r.setSerMapper(serMapper);
            Object obj = r.readObject();
            if (obj instanceof Collection) {
                Collection c = (Collection) obj;
                obj = c.toArray(new AbstractMessage[0]);
            }
            return obj;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Goes through marshal, so forceArray and binary framing apply, then turns the in-memory
     * buffer into a String.
     */
    public String marshalText(Object command) {
        try {
            FastByteArrayOutputStream bos = new FastByteArrayOutputStream(16384);
            marshal(command, bos);
            return bos.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writer output is not supported; use the stream marshal or marshalText.
     */
    @Override
    public void marshal(Object command, Writer writer) throws IOException {
        throw new UnsupportedOperationException();
    }
}
