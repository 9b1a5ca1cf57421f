// Stand-in for the support console (not part of this code base): support's remote log control of a running client.
package com.valrivik.host;

import com.velterio.logging.GetLogEntriesMessage;
import com.velterio.logging.LogEntriesMessage;
import com.velterio.logging.LogEntry;
import com.velterio.logging.MessengerLogger;
import com.velterio.logging.SetLogLevelMessage;
import com.velterio.logging.format.LogEntryLevelFormat;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the support console (not part of this code base), loaded with the host stand-in's
 * context. It serves /LogConsole on the port of the system property lantenix.console.port (when not
 * set, a free port that the server's log names):
 * <pre>
 * curl 'http://localhost:8081/LogConsole?user=trader_a&amp;logger=NAME&amp;level=debug'
 * </pre>
 * sends the session of the logged-in user a SetLogLevelMessage when a level is given (for the
 * logger named, or for every logger of the client when none is), then a GetLogEntriesMessage, and
 * answers with the client's loggers and their levels, as its LogEntriesMessage brings them back.
 */
public class SupportConsole extends HttpServlet implements MessageListener, ServerInitializable {

	private static final long serialVersionUID = 1L;

	private static final Logger log = LoggerFactory.getLogger(SupportConsole.class);

	private static final long REPLY_WAIT_MS = 20000;

	/** the LogEntriesMessage that came from each session, until a request takes it */
	private final Map<RealTimeSession, LogEntriesMessage> replies = new HashMap<RealTimeSession, LogEntriesMessage>();

	private final LogEntryLevelFormat levelFormat = new LogEntryLevelFormat();

	private Server server;

	public void initialize() {
		ServerMessenger.getInstance().addMessageListener(new LogEntriesMessage(), this);
		server = new Server(Integer.getInteger("lantenix.console.port", 0));
		ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		handler.addServlet(new ServletHolder(this), "/LogConsole");
		server.setHandler(handler);
		try {
			server.start();
		} catch (Exception e) {
			throw new IllegalStateException("the support console did not start", e);
		}
		log.info("support console on http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/LogConsole");
	}

	public void uninitialize() {
		ServerMessenger.getInstance().removeMessageListener(this);
		try {
			server.stop();
		} catch (Exception e) {
			log.warn("the support console did not stop", e);
		}
	}

	public void processMessage(LogEntriesMessage message, RealTimeSession rts) {
		synchronized (replies) {
			replies.put(rts, message);
			replies.notifyAll();
		}
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String user = req.getParameter("user");
		RealTimeSession rts = SessionManager.getInstance().getSession(user);
		if (rts == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, "no logged-in session of " + user);
			return;
		}
		String logger = req.getParameter("logger");
		String level = req.getParameter("level");
		LogEntriesMessage reply;
		synchronized (replies) {
			replies.remove(rts);
			if (level != null) {
				int l = MessengerLogger.levelStringToInt(level);
				rts.sendMessage(logger == null ? new SetLogLevelMessage(l) : new SetLogLevelMessage(logger, l));
			}
			rts.sendMessage(new GetLogEntriesMessage("support"));
			long end = System.currentTimeMillis() + REPLY_WAIT_MS;
			while ((reply = replies.remove(rts)) == null && System.currentTimeMillis() < end) {
				try {
					replies.wait(end - System.currentTimeMillis());
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		if (reply == null) {
			resp.sendError(HttpServletResponse.SC_GATEWAY_TIMEOUT, "no answer from " + rts);
			return;
		}
		List<String> lines = new ArrayList<String>();
		for (Object e : reply.getLogEntries()) {
			lines.add(((LogEntry) e).getCategory() + " " + levelFormat.format(e));
		}
		Collections.sort(lines);
		resp.setContentType("text/plain; charset=UTF-8");
		PrintWriter out = resp.getWriter();
		out.println("loggers of " + rts);
		for (String line : lines) {
			out.println(line);
		}
	}
}
