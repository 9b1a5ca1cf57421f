/*
 * Keeps wire formats by name and picks one from a query-style string. afterPropertiesSet registers
 * the default text format under its name and creates a JSON streaming default if none was set, so
 * it must run before lookups rely on either. Unknown or missing names fall back to the default
 * text format. A stat argument wraps the chosen format in a StatWireFormat that writes under that
 * directory.
 */
package com.velterio.realtime.wireformat;

import com.velterio.spring.ServiceBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DefaultWireFormatFactory implements WireFormatFactory, ServiceBean {
    public static final String WIRE_FORMAT_STAT = "stat";
    public static final String WIRE_FORMAT = "type";
    private Map<String, WireFormat> wireFormats = new HashMap<String, WireFormat>();
    private TextWireFormat defaultWireFormat = new CxTextWireFormat(true);
    private WireFormat defaultStreamingWireFormat;


    @Override
    public void afterPropertiesSet() throws Exception {
        if (defaultWireFormat == null) {
            defaultWireFormat = new CxTextWireFormat(true);
        }
        // setWireFormats replaces the map, so this registration puts the default into whichever
        // map is current at this point.
        registerWireFormat(defaultWireFormat);

        if (defaultStreamingWireFormat == null) {
            JsonWireFormat wf = new JsonWireFormat(true);
            wf.afterPropertiesSet();
            defaultStreamingWireFormat = wf;
        }
    }

    @Override
    public void destroy() throws Exception {

    }

    public void setDefaultWireFormat(TextWireFormat defaultWireFormat) {
        this.defaultWireFormat = defaultWireFormat;
    }

    public void setDefaultStreamingWireFormat(WireFormat defaultStreamingWireFormat) {
        this.defaultStreamingWireFormat = defaultStreamingWireFormat;
    }

    public void setWireFormats(Map<String, WireFormat> map) {
        this.wireFormats = map;
    }

    public void registerWireFormat(WireFormat wireFormat) {
        // Formats are keyed by getName, so a second format with the same name replaces the first.
        wireFormats.put(wireFormat.getName(), wireFormat);
    }

    public WireFormat getWireFormat(String id) {
        if (id == null) {
            return defaultWireFormat;
        }
        WireFormat fmt = wireFormats.get(id);
        if (fmt == null) {
            fmt = defaultWireFormat;
        }
        return fmt;
    }

    public WireFormat getDefaultStreamingWireFormat() {
        return defaultStreamingWireFormat;
    }

    /**
     * For example "type=CxText&stat=out" selects the CxText format and wraps it in a
     * StatWireFormat over directory out, creating that directory if needed. A pair without = maps
     * its key to null, and for a=b=c only b is kept.
     */
    public WireFormat getWireFormatFromUri(String uriStr) {
        Map<String, String> args = new HashMap<String, String>();
        if (uriStr != null) {
            String[] keyVals = uriStr.split("&");
            for (String keyVal : keyVals) {
                String[] v = keyVal.split("=");
                String key = v[0];
                String val = v.length > 1 ? v[1] : null;
                args.put(key, val);
            }
        }
        final String wireFormatName = args.get(WIRE_FORMAT);
        WireFormat wireFormat = getWireFormat(wireFormatName);
        final String statDir = args.get(WIRE_FORMAT_STAT);
        if (statDir != null) {
            File dir = new File(statDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            wireFormat = new StatWireFormat(wireFormat, dir);
        }
        return wireFormat;
    }
}
