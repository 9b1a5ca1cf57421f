/*
 * Wire format that gzip-compresses the delegate's output and decompresses input before the
 * delegate reads it; version, streaming, binary and content type come from the delegate.
 */
package com.velterio.realtime.wireformat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GzipWireFormat implements WireFormat {
    private static final Logger log = LoggerFactory.getLogger(GzipWireFormat.class);


    private WireFormat delegate;

    public GzipWireFormat(WireFormat delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return "gzip(" + delegate.getName() + ")";
    }

    @Override
    public void setVersion(int version) {

    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public boolean canStream() {
        return delegate.canStream();
    }

    @Override
    public boolean isBinary() {
        return delegate.isBinary();
    }

    @Override
    public void marshal(Object command, OutputStream out) throws IOException {
        GZIPOutputStream gos = new GZIPOutputStream(out);

        delegate.marshal(command, gos);
        gos.flush();
        // Closing writes the gzip trailer and also closes out, so the stream cannot be reused
        // after a message.
        gos.close();

    }

    @Override
    public Object unmarshal(InputStream in) throws IOException {
        // The constructor reads the gzip header at once and throws IOException if the input is not
        // gzip data.
        GZIPInputStream gis = new GZIPInputStream(in);
        return delegate.unmarshal(gis);
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }
}
