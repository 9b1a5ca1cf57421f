/*
 * Wire format that turns message objects into BSON documents and back, using the MongoDB driver's
 * encoder and decoder. marshal lets self-serializing objects write themselves; anything else is
 * built into a DBObject with BsonMessageableWriter, encoded and piped out. unmarshal decodes one
 * document into a BsonMessageableReader and returns its object, turning collections into message
 * arrays. marshalText reuses the binary path and carries the bytes as a Latin-1 string. serMapper
 * must be set, or afterPropertiesSet called, before either direction is used.
 */
package com.velterio.realtime.wireformat;

import com.velterio.message.AbstractMessage;
import com.velterio.message.WrappedMessage;
import com.velterio.message.io.CustomMessageable;
import com.velterio.message.io.bson.BsonMessageableReader;
import com.velterio.message.io.bson.BsonMessageableWriter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.spring.ServiceBean;
import com.mongodb.DBDecoder;
import com.mongodb.DBEncoder;
import com.mongodb.DBObject;
import com.mongodb.DefaultDBDecoder;
import com.mongodb.DefaultDBEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Collection;

import org.bson.io.PoolOutputBuffer;

public class BsonWireFormat extends TextWireFormat implements WireFormat, ServiceBean {
    private int version;
    private boolean binary = false;
    private boolean pretty = false;
    private SerMapper serMapper;
    private PoolOutputBuffer buf = new PoolOutputBuffer();

    DBEncoder encoder = DefaultDBEncoder.FACTORY.create();
    DBDecoder decoder = DefaultDBDecoder.FACTORY.create();

    public BsonWireFormat() {
    }

    public BsonWireFormat(boolean binary) {
        this.binary = binary;
    }

    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    @Override
    public boolean canStream() {
        return true;
    }

    public void setPretty(boolean pretty) {
        this.pretty = pretty;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Falls back to the shared SerMapper instance when none was injected; without this call or
        // setSerMapper, the writer and reader get a null mapper.
        if (serMapper == null) {
            serMapper = SerMapper.INSTANCE;
        }
    }

    @Override
    public boolean isBinary() {
        // Always reports binary; the binary field only changes the content type.
        return true;
    }

    public void setBinary(boolean binary) {
        this.binary = binary;
    }

    @Override
    public void destroy() throws Exception {

    }

    @Override
    public String getName() {
        return binary ? "BSON" : "BSON";
    }

    @Override
    public void marshal(Object command, OutputStream out) throws IOException {
        if (command instanceof CustomMessageable) {
            CustomMessageable m = (CustomMessageable) command;
            m.write(out);
            out.flush();
        } else {
            Class cls = command.getClass();
            if (cls.isArray()) {
                Object[] array = (Object[]) command;
                // Only a single-element array whose element is a WrappedMessage writes itself;
                // longer arrays and other elements go through the BSON writer.
                if (array.length == 1) {
                    Object object = array[0];
                    if (object instanceof WrappedMessage) {
                        WrappedMessage custom = (WrappedMessage) object;
                        custom.write(out);
                        // Returns without flushing out, unlike the CustomMessageable branch.
                        return;
                    }
                }
            }
            BsonMessageableWriter writer = new BsonMessageableWriter();
            writer.setSerMapper(serMapper);
            writer.writeObject(command);
            writer.close();
            PoolOutputBuffer buf = new PoolOutputBuffer();

            DBObject dbObject = writer.getBasicDBObject();

            // A new encoder and buffer are created on every call, so no encoding state is shared
            // between messages.
            DefaultDBEncoder.FACTORY.create().writeObject(buf, dbObject);
            buf.pipe(out);
        }
    }

    @Override
    public Object unmarshal(InputStream in) throws IOException {
        BsonMessageableReader reader = new BsonMessageableReader();
        reader.setSerMapper(serMapper);
        DefaultDBDecoder.FACTORY.create().decode(in, reader);
        Object obj = reader.readObject();
        if (obj instanceof Collection) {
            Collection c = (Collection) obj;
            // Each element must be an AbstractMessage, otherwise toArray throws
            // ArrayStoreException.
            obj = c.toArray(new AbstractMessage[0]);
        }

        return obj;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getContentType() {
        return binary ? "application/vnd.com.mobilivity+bson" : "application/bson";
    }

    @Override
    public Object unmarshalText(String text) {
        // Text input is not decoded by this format; both unmarshalText overloads return null.
        return null;
    }

    @Override
    public Object unmarshalText(Reader reader) {
        return null;
    }

    @Override
    public String marshalText(Object command) {
        try {
            // Starts with a 256 KB buffer, which grows if a message is larger.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(256 * 1024);
            marshal(command, bos);
            // one char per byte, so getBytes("ISO-8859-1") gives back the BSON bytes
            return bos.toString("ISO-8859-1");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void marshal(Object command, Writer writer) throws IOException {
        // Character writers are not supported; callers must use the OutputStream overload or
        // marshalText.
        throw new UnsupportedOperationException();
    }

}
