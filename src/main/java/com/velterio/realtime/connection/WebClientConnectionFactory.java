/*
 * Builds client connections by reflection, choosing a connection class and a wire format each time
 * getConnection is called. getConnectionClassToUse picks the class in this order: a
 * client.connection.class system property outside Web Start, then a class recorded by
 * setSuccessfulConnectionClass, then the primary class on the first try and the backup class after
 * that. numTries counts those tries. getNewConnectionInstance then resolves a WireFormat from the
 * static wireFormatArgs map, which setConnectionArgs fills from system properties and key=value
 * arguments. It hands that map to ServletURL and calls the chosen class's (Dispatcher, WireFormat)
 * constructor.
 */
package com.velterio.realtime.connection;

import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.realtime.wireformat.WireFormatFactory;
import com.velterio.util.Helper;

import java.lang.reflect.Constructor;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebClientConnectionFactory implements ConnectionFactory {

    private static final Logger log = LoggerFactory.getLogger(WebClientConnectionFactory.class);
    private static final String WIRE_FORMAT = "wireFormat";

    private Class primaryConnectionClass = HttpClientConnection.class;
    private Class backupConnectionClass = WebClientConnection.class;
    /**
     * Null until setSuccessfulConnectionClass records a class; once it is set,
     * getConnectionClassToUse returns it on every later call and youNeedAConnection becomes false.
     */
    private Class successfulConnectionClass = null;
    private boolean defaultHttpConnector = true;    // otherwise webclient is the default

    private WireFormatFactory wireFormatFactory;

    /**
     * Static, so the arguments stored by setConnectionArgs are shared by every factory instance;
     * LinkedHashMap keeps insertion order, which is the order printed in the wireFormat log line.
     */
    private static Map<String, String> wireFormatArgs = new LinkedHashMap<String,String>();
    /**
     * Counts class choices made while no successful class is known: 0 selects the primary class
     * and any higher value selects the backup class.
     */
    private int numTries = 0;

    public WebClientConnectionFactory() {
    }

    /**
     * Replaces the process-wide HttpsURLConnection defaults with a trust manager whose checks
     * accept every certificate chain and a hostname verifier that returns true for every host, so
     * all later connections using the defaults are affected. If the SSL context cannot be created
     * or initialised, the error is logged, the defaults stay unchanged, and the info line is still
     * written.
     */
    public static void enableSelfSignedCerts() {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = {new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return null;
            }
            public void checkClientTrusted(X509Certificate[] certs, String authType) {
            }
            public void checkServerTrusted(X509Certificate[] certs, String authType) {
            }
        }};

        // Install the all-trusting trust manager
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            // Create all-trusting host name verifier
            HostnameVerifier allHostsValid = new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            };
            // Install the all-trusting host verifier
            HttpsURLConnection.setDefaultHostnameVerifier(allHostsValid);
        } catch (NoSuchAlgorithmException e) {
            log.error("Error",e);
        } catch (KeyManagementException e) {
            log.error("Error",e);
        }

        log.info("enableSelfSignedCerts");
    }

    /**
     * Outside Web Start, every String-keyed system property is copied first. Each argument is then
     * split at its first '=', so "wireFormat=abc=1" stores key wireFormat with value "abc=1". An
     * argument with no '=', or one starting with '=' (idx 0), is stored whole as a key with a null
     * value. Later puts overwrite earlier ones, so arguments win over system properties with the
     * same key.
     */
    public static void setConnectionArgs(String[] args) {
        if (!Helper.runningInWebStart()) {

            Properties properties = System.getProperties();
            Set<Object> keySet = properties.keySet();
            for (Object key : keySet) {
                if (key instanceof String) {
                    Object val = properties.get(key);
                    if (key instanceof String) {
                        wireFormatArgs.put(key.toString(), val.toString());
                    }
                }
            }
        } else {
            TimeZone.setDefault(TimeZone.getDefault());
        }

        if (args != null && args.length > 0) {
            for (String arg : args) {
                int idx = arg.indexOf('=');
                if (idx > 0) {
                    String key = arg.substring(0,idx);
                    String val = arg.substring(idx+1, arg.length());
                    wireFormatArgs.put(key, val);
                } else {
                    wireFormatArgs.put(arg, null);
                }
            }
        }
    }

    public void setWireFormatFactory(WireFormatFactory wireFormatFactory) {
        this.wireFormatFactory = wireFormatFactory;
    }

    public void setDefaultHttpConnector(boolean defaultHttpConnector) {
        this.defaultHttpConnector = defaultHttpConnector;
    }

    public void setPrimaryConnectionClass(Class newClass) {
        primaryConnectionClass = newClass;
    }

    public void setBackupConnectionClass(Class newClass) {
        backupConnectionClass = newClass;
    }

    /**
     * The field is assigned before the log line, so a null argument is stored and then fails with
     * NullPointerException on getName.
     */
    public void setSuccessfulConnectionClass(Class newClass) {
        successfulConnectionClass = newClass;
        log.info("Successfully connected with " + successfulConnectionClass.getName());
    }

    public boolean hasSuccesssfulConnectionClass() {
        return successfulConnectionClass != null;
    }

    /**
     * True only while no class has succeeded and fewer than two choices were made, which allows
     * one primary and one backup attempt.
     */
    public boolean youNeedAConnection() {
        return successfulConnectionClass == null &&
                numTries < 2;
    }

    // order of preference
    public synchronized Connection getConnection(Dispatcher dispatcher) {
        // Synchronized so that the class choice and the numTries increment happen as one step for
        // each caller. The result can be null: off the client the chosen class is null, and
        // getNewConnectionInstance turns the failure into a null return.
        return getNewConnectionInstance(getConnectionClassToUse(), dispatcher);
    }

    /**
     * A client.connection.class property that loads returns at once and leaves numTries untouched;
     * a load failure is printed and falls through. Example with no success recorded: the first
     * call returns the primary class (numTries 0 to 1), and every later call returns the backup
     * class (1 to 2, 2 to 3).
     */
    private Class getConnectionClassToUse() {
        if (!Helper.runningOnClient()) {
            return null;
        }

        Class toUse = null;
        if (!Helper.runningInWebStart()) {
            // by calling -D
            if (System.getProperty("client.connection.class") != null) {
                try {
                    toUse = Messenger.class.getClassLoader().loadClass( System.getProperty("client.connection.class"));
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }

            if (toUse != null) {    // skip all the following steps/options
                return toUse;
            }
        }

        // by code
        if (primaryConnectionClass == null) {
            if (defaultHttpConnector) {
                setPrimaryConnectionClass(HttpClientConnection.class);
            } else {
                setPrimaryConnectionClass(backupConnectionClass);
            }
        }

        // use what worked
        if (successfulConnectionClass != null) {
            toUse = successfulConnectionClass;
        } else {

            if (numTries == 0) {
                toUse = primaryConnectionClass;
                numTries++;
            } else {
                toUse = backupConnectionClass;
                numTries++;
            }
        }

        return toUse;
    }

    /**
     * The connection class must declare a public constructor taking exactly (Dispatcher,
     * WireFormat) and must be a WebClientConnection, or the cast fails. Every exception is printed
     * and turns into a null return rather than propagating.
     */
    private Connection getNewConnectionInstance(Class connectionClass, Dispatcher dispatcher) {

        try {

            if (!Helper.runningInWebStart()) {                  // always set wireformat if possible
                String args;
                // When a wireFormat system property is present, it overrides on every call any
                // value that setConnectionArgs stored under the same key.
                args = System.getProperty(WIRE_FORMAT);

                if (args != null) {
                    wireFormatArgs.put(WIRE_FORMAT, args);
                }
            }

            WireFormat wireFormat = null;
            if (wireFormatFactory != null) {
                log.info("wireFormat = " + wireFormatArgs);
                // The factory receives null when the map has no wireFormat entry; with no factory
                // set, wireFormat stays null and the constructor receives null.
                wireFormat = wireFormatFactory.getWireFormatFromUri(wireFormatArgs.get(WIRE_FORMAT));
            } else {
                log.warn("null wireFormatFactory");
            }
            // Only a format that can stream switches ServletURL to the newer servlet, and this
            // happens before ServletURL.congifure reads the argument map.
            if (wireFormat != null && wireFormat.canStream()) {
                // streaming wire formats use the new servlet
                ServletURL.enableNewServlet();
            }

            ServletURL.congifure(wireFormatArgs);
            Class[] dispatcherClass = new Class[2];
            dispatcherClass[0] = Dispatcher.class;
            dispatcherClass[1] = WireFormat.class;

            Constructor constructor = connectionClass.getConstructor(dispatcherClass);

            WebClientConnection connection = (WebClientConnection) constructor.newInstance(new Object[]{dispatcher, wireFormat});
            connection.setWebClientConnectionFactory(this);
            return connection;

        } catch (Exception e) {
            Helper.printTrace(e);
            e.printStackTrace();
            return null;
        }
    }

}
