package com.velterio.logging;

import com.velterio.util.Helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.apache.commons.logging.impl.NoOpLog;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * Logger factory that, on the client with server logging enabled, returns a MessengerLogger
 * wrapping the log of the underlying factory. Otherwise it returns the log from the underlying
 * factory.
 * 
 */
public class ClientLogFactory implements ILoggerFactory
{

	private static final NoOpLog NO_OP_LOG = new NoOpLog();

	private static boolean LOG_TO_WS_CONSOLE = false; 

	private static boolean LOG_TO_SERVER = true;

	private HashMap logMap = new HashMap();

	private ILoggerFactory factory;

	/**
	 * @param factory the factory whose loggers are wrapped (or handed out as they are)
	 */
	public ClientLogFactory(ILoggerFactory factory)
	{
		this.factory = factory;
	}
	
	static {
		// Read once at class load. On any failure the trace is printed and the defaults stay, with
		// console off and server on.
		try {
			String str = MessengerLogger.getStringProperty("logToWebStartConsole");
			if (StringUtils.hasText(str)) {
				LOG_TO_WS_CONSOLE = Boolean.valueOf(str);
			}
			str = MessengerLogger.getStringProperty("logToServer");
			if (StringUtils.hasText(str)) {
				LOG_TO_SERVER = Boolean.valueOf(str);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public Logger getLogger(String name)
	{
		Logger defLog = null;

		// On the client with server logging, the underlying log is wrapped only outside Web Start
		// or when console logging is on. Otherwise the wrapper gets null.
		if (!Helper.runningOnServer() && LOG_TO_SERVER)
		{
			if (!Helper.runningInWebStart() || LOG_TO_WS_CONSOLE) {
				defLog = factory.getLogger(name);
			}

			// Prevents the recursion
			if (name.equals(MessengerLogger.class.getName().toString()))
			{
				return defLog;
			}

			synchronized (logMap)
			{
				// One wrapper a name, so a level set on it reaches the logger its callers hold.
				MessengerLogger log = (MessengerLogger) logMap.get(name);
				if (log == null)
				{
					log = new MessengerLogger(name);
					log.setWrappedLog(defLog);
					logMap.put(name, log);
				}
				return log;
			}
		}

		return factory.getLogger(name);
	}

	/**
	 * Returns an unmodifiable snapshot of the loggers that have been created.
	 */
	public Collection getLogs()
	{
		synchronized (logMap)
		{
			return Collections.unmodifiableCollection(new ArrayList(logMap.values()));
		}
	}
}
