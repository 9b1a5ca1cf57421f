/*
 * Text wire format that writes messages one after another with StringMessageableWriter and reads
 * them back with StringMessageableReader until the reader returns null. marshal accepts a single
 * AbstractMessage or an array of them. unmarshal yields an array, or null when nothing was read.
 * It reports that it cannot stream.
 */
package com.velterio.realtime.wireformat;

import com.velterio.message.AbstractMessage;
import com.velterio.message.io.StringMessageableReader;
import com.velterio.message.io.StringMessageableWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CxNewWireFormat implements WireFormat {
    private static final Logger log = LoggerFactory.getLogger(CxNewWireFormat.class);
    private int version;
    private boolean client = true;

    public CxNewWireFormat() {
        this(true);
    }

    public CxNewWireFormat(boolean client) {
        this.client = client;
    }

    @Override
    public String getName() {
        return "CxNew";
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
    public boolean isBinary() {
        return false;
    }

    @Override
    public void marshal(Object command, OutputStream out) throws IOException {
        // A null command writes nothing at all.
        if (command == null) {
            return;
        }
        try {

            StringMessageableWriter w = new StringMessageableWriter(out);

            String text = null;
            // An array is not an AbstractMessage, so at most one of the two branches below runs;
            // any other type reaches close with nothing written.
            if (command instanceof AbstractMessage[]) {
                AbstractMessage[] msgs = (AbstractMessage[]) command;
                int len = msgs.length;
                if (len == 0) {
                    return;
                }
                for (int i = 0; i < len; i++) {
                    AbstractMessage msg = msgs[i];
                    w.writeAbstractMessage(msg);
                }
            }
            if (command instanceof AbstractMessage) {
                AbstractMessage msg = (AbstractMessage) command;
                w.writeAbstractMessage(msg);
            }
            w.close();
            out.flush();

        } catch (Throwable e) {
            // Any failure, including IOException from the stream, is wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object unmarshal(InputStream in) throws IOException {
        // InputStreamReader here uses the platform default charset.
        List<AbstractMessage> list = parse(new InputStreamReader(in));

        // An empty stream gives null instead of a zero-length array.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        AbstractMessage[] msgs = new AbstractMessage[0];
        return list.toArray(msgs);
    }

    private List<AbstractMessage> parse(Reader r) {
        try {
            StringMessageableReader reader = new StringMessageableReader(r);
            List<AbstractMessage> list = new ArrayList<AbstractMessage>();
            int i = 0;
            while (true) {
                // A null message marks the end of input; each earlier message is added in order.
                AbstractMessage msg = reader.readAbstractMessage();
                if (msg == null) {
                    break;
                }
                list.add(msg);
                i++;
            }
            return list;
        } catch (Throwable e) {
            // Every parse failure surfaces as RuntimeException with the message Parse Error and
            // the original cause.
            throw new RuntimeException("Parse Error", e);
        }
    }

    @Override
    public String getContentType() {
        return "text/plain";
    }
}
