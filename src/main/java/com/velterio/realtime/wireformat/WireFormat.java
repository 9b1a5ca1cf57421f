/*
 * Contract for turning message objects into byte streams and back, plus the name, media type,
 * version, and streaming and binary flags that callers use to pick a format.
 */
package com.velterio.realtime.wireformat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface WireFormat {

    public String getName();

    public void marshal(Object commandArg, OutputStream out) throws IOException;

    public Object unmarshal(InputStream in) throws IOException;

    public void setVersion(int version);

    public int getVersion();

    public String getContentType();

    public boolean canStream();

    public boolean isBinary();
}
