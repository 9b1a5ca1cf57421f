package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.CxTextWireFormat;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.FixedLengthLongList;
import com.velterio.util.Helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Client-side transport base. Subclasses supply start, stop, send and getServerTime; this class
 * does server-time sync and wire-format marshalling.
 */
public abstract class Connection {
    /**  default 30 seconds */
    public static final int TIMEOUT = 30 * 1000;

    /**
     * Hostname prefix of the production servers
     */
    public static final String PRODUCTION_SERVER = "rt.example";

    public static final String ADMIN = "ADMIN";

    public static final String MARKETERS = "MARKETERS";

    public static final String ALL = "ALL";

    public static final String REROOM = "REROOM";

    public static final String WIRE_FORMAT = "wireFormat";

    /**
     * testConnection wants 4 successful server-time readings but gives up after 32 attempts.
     * Readings of 0 or less are failures and are not counted.
     */
    protected static final int CONNECTION_TIME_CHECK_TIMES = 4;
    protected static final int CONNECTION_TIME_CHECK_TIMES_CUTOFF = 32;

    protected Dispatcher dispatcher;
    private WireFormat wireFormat;

    /**
     * Four slots, matching CONNECTION_TIME_CHECK_TIMES.
     */
    protected FixedLengthLongList connectionTestTimes = new FixedLengthLongList(new long[] { 0, 0, 0, 0 });

    public Connection(Dispatcher dispatcher, WireFormat wireFormat) {
        // Construction is refused outside the client: a notice is emailed and the constructor
        // throws.
        if (!Helper.runningOnClient()) {
            Helper.sendEmailWithoutServerClassReference("Reference ClientConnection on server");
            throw new RuntimeException("Reference ClientConnection on server");
        }
        this.dispatcher = dispatcher;
        // A null wire format falls back to CxTextWireFormat.
        if (wireFormat == null) {
            wireFormat = new CxTextWireFormat();
        }
        this.wireFormat = wireFormat;
    }

    /* ---------- Methods that must implement for a new Connection ---------------*/

    /**
     * Should start up anything necessary.  Like a thread or a connection
     */
    public abstract void start();

    /**
     * Should shut down anything necessary. Like a thread or a connection
     */
    public abstract void stop();

    /**
     * Should send a message to the server
     * @param msg the message
     * @throws Exception
     */
    public abstract void sendMessage(AbstractMessage msg) throws Exception;

    /**
     * Should send many messages to the server
     * @param msgs the messages
     * @throws Exception
     */
    public abstract void sendMessages(AbstractMessage[] msgs) throws Exception;

    /**
     * Should return Stats for this connection
     * @return stats
     */
    public abstract ConnectionStats getConnectionStats();

    /* ---------- Methods that should not be necessary to implement normally ---- */

    /**
     * Tests the connection by querying the server time several times and
     * sets the server time difference on the <code>Messenger</code>.
     */
    public void testConnection() {
        int successCount = 0;
        connectionTestTimes.reset();
        // Stops at whichever limit comes first. If every other call fails, this takes 8 attempts;
        // if all fail, 32.
        for (int i = 0; i < CONNECTION_TIME_CHECK_TIMES_CUTOFF && successCount < CONNECTION_TIME_CHECK_TIMES; i++) {
            long serverTime = getServerTime();
            if (serverTime > 0) {
                connectionTestTimes.add(serverTime);
                successCount++;
            }
        }

        // A non-positive last element means no usable reading, so the messenger's time difference
        // is left as it was.
        long last = connectionTestTimes.getLastElement();
        if (last > 0) {
            // The difference is server minus local clock. For example, a server reading of 10,500
            // ms against a local 10,000 ms gives +500.
            Messenger.setServerTimeDiff(last - System.currentTimeMillis(), getConnectionTestTime());
        }

    }

    public long getConnectionTestTime() {
        return connectionTestTimes.getAverage();
    }

    /**
     * Checks whether the given server name denotes a production server.
     *
     * @param serverName
     * @return true if this is a production server
     */
    public static boolean isProductionServer(String serverName) {
        if (serverName == null) {
            return false;
        }
        // Prefix match, so any hostname starting with PRODUCTION_SERVER counts. A null name never
        // does.
        return serverName.startsWith(PRODUCTION_SERVER);
    }

    /**
     * Helper method for testConnection that asks the server for its time.
     * @return the time sent by the server, or a value not greater than 0 on failure
     */
    protected abstract long getServerTime();

    public WireFormat getWireFormat() {
        return wireFormat;
    }

    /**
     * A null stream gives null rather than an exception.
     */
    protected AbstractMessage[] unmarshalMessages(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }
        return (AbstractMessage[]) wireFormat.unmarshal(is);
    }

    protected void marshalMassages(AbstractMessage[] msgs, OutputStream os) throws IOException {
        wireFormat.marshal(msgs, os);
        // Flushed so the marshalled batch leaves the stream before this returns.
        os.flush();
    }
}
