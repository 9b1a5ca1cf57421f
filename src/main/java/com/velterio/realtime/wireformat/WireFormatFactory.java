/*
 * Supplies wire formats looked up by content type or URI, plus a default one for streaming.
 */
package com.velterio.realtime.wireformat;

public interface WireFormatFactory {

    public static final String WIRE_FORMAT_KEY = "CX-Wire-Format";

    public WireFormat getWireFormat(String contentType);

    public WireFormat getWireFormatFromUri(String uri);

    public WireFormat getDefaultStreamingWireFormat();
}
