/*
 * Static helpers that log client traffic at info level depending on CLIENT_DEBUG_LEVEL. Level 1
 * logs plain strings and messages in their toLogString form. Level 2 logs only messages, in full
 * toString form. Any other level logs nothing.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

public class LogHelper {
    static int CLIENT_DEBUG_LEVEL = 0;
    private static final Date LOG_DATE = new Date();
    private static final ThreadLocal<SimpleDateFormat> LOG_FORMAT_Thread_Local = new ThreadLocal<SimpleDateFormat>() {
        public SimpleDateFormat initialValue() {
            // Each thread gets its own formatter because SimpleDateFormat is not thread-safe. For
            // example, 9:05:03.042 formats as 09:05:03.042- with a trailing dash.
            return new SimpleDateFormat("HH:mm:ss.SSS-");
        }
    };

    protected static String getLogTimestamp() {
        Date logDate = new Date(System.currentTimeMillis());
        return LOG_FORMAT_Thread_Local.get().format(logDate);
    }

    public static void logClient(String message, Logger log) {
        if (CLIENT_DEBUG_LEVEL == 1) {
            log.info(message);
        }
    }

    public static void logClient(String prefix, AbstractMessage message, Logger log) {
        if (CLIENT_DEBUG_LEVEL == 1) {
            log.info(prefix + message.toLogString());
        } else if (CLIENT_DEBUG_LEVEL == 2) {
            log.info(prefix + message.toString());
        }
    }

}
