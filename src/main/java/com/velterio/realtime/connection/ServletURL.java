/*
 * Builds the client's chat servlet address from JVM system properties: a server alias or host
 * name, a directory and a protocol, followed by a servlet path. The servlet path comes from a pair
 * of defaults chosen by enableNewServlet and can be replaced by a system property outside Web
 * Start. congifure and getProtocol keep a protocol taken from an argument map, while getURL reads
 * its own protocol from the system properties.
 */
package com.velterio.realtime.connection;

import com.velterio.util.Helper;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * The URL of the ChatServlet.
 *
 */
public class ServletURL {

    private static final String TEST_SERVER = "test.server.example";
    private static final String LIVE_SERVER = "live.server.example";
    private static final String DEMO_SERVER = "demo.server.example";
    private static final String LOCALHOST_SERVER = "localhost";
    private static final String VIP_TEST_NY_SERVER = "203.0.113.10";
    private static final String VIP_TEST_LONDON_SERVER = "203.0.113.11";
    private static final String DEFAULT_SERVER = TEST_SERVER;
    /**
     * Maps short aliases given in the server property to host names; a value not listed is used as
     * the host unchanged.
     */
    private static final HashMap SERVERS = new HashMap();
    static {
    	SERVERS.put("test", TEST_SERVER);
    	SERVERS.put("live", LIVE_SERVER);
    	SERVERS.put("demo", DEMO_SERVER);
    	SERVERS.put("localhost", LOCALHOST_SERVER);
    	SERVERS.put("viptestny", VIP_TEST_NY_SERVER);
    	SERVERS.put("viptestlondon", VIP_TEST_LONDON_SERVER);
    }
    
    private static final String CHAT_SERVLET_SYSTEM_PROPERTY_KEY = "chatServlet";
    private static final String SERVER_SYSTEM_PROPERTY_KEY = "server";
    private static final String PROTOCOL_KEY = "protocol";

    private static final String DIRECTORY_SYSTEM_PROPERTY_KEY = "directory";
    private static final String DEFAULT_DIRECTORY = "lantenix";
    private static final String DEFAULT_PROTOCOL = "http";
    private static final String PROTOCOL_HTTPS = "https";

    private static String SERVLET = "/ChatServlet";
    private static String NEW_SERVLET = "/ChatServlet2";

    private static boolean useNewServlet = false;
    private static boolean useBouncyCastle = true;
    

    private static String protocol = DEFAULT_PROTOCOL;

    public static void congifure(Map<String, String> args) {
    	// A missing protocol key falls back to http; any other value is kept as given.
    	protocol = args.get(PROTOCOL_KEY);
    	if (protocol == null) {
    		protocol = DEFAULT_PROTOCOL;
    	}
    }
    
    
    public static String getProtocol() {
		return protocol;
	}

	public static final String getChatServletName() {
    	
    	// Outside Web Start the chatServlet property, when set, replaces the whole path, including
    	// the choice made by enableNewServlet.
    	String name = useNewServlet ? NEW_SERVLET : SERVLET;   	

        if (!Helper.runningInWebStart()) {
            String server = System.getProperty(CHAT_SERVLET_SYSTEM_PROPERTY_KEY);
            if (server != null) {
                name = server;
            }
        }
        return name;         
    }

    public static String getURL() {

        String server = System.getProperty(SERVER_SYSTEM_PROPERTY_KEY);
        if (server == null) {
            server = DEFAULT_SERVER;
        }
        else {
        	// For example the alias live is replaced by its host constant, while an unlisted value
        	// such as a plain host name passes through as is.
        	if (SERVERS.containsKey(server)) {
        		server = SERVERS.get(server).toString();
        	}
        }
        
        String directory = System.getProperty(DIRECTORY_SYSTEM_PROPERTY_KEY);
        if (directory == null) {
            directory = DEFAULT_DIRECTORY;
        }

        String protocol = System.getProperty(PROTOCOL_KEY);
        
        // Only the exact value https is honoured; anything else, including null or HTTPS in
        // capitals, becomes http.
        if (!PROTOCOL_HTTPS.equals(protocol)) {
        	protocol = DEFAULT_PROTOCOL;
        }        

        // Built as protocol, "://", host, "/", directory, then the servlet path. The directory
        // defaults to "lantenix".
        return protocol + "://" + server + "/" + directory + getChatServletName();
    }
   
    private static class NullHostnameVerifier implements HostnameVerifier {

        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
    
    /**
     * Switches to the new API servlet.
     */
    public static void enableNewServlet() {
		// Takes effect only where Web Start is in use or the chatServlet property is absent, since
		// getChatServletName lets that property override the path.
		useNewServlet = true;
    }


	public static boolean isUseNewServlet() {
		return useNewServlet;
	}


	public static boolean isUseBouncyCastle() {
		return useBouncyCastle;
	}

}
