package com.valrivik.api.host;

import com.valrivik.api.AcknowledgementListener;
import com.valrivik.api.AutoAffirmListener;
import com.valrivik.api.BrokerNotificationListener;
import com.valrivik.api.DealListener;
import com.valrivik.api.DeskListener;
import com.valrivik.api.EnrichListener;
import com.valrivik.api.ErrorListener;
import com.valrivik.api.MatchingListener;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.allocation.UserDataListener;
import com.valrivik.api.attachment.AttachmentListener;
import com.valrivik.api.clearing.ClearingStatusListener;
import com.valrivik.api.sdr.SwapDataRepositoryListener;
import com.velterio.spring.SpringRegistry;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Test support: the back-end server (with the host stand-in) started once per test JVM as its own
 * process on a free port, and one API client logged in to it as the dealer trader_b, whose
 * listeners record every callback.
 */
public final class HostTestSupport {

	static final String DEALER = "trader_b";
	static final String DEALER_PW = "Secret2026b";

	/** one callback: the listener method and its arguments */
	static final class Call {
		final String method;
		final Object[] args;

		Call(String method, Object[] args) {
			this.method = method;
			this.args = args == null ? new Object[0] : args;
		}

		Object arg(int i) {
			return args[i];
		}

		public String toString() {
			return method + java.util.Arrays.toString(args);
		}
	}

	private static final List<Call> calls = new ArrayList<Call>();

	/** implements every listener the tests use and records each call */
	static final Object RECORDER = recorder("", TransactionListener.class, ErrorListener.class, AcknowledgementListener.class,
			DealListener.class, EnrichListener.class, MatchingListener.class, AutoAffirmListener.class, BrokerNotificationListener.class,
			UserDataListener.class, ClearingStatusListener.class, AttachmentListener.class, SwapDataRepositoryListener.class,
			DeskListener.class);

	/** a callback that records its calls as "tag.method" */
	@SuppressWarnings("unchecked")
	static <T> T callback(Class<T> type, String tag) {
		return (T) recorder(tag + ".", type);
	}

	private static Object recorder(String prefix, Class<?>... types) {
		return Proxy.newProxyInstance(HostTestSupport.class.getClassLoader(), types, (proxy, m, args) -> {
			if (m.getDeclaringClass() == Object.class) {
				if (m.getName().equals("equals"))
					return proxy == args[0];
				return m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
			}
			synchronized (calls) {
				calls.add(new Call(prefix + m.getName(), args));
				calls.notifyAll();
			}
			return null;
		});
	}

	private static Process server;
	private static int port;
	private static TzeroAPIClient client;

	private HostTestSupport() {
	}

	/** the server's port, the server started on first use */
	static synchronized int port() throws Exception {
		if (server == null) {
			server = startServer("host-server");
			port = serverPort;
		}
		return port;
	}

	private static int serverPort;

	/** a server of its own (its port: lastPort()), stopped when this JVM ends */
	public static synchronized Process startServer(String logName) throws Exception {
		int p;
		try (ServerSocket s = new ServerSocket(0)) {
			p = s.getLocalPort();
		}
		Process srv = java("com.velterio.realtime.server.web.RealTimeServer", logName, String.valueOf(p));
		Runtime.getRuntime().addShutdownHook(new Thread(srv::destroy));
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket s = new Socket("localhost", p)) {
				break;
			} catch (Exception e) {
				if (!srv.isAlive() || System.currentTimeMillis() > end)
					throw new IllegalStateException("server did not start, see " + log(logName));
				Thread.sleep(200);
			}
		}
		serverPort = p;
		return srv;
	}

	/** the process id of the shared server */
	static synchronized long serverPid() throws Exception {
		port();
		return server.pid();
	}

	public static synchronized int lastPort() {
		return serverPort;
	}

	/** the dealer's client, logged in on first use */
	static synchronized TZeroAPIFactory dealer() throws Exception {
		if (client == null) {
			client = new TzeroAPIClient("localhost:" + port(), DEALER, DEALER_PW) {
				public void initialize() {
					listen(TZeroAPIFactory.getInstance());
				}

				public void close() {
				}
			};
			if (!client.readyToSend())
				throw new IllegalStateException("client did not log in");
		}
		return TZeroAPIFactory.getInstance();
	}

	private static void listen(TZeroAPIFactory f) {
		f.getTransactionManager().addTransactionListener((TransactionListener) RECORDER);
		f.getErrorManager().addErrorListener((ErrorListener) RECORDER);
		f.getAcknowledgementManager().addAcknowledgementListener((AcknowledgementListener) RECORDER);
		f.getDealManager().addDealListener((DealListener) RECORDER);
		f.getEnrichManager().addEnrichListener((EnrichListener) RECORDER);
		f.getMatchingManager().addMatchingListener((MatchingListener) RECORDER);
		f.getAutoAffirmManager().addAutoAffirmListener((AutoAffirmListener) RECORDER);
		f.getBrokerNotificationManager().addBrokerNotificationListener((BrokerNotificationListener) RECORDER);
		f.getUserDataManager().addUserDataListener((UserDataListener) RECORDER);
		f.getClearingManager().addClearingStatusListener((ClearingStatusListener) RECORDER);
		f.getAttachmentManager().addAttachmentListener((AttachmentListener) RECORDER);
		f.getSwapDataRepositoryManager().addSwapDataRepositoryListener((SwapDataRepositoryListener) RECORDER);
		desks().addDeskListener((DeskListener) RECORDER);
	}

	static com.valrivik.api.DeskManager desks() {
		return (com.valrivik.api.DeskManager) SpringRegistry.getInstance().getBean("deskManager");
	}

	static Object bean(String name) {
		return SpringRegistry.getInstance().getBean(name);
	}

	/**
	 * The first recorded call of the method that the test accepts, waiting up to 20 s; the
	 * request id argument is the last one for most callbacks.
	 */
	static Call await(String method, Predicate<Call> accept) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		synchronized (calls) {
			while (true) {
				for (Call c : calls)
					if (c.method.equals(method) && accept.test(c))
						return c;
				long left = end - System.currentTimeMillis();
				if (left <= 0)
					throw new AssertionError("no " + method + " call; recorded: " + calls);
				calls.wait(left);
			}
		}
	}

	/** the first call of the method */
	static Call await(String method) throws InterruptedException {
		return await(method, c -> true);
	}

	/** the call of the method for the request id (the callback's last argument) */
	static Call await(String method, Integer requestId) throws InterruptedException {
		return await(method, c -> requestId.equals(c.args[c.args.length - 1]));
	}

	/** a main class of the project run as its own process with this JVM's class path; output to a log */
	public static Process java(String mainClass, String logName, String... args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("--add-exports");
		cmd.add("java.base/sun.nio.ch=ALL-UNNAMED");
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(mainClass);
		for (String a : args)
			cmd.add(a);
		ProcessBuilder pb = new ProcessBuilder(cmd);
		pb.redirectErrorStream(true);
		pb.redirectOutput(log(logName));
		return pb.start();
	}

	public static File log(String name) {
		return new File(System.getProperty("java.io.tmpdir"), name + "-" + ProcessHandle.current().pid() + ".log");
	}

	/** waits until the process's log holds every text, up to the time given */
	public static String awaitLog(String name, long ms, String... texts) throws Exception {
		long end = System.currentTimeMillis() + ms;
		String out = "";
		while (System.currentTimeMillis() < end) {
			out = new String(Files.readAllBytes(log(name).toPath()));
			boolean all = true;
			for (String t : texts)
				all &= out.contains(t);
			if (all)
				return out;
			Thread.sleep(500);
		}
		throw new AssertionError("log " + name + " lacks one of " + java.util.Arrays.toString(texts) + ":\n" + out);
	}
}
