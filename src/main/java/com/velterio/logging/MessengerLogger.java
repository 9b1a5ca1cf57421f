/*
 * Implements the slf4j Logger so each call goes two ways: first to an optional wrapped slf4j
 * logger, then through log(), which records a LogEntry in a shared ClientLogManager history and,
 * when this logger's own level allows it and a user is logged in, sends a LogMessage through a
 * shared Messenger. Each logger's level comes from a lazily loaded messenger-logger.properties
 * resource, keyed by dotted name with a default fallback. Messenger and ClientLogManager are
 * static and shared by all instances, and until their setters run, log() skips those steps. Level
 * checks use the lower of this logger's level and the wrapped logger's most verbose enabled level.
 */
package com.velterio.logging;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.email.message.SystemInfo;
import com.velterio.realtime.connection.Messenger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;

import org.apache.commons.logging.LogConfigurationException;
import org.slf4j.Logger;
import org.slf4j.Marker;

public class MessengerLogger implements Logger {

	/**
	 * Built once when the class loads. It is attached to outgoing messages only when the
	 * system-info detail bit is set and warnings are enabled.
	 */
	private static final String SYSTEM_INFO = new SystemInfo().toString();

	protected static final String LOG_PREFIX = "messenger";

	/**
	 * Ordered from most to least verbose, and a message passes when its level is at least the
	 * logger's level. So ALL (0) passes everything and OFF (7) passes nothing, since no message
	 * level exceeds FATAL (6).
	 */
	public static final int LOG_LEVEL_TRACE  = 1;
	public static final int LOG_LEVEL_DEBUG  = 2;
	public static final int LOG_LEVEL_INFO   = 3;
	public static final int LOG_LEVEL_WARN   = 4;
	public static final int LOG_LEVEL_ERROR  = 5;
	public static final int LOG_LEVEL_FATAL  = 6;
	public static final int LOG_LEVEL_ALL    = 0;
	public static final int LOG_LEVEL_OFF    = 7;

	/**
	 * Bit flags tested with & against logDetail: THREAD is the bit value 4 and SYSTEM_INFO is 8.
	 * ALL sets every non-sign bit, so it includes both.
	 */
	public static final int LOG_DETAIL_ALL          = Integer.MAX_VALUE;
	public static final int LOG_DETAIL_THREAD       = 4;
	public static final int LOG_DETAIL_SYSTEM_INFO  = 8;

	/**
	 * Shared by all instances and filled once by getStringProperty. It stays non-null after the
	 * first lookup even if the resource could not be read, so the file is never reloaded.
	 */
	protected static Properties logProps;

	private static Messenger messenger;

	private static ClientLogManager clientLogManager;

	/**
	 * Defaults to every detail, so thread names and system info are included unless this value
	 * changes.
	 */
	private static int logDetail = LOG_DETAIL_ALL;

	/**
	 * Static, so one call routes messages for every existing and future instance.
	 */
	public static void setMessenger(Messenger messenger) {
		MessengerLogger.messenger = messenger;
	}

	public static void setClientLogManager(ClientLogManager clientLogManager) {
		MessengerLogger.clientLogManager = clientLogManager;
	}

	/**
	 * Optional. While it is null, every call goes only through this class's own history and
	 * messenger path.
	 */
	private Logger wrappedLog;

	/**
	 * Recomputing the level here refreshes wrapperLevel from the new logger's enabled levels while
	 * keeping the internal level already set.
	 */
	public void setWrappedLog(Logger wrappedLog) {
		this.wrappedLog = wrappedLog;
		setLevel(internalLevel);
	}

	public Logger getWrappedLog() {
		return wrappedLog;
	}

	protected String name;

	/**
	 * Combined level used by the is...Enabled checks, always min(internalLevel, wrapperLevel)
	 * after setLevel.
	 */
	protected int level;

	/**
	 * This logger's own level, from properties or setLevel. It alone decides whether log() sends a
	 * message.
	 */
	protected int internalLevel;

	/**
	 * Most verbose level the wrapped logger reports as enabled. It starts at WARN and keeps its
	 * last value when no wrapped logger is set or none of its levels is enabled.
	 */
	protected int wrapperLevel;

	/**
	 * Messages at or above this level (DEBUG by default) go into the client history even when
	 * internalLevel keeps them from being sent.
	 */
	protected int historyLevel;

	/**
	 * Matching is case-insensitive, and null or any unrecognised text yields INFO. For example,
	 * "Debug" gives 2 and "verbose" gives 3.
	 */
	public static final int levelStringToInt(String lvl) {
		if ("all".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_ALL;
		} else if ("trace".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_TRACE;
		} else if ("debug".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_DEBUG;
		} else if ("info".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_INFO;
		} else if ("warn".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_WARN;
		} else if ("error".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_ERROR;
		} else if ("fatal".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_FATAL;
		} else if ("off".equalsIgnoreCase(lvl)) {
			return LOG_LEVEL_OFF;
		} else {
			return LOG_LEVEL_INFO;
		}
	}

	/**
	 * Starts every level at WARN, then looks up the level for the full name and its dotted
	 * parents. The field keeps the full name while the parameter is shortened during the search.
	 */
	public MessengerLogger(String name) {
		level = internalLevel = wrapperLevel = LOG_LEVEL_WARN;
		historyLevel = LOG_LEVEL_DEBUG;
		this.name = name;
		this.setLevel(LOG_LEVEL_WARN);

        // For the name "a.b.c", the keys tried in turn are messenger.log.a.b.c, messenger.log.a.b,
        // messenger.log.a and then messenger.defaultlog.
        String lvl = getStringProperty( LOG_PREFIX+".log."+this.name );

        // String.valueOf turns a null name into "null", whose index of "." is -1, so the parent
        // walk is skipped.
        int i = String.valueOf(name).lastIndexOf(".");

        // walk up the dotted name until a configured level is found
        while( null == lvl && i > -1 ) {
            name = name.substring(0,i);
            lvl = getStringProperty( LOG_PREFIX+".log."+name );
            i = String.valueOf(name).lastIndexOf(".");
        }

        // Falls back to the default key only when no name-specific key matched.
        if ( null == lvl ) {
            lvl = getStringProperty( LOG_PREFIX+".defaultlog" );
        }

        // Unlike levelStringToInt, an unrecognised or missing value leaves the level at WARN
        // rather than INFO.
        if ("all".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_ALL);
        } else if ("trace".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_TRACE);
        } else if ("debug".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_DEBUG);
        } else if ("info".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_INFO);
        } else if ("warn".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_WARN);
        } else if ("error".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_ERROR);
        } else if ("fatal".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_FATAL);
        } else if ("off".equalsIgnoreCase(lvl)) {
            this.setLevel(LOG_LEVEL_OFF);
        }
	}

	/**
	 * For example, internal WARN (4) with a wrapped logger that has debug enabled gives
	 * wrapperLevel 2, so level is 2 and isDebugEnabled is true. Yet log() still drops debug
	 * messages because it checks the internal level. When no wrapped logger has ever been set,
	 * wrapperLevel stays 4, so setLevel(ERROR) leaves level at 4.
	 */
	public void setLevel(int currentLogLevel) {
		internalLevel = currentLogLevel;
		if (wrappedLog != null) {
			if (wrappedLog.isTraceEnabled()) {
				wrapperLevel = LOG_LEVEL_TRACE;
			} else if (wrappedLog.isDebugEnabled()) {
				wrapperLevel = LOG_LEVEL_DEBUG;
			} else if (wrappedLog.isInfoEnabled()) {
				wrapperLevel = LOG_LEVEL_INFO;
			} else if (wrappedLog.isWarnEnabled()) {
				wrapperLevel = LOG_LEVEL_WARN;
			} else if (wrappedLog.isErrorEnabled()) {
				wrapperLevel = LOG_LEVEL_ERROR;
			}
		}
		// The lower value wins, so the is...Enabled checks report true whenever either this logger
		// or the wrapped one would accept the level.
		level = Math.min(internalLevel, wrapperLevel);
	}

	public int getLevel() {
		return this.level;
	}

	public String getName(){
	    return this.name;
	}

	/**
	 * Empty here, as are log2 and logA. So the format-and-argument overloads reach only the
	 * wrapped logger and produce neither a history entry nor a sent message unless a subclass
	 * overrides these.
	 */
	protected void log1(int level, Marker marker, String format,  Object arg1) {
		//empty
	}

	protected void log2(int level, Marker marker, String format,  Object arg1, Object arg2) {
		//empty
	}

	protected void logA(int level, Marker marker, String format,  Object[] argArray) {
		//empty
	}

	/**
	 * The time is captured once so the history entry and the sent message carry the same
	 * timestamp. The parameter level shadows the field in this method.
	 */
	protected void log(int level, Marker marker, Object message, Throwable t) {
		long now = System.currentTimeMillis();
		String threadName = null;

        // The thread name is read only when the thread detail bit is set; otherwise it stays null
        // in both records.
        if ( ( logDetail & MessengerLogger.LOG_DETAIL_THREAD ) != 0 ) {
            threadName = Thread.currentThread().getName();
        }

        // History is written before the internal level check. So when a ClientLogManager is set, a
        // debug message is kept in history under the defaults even though a WARN internal level
        // stops it from being sent.
        if (clientLogManager != null && level >= historyLevel) {
			LogEntry logEntry = new LogEntry(name, level, now, threadName, message, t);
			clientLogManager.addLogHistory(logEntry);
		}

		if (!isInternalLevelEnabled(level)) {
			return;
		}

        LogMessage logMessage = new LogMessage(name, now, level, threadName, message, t);

        // This tests the logger's combined level against WARN, not the message's own level. So
        // while the detail bit is set, any message sent from a logger with warnings enabled
        // carries the system info.
        if( isLevelEnabled(LOG_LEVEL_WARN) && ( logDetail & MessengerLogger.LOG_DETAIL_SYSTEM_INFO ) != 0 ) {
            logMessage.setSystemInfo(SYSTEM_INFO);
        }

        // Sending also needs a logged-in session; otherwise the message is built and then
        // discarded.
        if ( messenger != null && MessagingAuthenticationManager.getStaticInstance().isLoggedIn() ) {
			messenger.sendMessage(logMessage);
        }
	}

	/**
	 * Uses the combined level. For example, with level 2, isInfoEnabled (3 >= 2) is true and
	 * isTraceEnabled (1 >= 2) is false.
	 */
	protected boolean isLevelEnabled(int level) {
		return level >= this.level;
	}

	/**
	 * Ignores the wrapped logger entirely and compares only against this logger's own level.
	 */
	protected boolean isInternalLevelEnabled(int level) {
		return level >= this.internalLevel;
	}

	public final boolean isDebugEnabled() {
		return isLevelEnabled(LOG_LEVEL_DEBUG);
	}

	public final boolean isErrorEnabled() {
		return isLevelEnabled(LOG_LEVEL_ERROR);
	}

	/**
	 * Not part of the slf4j Logger interface. FATAL (6) passes whenever the combined level is at
	 * most 6, which holds for every level except OFF.
	 */
	public final boolean isFatalEnabled() {
		return isLevelEnabled(LOG_LEVEL_FATAL);
	}

	public final boolean isInfoEnabled() {
		return isLevelEnabled(LOG_LEVEL_INFO);
	}

	public final boolean isTraceEnabled() {
		return isLevelEnabled(LOG_LEVEL_TRACE);
	}

	public final boolean isWarnEnabled() {
		return isLevelEnabled(LOG_LEVEL_WARN);
	}

	/**
	 * Synchronized so the first caller loads the resource once and later callers never see a
	 * half-filled Properties. It returns null for a missing key.
	 */
	public static final synchronized String getStringProperty(String name) {
        if (logProps == null) {
            logProps = new Properties();
            InputStream in = getResourceAsStream("messenger-logger.properties");
            // A missing resource, or an IOException while reading, leaves the map empty or partly
            // filled. Lookups then return null and callers fall back to their defaults.
            if (null != in) {
	            try {
	            	logProps.load(in);
	            	in.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return logProps.getProperty(name);
    }

    /**
     * Reads the thread context class loader through reflection. An IllegalAccessException, a
     * missing method, or a SecurityException thrown by the call is ignored, while any other
     * exception thrown by the call is rethrown as LogConfigurationException.
     */
    private static ClassLoader getContextClassLoader() {
		ClassLoader classLoader = null;

		if (classLoader == null) {
			try {
				Method method = Thread.class.getMethod("getContextClassLoader", null);

				// Get the thread context class loader (if there is one)
				try {
					classLoader = (ClassLoader)method.invoke(Thread.currentThread(), null);
				} catch (IllegalAccessException e) {
					// ignore
				} catch (InvocationTargetException e) {
					if (e.getTargetException() instanceof SecurityException) {
						;
					} else {
						throw new LogConfigurationException("Unexpected InvocationTargetException", e.getTargetException());
					}
				}
			} catch (NoSuchMethodException e) {
				// ignore
			}
		}
		// Falls back to the loader of this class when no context loader was obtained.
		if (classLoader == null) {
			classLoader = MessengerLogger.class.getClassLoader();
		}
		return classLoader;
	}

	/**
	 * Runs the lookup inside AccessController.doPrivileged so it uses this code's permissions
	 * rather than those of its callers.
	 */
	private static InputStream getResourceAsStream(final String name) {
        return (InputStream) AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public Object run() {
                ClassLoader threadCL = getContextClassLoader();
                if (threadCL != null) {
                    return threadCL.getResourceAsStream(name);
                } else {
                    // Reached only when even this class's loader is null, as when it was loaded by
                    // the bootstrap loader, so the system loader is searched instead.
                    return ClassLoader.getSystemResourceAsStream(name);
                }
            }
        });
	}

	/**
	 * Each logging method calls the wrapped logger first and then this class's own path. An
	 * exception from the wrapped logger therefore stops the history and messenger steps, and
	 * plain-message calls go to log().
	 */
	@Override
	public void trace(String msg) {
		if (wrappedLog != null) {
			wrappedLog.trace(msg);
		}
		log(LOG_LEVEL_TRACE, null, msg, null);
	}

	@Override
	public void trace(String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.trace(format, arg);
		}
		log1(LOG_LEVEL_TRACE, null, format, arg);
	}

	@Override
	public void trace(String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.trace(format, arg1, arg2);
		}
		log2(LOG_LEVEL_TRACE, null, format, arg1, arg2);
	}

	@Override
	public void trace(String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.trace(format, argArray);
		}
		logA(LOG_LEVEL_TRACE, null, format, argArray);
	}

	@Override
	public void trace(String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.trace(msg, t);
		}
		log(LOG_LEVEL_TRACE, null, msg, t);
	}

	@Override
	public void trace(Marker marker, String msg) {
		if (wrappedLog != null) {
			wrappedLog.trace(msg);
		}
		log(LOG_LEVEL_TRACE, marker, msg, null);
	}

	@Override
	public void trace(Marker marker, String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.trace(format, arg);
		}
		log1(LOG_LEVEL_TRACE, marker, format, arg);
	}

	@Override
	public void trace(Marker marker, String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.trace(format, arg1, arg2);
		}
		log2(LOG_LEVEL_TRACE, marker, format, arg1, arg2);
	}

	@Override
	public void trace(Marker marker, String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.trace(format, argArray);
		}
		logA(LOG_LEVEL_TRACE, marker, format, argArray);
	}

	@Override
	public void trace(Marker marker, String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.trace(msg, t);
		}
		log(LOG_LEVEL_TRACE, marker, msg, t);
	}

	/**
	 * Marker checks defer to the wrapped log when one is set, unlike the no-argument checks, which
	 * use the combined level. Without a wrapped log they fall back to the combined level.
	 */
	@Override
	public boolean isTraceEnabled(Marker marker) {
		return wrappedLog != null ? wrappedLog.isTraceEnabled(marker) : isTraceEnabled();
	}

	/**
	 * Same forwarding order as the trace methods, at DEBUG (2), which passes the internal check
	 * only when the internal level is ALL, TRACE or DEBUG.
	 */
	@Override
	public void debug(String msg) {
		if (wrappedLog != null) {
			wrappedLog.debug(msg);
		}
		log(LOG_LEVEL_DEBUG, null, msg, null);
	}

	@Override
	public void debug(String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.debug(format, arg);
		}
		log1(LOG_LEVEL_DEBUG, null, format, arg);
	}

	@Override
	public void debug(String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.debug(format, arg1, arg2);
		}
		log2(LOG_LEVEL_DEBUG, null, format, arg1, arg2);
	}

	@Override
	public void debug(String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.debug(format, argArray);
		}
		logA(LOG_LEVEL_DEBUG, null, format, argArray);
	}

	@Override
	public void debug(String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.debug(msg, t);
		}
		log(LOG_LEVEL_DEBUG, null, msg, t);
	}

	@Override
	public void debug(Marker marker, String msg) {
		if (wrappedLog != null) {
			wrappedLog.debug(msg);
		}
		log(LOG_LEVEL_DEBUG, marker, msg, null);
	}

	@Override
	public void debug(Marker marker, String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.debug(format, arg);
		}
		log1(LOG_LEVEL_DEBUG, marker, format, arg);
	}

	@Override
	public void debug(Marker marker, String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.debug(format, arg1, arg2);
		}
		log2(LOG_LEVEL_DEBUG, marker, format, arg1, arg2);
	}

	@Override
	public void debug(Marker marker, String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.debug(format, argArray);
		}
		logA(LOG_LEVEL_DEBUG, marker, format, argArray);
	}

	@Override
	public void debug(Marker marker, String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.debug(msg, t);
		}
		log(LOG_LEVEL_DEBUG, marker, msg, t);
	}

	@Override
	public boolean isDebugEnabled(Marker marker) {
		return wrappedLog != null ? wrappedLog.isDebugEnabled(marker) : isDebugEnabled();
	}

	/**
	 * Same forwarding order at INFO (3), which is sent only when the internal level is at most 3.
	 */
	@Override
	public void info(String msg) {
		if (wrappedLog != null) {
			wrappedLog.info(msg);
		}
		log(LOG_LEVEL_INFO, null, msg, null);
	}

	@Override
	public void info(String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.info(format, arg);
		}
		log1(LOG_LEVEL_INFO, null, format, arg);
	}

	@Override
	public void info(String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.info(format, arg1, arg2);
		}
		log2(LOG_LEVEL_INFO, null, format, arg1, arg2);
	}

	@Override
	public void info(String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.info(format, argArray);
		}
		logA(LOG_LEVEL_INFO, null, format, argArray);
	}

	@Override
	public void info(String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.info(msg, t);
		}
		log(LOG_LEVEL_INFO, null, msg, t);
	}

	@Override
	public void info(Marker marker, String msg) {
		if (wrappedLog != null) {
			wrappedLog.info(msg);
		}
		log(LOG_LEVEL_INFO, marker, msg, null);
	}

	@Override
	public void info(Marker marker, String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.info(format, arg);
		}
		log1(LOG_LEVEL_INFO, marker, format, arg);
	}

	@Override
	public void info(Marker marker, String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.info(format, arg1, arg2);
		}
		log2(LOG_LEVEL_INFO, marker, format, arg1, arg2);
	}

	@Override
	public void info(Marker marker, String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.info(format, argArray);
		}
		logA(LOG_LEVEL_INFO, marker, format, argArray);
	}

	@Override
	public void info(Marker marker, String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.info(msg, t);
		}
		log(LOG_LEVEL_INFO, marker, msg, t);
	}

	@Override
	public boolean isInfoEnabled(Marker marker) {
		return wrappedLog != null ? wrappedLog.isInfoEnabled(marker) : isInfoEnabled();
	}

	/**
	 * Same forwarding order at WARN (4), which matches the constructor's default internal level,
	 * so these messages are sent without any property set.
	 */
	@Override
	public void warn(String msg) {
		if (wrappedLog != null) {
			wrappedLog.warn(msg);
		}
		log(LOG_LEVEL_WARN, null, msg, null);
	}

	@Override
	public void warn(String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.warn(format, arg);
		}
		log1(LOG_LEVEL_WARN, null, format, arg);
	}

	@Override
	public void warn(String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.warn(format, arg1, arg2);
		}
		log2(LOG_LEVEL_WARN, null, format, arg1, arg2);
	}

	@Override
	public void warn(String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.warn(format, argArray);
		}
		logA(LOG_LEVEL_WARN, null, format, argArray);
	}

	@Override
	public void warn(String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.warn(msg, t);
		}
		log(LOG_LEVEL_WARN, null, msg, t);
	}

	@Override
	public void warn(Marker marker, String msg) {
		if (wrappedLog != null) {
			wrappedLog.warn(msg);
		}
		log(LOG_LEVEL_WARN, marker, msg, null);
	}

	@Override
	public void warn(Marker marker, String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.warn(format, arg);
		}
		log1(LOG_LEVEL_WARN, marker, format, arg);
	}

	@Override
	public void warn(Marker marker, String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.warn(format, arg1, arg2);
		}
		log2(LOG_LEVEL_WARN, marker, format, arg1, arg2);
	}

	@Override
	public void warn(Marker marker, String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.warn(format, argArray);
		}
		logA(LOG_LEVEL_WARN, marker, format, argArray);
	}

	@Override
	public void warn(Marker marker, String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.warn(msg, t);
		}
		log(LOG_LEVEL_WARN, marker, msg, t);
	}

	@Override
	public boolean isWarnEnabled(Marker marker) {
		return wrappedLog != null ? wrappedLog.isWarnEnabled(marker) : isWarnEnabled();
	}

	/**
	 * Same forwarding order at ERROR (5), which still passes the internal check when it is raised
	 * to ERROR but not at FATAL or OFF.
	 */
	@Override
	public void error(String msg) {
		if (wrappedLog != null) {
			wrappedLog.error(msg);
		}
		log(LOG_LEVEL_ERROR, null, msg, null);
	}

	@Override
	public void error(String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.error(format, arg);
		}
		log1(LOG_LEVEL_ERROR, null, format, arg);
	}

	@Override
	public void error(String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.error(format, arg1, arg2);
		}
		log2(LOG_LEVEL_ERROR, null, format, arg1, arg2);
	}

	@Override
	public void error(String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.error(format, argArray);
		}
		logA(LOG_LEVEL_ERROR, null, format, argArray);
	}

	@Override
	public void error(String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.error(msg, t);
		}
		log(LOG_LEVEL_ERROR, null, msg, t);
	}

	@Override
	public void error(Marker marker, String msg) {
		if (wrappedLog != null) {
			wrappedLog.error(msg);
		}
		log(LOG_LEVEL_ERROR, marker, msg, null);
	}

	@Override
	public void error(Marker marker, String format,  Object arg) {
		if (wrappedLog != null) {
			wrappedLog.error(format, arg);
		}
		log1(LOG_LEVEL_ERROR, marker, format, arg);
	}

	@Override
	public void error(Marker marker, String format,  Object arg1, Object arg2) {
		if (wrappedLog != null) {
			wrappedLog.error(format, arg1, arg2);
		}
		log2(LOG_LEVEL_ERROR, marker, format, arg1, arg2);
	}

	@Override
	public void error(Marker marker, String format,  Object[] argArray) {
		if (wrappedLog != null) {
			wrappedLog.error(format, argArray);
		}
		logA(LOG_LEVEL_ERROR, marker, format, argArray);
	}

	@Override
	public void error(Marker marker, String msg, Throwable t) {
		if (wrappedLog != null) {
			wrappedLog.error(msg, t);
		}
		log(LOG_LEVEL_ERROR, marker, msg, t);
	}

	@Override
	public boolean isErrorEnabled(Marker marker) {
		return wrappedLog != null ? wrappedLog.isErrorEnabled(marker) : isErrorEnabled();
	}

}
