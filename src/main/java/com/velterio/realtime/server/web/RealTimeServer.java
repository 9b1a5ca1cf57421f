package com.velterio.realtime.server.web;

import com.velterio.crypto.KeyManager;
import com.velterio.message.FileFallBackWriter;
import com.velterio.message.MessageParser;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.Helper;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * The back-end server: loads the server context (applicationContext-server.xml, then any
 * applicationContext-host*.xml on the class path, and applicationContext-server-jms.xml when the
 * system property lantenix.jms.port is set), initializes its ServerInitializable beans and
 * serves ChatServlet, ChatServlet2 and TimeServlet under /lantenix on the port given.
 * <p>
 * Usage: RealTimeServer PORT
 */
public class RealTimeServer {

	private static final Logger log = LoggerFactory.getLogger(RealTimeServer.class);

	public static final String CONTEXT_PATH = "/lantenix";
	public static final String SERVER_CONTEXT = "applicationContext-server.xml";
	public static final String HOST_CONTEXTS = "classpath*:applicationContext-host*.xml";
	public static final String JMS_CONTEXT = "applicationContext-server-jms.xml";
	public static final String PORT_PROPERTY = "lantenix.server.port";

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			throw new IllegalArgumentException("usage: java ... " + RealTimeServer.class.getName() + " PORT");
		}
		Server server = start(Integer.parseInt(args[0]));
		server.join();
	}

	/**
	 * Starts the server on the port and returns once it serves.
	 */
	public static Server start(int port) throws Exception {
		// before anything asks (KeyManager decides when it is loaded)
		Helper.setRunningOnServer();
		System.setProperty(PORT_PROPERTY, String.valueOf(port));

		SpringRegistry registry = SpringRegistry.getInstance();
		ApplicationContext context = registry.add(SERVER_CONTEXT);
		for (Resource host : new PathMatchingResourcePatternResolver().getResources(HOST_CONTEXTS)) {
			log.info("loading " + host.getFilename());
			context = registry.add(host.getFilename());
		}
		// the JMS transport, with its embedded broker, when its port is given
		if (System.getProperty("lantenix.jms.port") != null) {
			context = registry.add(JMS_CONTEXT);
		}
		// marshalling times go to the statistics
		MessageParser.initializeStatsManager();
		FileFallBackWriter.initializeStatsManager();
		// the server half of the key exchange registers itself when the key manager is made
		KeyManager.getInstance();
		for (ServerInitializable initializable : BeanFactoryUtils.beansOfTypeIncludingAncestors(context,
				ServerInitializable.class).values()) {
			initializable.initialize();
		}

		Server server = new Server(port);
		ServletContextHandler servlets = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		servlets.setContextPath(CONTEXT_PATH);
		servlets.addServlet(ChatServlet.class, "/ChatServlet");
		servlets.addServlet(ChatServlet2.class, "/ChatServlet2");
		servlets.addServlet(TimeServlet.class, "/TimeServlet");
		server.setHandler(servlets);
		server.start();
		log.info("serving " + CONTEXT_PATH + " on port " + port);
		return server;
	}
}
