package org.slf4j.impl;

import com.velterio.logging.ClientLogFactory;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * SLF4J's binding (the form SLF4J 1.7 looks for): the loggers come from ClientLogFactory, which
 * wraps slf4j-simple's SimpleLoggerFactory, the console output of before. The build takes
 * slf4j-simple without its own binder (pom.xml), so this is the only one on the class path.
 */
public class StaticLoggerBinder implements LoggerFactoryBinder {

	/** the SLF4J API this binding is compiled against */
	public static String REQUESTED_API_VERSION = "1.7.36";

	private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

	private final ILoggerFactory loggerFactory = new ClientLogFactory(new SimpleLoggerFactory());

	public static final StaticLoggerBinder getSingleton() {
		return SINGLETON;
	}

	public ILoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	public String getLoggerFactoryClassStr() {
		return ClientLogFactory.class.getName();
	}
}
