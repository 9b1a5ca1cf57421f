package com.velterio.realtime.server.web;

import com.valrivik.api.BulkAccountManager;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.heartBeat.HeartBeatCallBack;
import com.valrivik.api.heartBeat.HeartBeatMonitor;
import com.valrivik.api.heartBeat.HeartBeatResponse;
import com.valrivik.shared.util.dataservice.DataServiceListener;
import com.valrivik.shared.util.dataservice.DataServiceManager;
import com.valrivik.shared.util.dataservice.QueryResultSet;
import com.velterio.api.client.java.APIConnectionManager;
import com.velterio.authentication.message.ChangePasswordMessage;
import com.velterio.authentication.message.LoginFailedMessage;
import com.velterio.authentication.message.LogoutMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.realtime.connection.bulk.BulkLoginListener;
import com.velterio.realtime.connection.bulk.BulkLoginStatusEvent;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.cache.Cache;
import com.velterio.util.cache.CacheManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The back-end server's jobs, end to end: the server started by its own main on a free port, in
 * a process of its own, and the project's API client (ClientJob, one process a login: the
 * client's and the server's static state keep them apart) logging in to it.
 */
public class RealTimeServerTest {

	private static Process server;
	private static String address;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		ServerSocket socket = new ServerSocket(0);
		try {
			port = socket.getLocalPort();
		} finally {
			socket.close();
		}
		address = "localhost:" + port;
		File log = File.createTempFile("realtime-server", ".log");
		server = java(RealTimeServer.class.getName(), String.valueOf(port)).redirectErrorStream(true)
				.redirectOutput(log).start();
		long end = System.currentTimeMillis() + 60000;
		while (!serving(port)) {
			assertTrue("server did not start, see " + log, server.isAlive() && System.currentTimeMillis() < end);
			Thread.sleep(300);
		}
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.destroy();
		}
	}

	private static boolean serving(int port) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:" + port + "/lantenix/TimeServlet").openConnection();
			return con.getResponseCode() == 200;
		} catch (IOException e) {
			return false;
		}
	}

	private static ProcessBuilder java(String... mainAndArgs) {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(mainAndArgs));
		return new ProcessBuilder(command);
	}

	/**
	 * Runs a client job and returns its RESULT lines, "key=value".
	 */
	private static List<String> client(String user, String password, String... job) throws Exception {
		List<String> args = new ArrayList<String>(Arrays.asList(ClientJob.class.getName(), address, user, password));
		args.addAll(Arrays.asList(job));
		Process process = java(args.toArray(new String[0])).redirectErrorStream(true).start();
		List<String> results = new ArrayList<String>();
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
		String line;
		while ((line = out.readLine()) != null) {
			if (line.startsWith("RESULT ")) {
				results.add(line.substring("RESULT ".length()));
			}
		}
		process.waitFor();
		return results;
	}

	@Test
	public void loginCompletesStartup() throws Exception {
		List<String> results = client("trader_a", "Secret2026a", "startup");
		assertTrue(results.toString(), results.contains("startup=true"));
		assertTrue(results.toString(), results.contains("loggedIn=true"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		List<String> results = client("trader_a", "Wrong2026a", "startup");
		assertTrue(results.toString(), results.contains("loginFailed=Login Failed."));
		assertTrue(results.toString(), results.contains("loggedIn=false"));
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		List<String> results = client("trader_b", "Secret2026b", "changepassword", "Changed2027b");
		assertTrue(results.toString(), results.contains("passwordChange=ok"));
		results = client("trader_b", "Changed2027b", "startup");
		assertTrue(results.toString(), results.contains("startup=true"));
		results = client("trader_b", "Secret2026b", "startup");
		assertTrue(results.toString(), results.contains("loginFailed=Login Failed."));
	}

	@Test
	public void logoutIsAnswered() throws Exception {
		assertTrue(client("broker_a", "Secret2026c", "logout").contains("logout=ok"));
	}

	@Test
	public void bulkConnectionLogsInItsUser() throws Exception {
		List<String> results = client("bulk_api", "Secret2026d", "bulk", "trader_c");
		assertTrue(results.toString(), results.contains("bulk=trader_c:SUCCESS"));
	}

	@Test
	public void dataServiceQueryIsAnswered() throws Exception {
		List<String> results = client("trader_a", "Secret2026a", "dataservice", "INSTITUTIONS");
		assertTrue(results.toString(), results.contains("rows=3"));
	}

	@Test
	public void heartbeatMakesTheRoundTrip() throws Exception {
		List<String> results = client("trader_a", "Secret2026a", "heartbeat");
		assertTrue(results.toString(), results.contains("heartbeat=ok"));
	}

	@Test
	public void cacheRequestIsAnswered() throws Exception {
		List<String> results = client("trader_a", "Secret2026a", "cache", "INSTITUTIONCACHE");
		assertTrue(results.toString(), results.contains("cache=3"));
	}

	public static class ClientJob extends TzeroAPIClient {

		private static final long WAIT_SECONDS = 30;

		/**
		 * Messages of the watched classes, as the client receives them; static, as the super
		 * constructor logs in before the fields of this class are set.
		 */
		private static final BlockingQueue<AbstractMessage> received = new LinkedBlockingQueue<AbstractMessage>();

		public ClientJob(String server, String user, String password) {
			super(server, user, password);
		}

		@Override
		public void createConnectionManager(String server, String user, String password) {
			Watcher watcher = new Watcher();
			Messenger.getInstance().addMessageListener(new LoginFailedMessage(), watcher);
			Messenger.getInstance().addMessageListener(new LogoutMessage(), watcher);
			Messenger.getInstance().addMessageListener(new ChangePasswordMessage(), watcher);
			super.createConnectionManager(server, user, password);
		}

		public class Watcher implements MessageListener {
			public void processMessage(LoginFailedMessage message) {
				received.add(message);
			}

			public void processMessage(LogoutMessage message) {
				received.add(message);
			}

			public void processMessage(ChangePasswordMessage message) {
				received.add(message);
			}
		}

		@Override
		public void initialize() {
		}

		@Override
		public void close() {
		}

		private static <T extends AbstractMessage> T await(Class<T> type) throws InterruptedException {
			long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
			long left;
			while ((left = end - System.currentTimeMillis()) > 0) {
				AbstractMessage message = received.poll(left, TimeUnit.MILLISECONDS);
				if (type.isInstance(message)) {
					return type.cast(message);
				}
			}
			return null;
		}

		private static void result(String key, Object value) {
			System.out.println("RESULT " + key + "=" + value);
		}

		public static void main(String[] args) throws Exception {
			String password = args[2];
			String job = args[3];
			String argument = args.length > 4 ? args[4] : null;

			ClientJob client = new ClientJob(args[0], args[1], password);
			result("startup", client.getApiConnectionManager().isClientStartupComplete());
			result("loggedIn", client.readyToSend());
			LoginFailedMessage failed = (LoginFailedMessage) received.poll(1, TimeUnit.SECONDS);
			if (failed != null) {
				result("loginFailed", failed.getReason());
				System.exit(0);
			}

			final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
			if ("changepassword".equals(job)) {
				Messenger.getInstance().sendMessage(new ChangePasswordMessage(password, argument));
				ChangePasswordMessage reply = await(ChangePasswordMessage.class);
				result("passwordChange", reply == null ? "no answer" : reply.getErrorMessage() == null ? "ok" : reply.getErrorMessage());
			} else if ("bulk".equals(job)) {
				BulkAccountManager bulk = (BulkAccountManager) SpringRegistry.getInstance().getBean("bulkAccountManager");
				bulk.addBulkLoginListener(new BulkLoginListener() {
					public void loginStatusChanged(BulkLoginStatusEvent event) {
						answers.add(event);
					}
				});
				bulk.login(argument);
				BulkLoginStatusEvent event = (BulkLoginStatusEvent) answers.poll(WAIT_SECONDS, TimeUnit.SECONDS);
				result("bulk", event == null ? "no answer" : event.getUsername() + ":" + event.getStatus());
			} else if ("dataservice".equals(job)) {
				DataServiceManager dataService = (DataServiceManager) SpringRegistry.getInstance().getBean("dataServiceManager");
				dataService.requestData(dataService.createQueryRequest(argument, 10), new DataServiceListener() {
					public void processDataServiceResponse(QueryResultSet result) {
						answers.add(result);
					}
				});
				QueryResultSet resultSet = (QueryResultSet) answers.poll(WAIT_SECONDS, TimeUnit.SECONDS);
				result("rows", resultSet == null ? "no answer" : resultSet.getErrorMessage() != null ? resultSet.getErrorMessage()
						: String.valueOf(resultSet.getRowCount()));
			} else if ("heartbeat".equals(job)) {
				HeartBeatMonitor monitor = (HeartBeatMonitor) SpringRegistry.getInstance().getBean("heartBeatMonitor");
				monitor.heartBeatRequest((int) (WAIT_SECONDS * 1000), new HeartBeatCallBack() {
					public void onResponse(HeartBeatResponse response) {
						answers.add(response);
					}

					public void onError(Throwable exception) {
						answers.add(exception);
					}
				});
				Object answer = answers.poll(WAIT_SECONDS, TimeUnit.SECONDS);
				result("heartbeat", answer instanceof HeartBeatResponse ? "ok" : String.valueOf(answer));
			} else if ("cache".equals(job)) {
				Cache cache = CacheManager.getInstance().getCache(argument);
				cache.refresh();
				long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
				while (cache.values().isEmpty() && System.currentTimeMillis() < end) {
					Thread.sleep(200);
				}
				result("cache", cache.values().size());
			}

			APIConnectionManager.logout();
			result("logout", await(LogoutMessage.class) != null ? "ok" : "no answer");
			System.exit(0);
		}
	}
}
