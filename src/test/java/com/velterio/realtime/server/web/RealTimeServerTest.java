/*
 * Starts one back-end server process for the whole class and runs each scenario as a ClientJob in
 * a process of its own. The client helper passes the address, user, password and job words as
 * program arguments, waits for the process to end, and returns the lines that start with the
 * RESULT prefix from its log, which the tests search for "key=value" strings. ClientJob's main
 * logs in through the TzeroAPIClient constructor and prints the startup and login state. On a
 * failed login it stops; otherwise it runs the named job, then logs out and waits for the logout
 * reply. A watcher registered before the connection manager is built feeds login-failure, logout
 * and password-change messages into a static queue that await reads. The requestmanager job skips
 * this path and drives a TzApiRequestManagerImpl over a connection of its own.
 */
package com.velterio.realtime.server.web;

import com.valrivik.api.ActiveClientCountListener;
import com.valrivik.api.ActiveClientCountManager;
import com.valrivik.api.ApiError;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.BulkAccountManager;
import com.valrivik.api.BulkErrorListener;
import com.valrivik.api.BulkTransactionListener;
import com.valrivik.api.BulkTransactionManager;
import com.valrivik.api.terms.DtccTradeUploadTerms;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.client.ApiRequestCallback;
import com.valrivik.api.client.TzApiConnection;
import com.valrivik.api.client.TzApiConnectionFactory;
import com.valrivik.api.client.impl.TzApiConnectionImpl;
import com.valrivik.api.client.impl.TzApiConnectionListener;
import com.valrivik.api.client.impl.TzApiRequestManagerImpl;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.OptionExerciseTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.utils.BusinessDateHelper;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.heartBeat.HeartBeatCallBack;
import com.valrivik.api.heartBeat.HeartBeatMonitor;
import com.valrivik.api.heartBeat.HeartBeatResponse;
import com.valrivik.api.host.HostTestSupport;
import com.valrivik.api.host.HostTransactionJobsTest;
import com.valrivik.shared.util.dataservice.DataServiceListener;
import com.valrivik.shared.util.dataservice.DataServiceManager;
import com.valrivik.shared.util.dataservice.QueryResultSet;
import com.velterio.api.client.java.APIConnectionManager;
import com.velterio.authentication.AuthenticationManager;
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

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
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

	/**
	 * Shared by every test in the class; all client jobs talk to this one process, so server state
	 * such as a changed password carries over between tests.
	 */
	private static Process server;
	private static String address;

	@BeforeClass
	public static void startServer() throws Exception {
		// Asks HostTestSupport for the port of the server it just started, to build the
		// "host:port" address that every client job and the direct HTTP test use.
		server = HostTestSupport.startServer("realtime-server");
		address = "localhost:" + HostTestSupport.lastPort();
	}

	@AfterClass
	public static void stopServer() {
		// Null when startServer failed, so teardown does not throw as well.
		if (server != null) {
			server.destroy();
		}
	}

	/**
	 * Runs a client job and returns its RESULT lines, "key=value".
	 */
	private static List<String> client(String user, String password, String... job) throws Exception {
		// The argument order matches what main reads: address, user and password as args 0 to 2,
		// then the job name and its optional argument as args 3 and 4.
		List<String> args = new ArrayList<String>(Arrays.asList(address, user, password));
		args.addAll(Arrays.asList(job));
		String log = "realtime-client-" + job[0];
		// The log is read only after the job's process has ended, so every RESULT line it prints
		// is there to read.
		HostTestSupport.java(ClientJob.class.getName(), log, args.toArray(new String[0])).waitFor();
		List<String> results = new ArrayList<String>();
		for (String line : new String(Files.readAllBytes(HostTestSupport.log(log).toPath()), "UTF-8").split("\n")) {
			// A line such as "RESULT rows=3" becomes "rows=3"; any other output is ignored.
			if (line.startsWith("RESULT ")) {
				results.add(line.substring("RESULT ".length()));
			}
		}
		return results;
	}

	@Test
	public void loginCompletesStartup() throws Exception {
		// "startup" matches no job branch in main, so this run only logs in, reports, and goes on
		// to the common logout.
		List<String> results = client("trader_a", "Secret2026a", "startup");
		assertTrue(results.toString(), results.contains("startup=true"));
		assertTrue(results.toString(), results.contains("loggedIn=true"));
	}

	/** a client that posts to a session the server no longer holds (the server restarted) is not given a new one */
	@Test
	public void postForAnUnknownSessionOpensNone() throws Exception {
		// A bare POST with no client library behind it, carrying only a session id header for a
		// session the server does not hold.
		HttpURLConnection con = (HttpURLConnection) new URL("http://" + address + "/lantenix/ChatServlet").openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty(ChatServlet.JSESSIONID, "5e551011ended");
		con.getOutputStream().close();
		// A 200 answer that echoes the same session id back means the server issued no new one.
		assertTrue(con.getResponseCode() == 200 && "5e551011ended".equals(con.getHeaderField(ChatServlet.JSESSIONID)));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		// With a wrong password main finds the LoginFailedMessage within its one-second poll,
		// prints the reason and exits before any job.
		List<String> results = client("trader_a", "Wrong2026a", "startup");
		assertTrue(results.toString(), results.contains("loginFailed=Login Failed."));
		assertTrue(results.toString(), results.contains("loggedIn=false"));
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		// The three runs depend on each other and must stay in this order: the change, a login
		// with the new password, then a refused login with the old one.
		List<String> results = client("trader_b", "Secret2026b", "changepassword", "Changed2027b");
		assertTrue(results.toString(), results.contains("passwordChange=ok"));
		results = client("trader_b", "Changed2027b", "startup");
		assertTrue(results.toString(), results.contains("startup=true"));
		results = client("trader_b", "Secret2026b", "startup");
		assertTrue(results.toString(), results.contains("loginFailed=Login Failed."));
	}

	@Test
	public void logoutIsAnswered() throws Exception {
		List<String> results = client("broker_a", "Secret2026c", "logout");
		assertTrue(results.toString(), results.contains("logout=ok"));
		// a logout the server sends drops the login, and the client logs in again on a new
		// connection; after its own disconnectAPI it is no longer ready to send
		assertTrue(results.toString(), results.contains("serverLogout=[0, 1, 2]"));
		// serverLogout lists the authentication statuses in the order the listener received them
		// during the injected logout and the new login.
		assertTrue(results.toString(), results.contains("readyAfterDisconnect=false"));
	}

	@Test
	public void bulkConnectionLogsInItsUser() throws Exception {
		// The bulk user logs in the user named as the job's argument; the first bulk login event
		// is printed as user and status.
		List<String> results = client("bulk_api", "Secret2026d", "bulk", "trader_c");
		assertTrue(results.toString(), results.contains("bulk=trader_c:SUCCESS"));
		// the bulk managers act for it: a deal alleged for it, DTCC trades uploaded for it
		assertTrue(results.toString(), results.contains("bulkAllege=trader_c"));
		// The code is that of ApiErrorEnum.InvalidArguments, and the upload with data must not
		// have drawn an error of its own.
		assertTrue(results.toString(), results.contains("dtccUpload=" + ApiErrorEnum.InvalidArguments.getErrorCode() + " for the empty trade only"));
		// and its own jobs on that deal: found by counterparty, affirmed in a block, an option exercise
		assertTrue(results.toString(), results.contains("byCounterparty=true"));
		assertTrue(results.toString(), results.contains("affirmAsBlock=trader_c AFFIRM"));
		assertTrue(results.toString(), results.contains("optionExercise=trader_c ALLEGE, trader_c AFFIRM"));
	}

	@Test
	public void dataServiceQueryIsAnswered() throws Exception {
		// A query of the named source, run through the DataServiceManager bean, must come back
		// with three rows.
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
		// The named cache is refreshed from the server, and the job reports how many values it
		// holds once it is no longer empty.
		List<String> results = client("trader_a", "Secret2026a", "cache", "INSTITUTIONCACHE");
		assertTrue(results.toString(), results.contains("cache=3"));
	}

	@Test
	public void codeSupportReportIsMailed() throws Exception {
		// The job prints nothing for this case; the check is on the server's log, which within ten
		// seconds must show the unsent mail together with the reporting class and the description
		// sent.
		client("trader_a", "Secret2026a", "codesupport", "report of the code-support test");
		HostTestSupport.awaitLog("realtime-server", 10000, "MessageSender - Mail not sent",
				"Reporting class: " + ClientJob.class.getName() + "\nDescription: report of the code-support test");
	}

	@Test
	public void holidayManagerSkipsServedHoliday() throws Exception {
		// Adding one business day must pass over a day the server serves as a holiday and over the
		// weekend after it.
		List<String> results = client("trader_a", "Secret2026a", "holiday");
		// 2026-12-25, a Friday, is a USNY holiday of the server's Holiday cache
		assertTrue(results.toString(), results.contains("holiday=2026-12-28"));
	}

	/**
	 * A request manager's own connection: the session's state, the replies and
	 * errors that reach the callbacks by request id, the active client count, the stop.
	 */
	@Test
	public void requestManagerRunsCallbacksOnItsConnection() throws Exception {
		List<String> results = client("trader_a", "Secret2026a", "requestmanager");
		// Each expected pair is checked on its own against the whole result list. Recall and
		// execute must both fail with the TransactionNotFound code, while the recall sent through
		// sendWithErrorCheck must report success.
		for (String expected : new String[] { "connected=true", "ready=true", "version=true", "reply=success",
				"recall=error:" + ApiErrorEnum.TransactionNotFound.getErrorCode(), "errorCheck=success",
				"execute=error:" + ApiErrorEnum.TransactionNotFound.getErrorCode(), "clients=true", "stopped=closed" })
			assertTrue(results.toString(), results.contains(expected));
	}

	/**
	 * A TzeroAPIClient whose constructor connects and logs in. Its initialize and close are left
	 * empty, so only main's own steps run after the login.
	 */
	public static class ClientJob extends TzeroAPIClient {

		/**
		 * The bound on every wait in a job: queue polls, the heartbeat timeout, the re-login loop
		 * and the cache fill.
		 */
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
			// Registered on the client Messenger before super creates the connection manager, so a
			// LoginFailedMessage answering the constructor's login is already caught.
			Watcher watcher = new Watcher();
			Messenger.getInstance().addMessageListener(new LoginFailedMessage(), watcher);
			Messenger.getInstance().addMessageListener(new LogoutMessage(), watcher);
			Messenger.getInstance().addMessageListener(new ChangePasswordMessage(), watcher);
			super.createConnectionManager(server, user, password);
		}

		/**
		 * The Messenger picks the overload by the message's class; all three put the message on
		 * the static queue, where main and await read it.
		 */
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

		/**
		 * Takes messages off the queue until one of the given type arrives or thirty seconds pass,
		 * and returns null on timeout. Messages of other types are taken and dropped, so a logout
		 * reply queued behind a password-change message is still found, though the password-change
		 * message is lost.
		 */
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

		/**
		 * Prints the one line format that the client helper in the test class looks for.
		 */
		private static void result(String key, Object value) {
			System.out.println("RESULT " + key + "=" + value);
		}

		public static void main(String[] args) throws Exception {
			String password = args[2];
			String job = args[3];
			// Null when the job takes no argument, as for startup, heartbeat or holiday.
			String argument = args.length > 4 ? args[4] : null;
			// Runs before any ClientJob is built, so no login happens on the default connection.
			// System.exit in the finally block ends the process even if the job throws, and the
			// RESULT lines already printed stay in the log.
			if ("requestmanager".equals(job)) {
				try {
					requestManager(args[0], args[1], password);
				} finally {
					System.exit(0);
				}
			}

			ClientJob client = new ClientJob(args[0], args[1], password);
			result("startup", client.getApiConnectionManager().isClientStartupComplete());
			result("loggedIn", client.readyToSend());
			// A failed login shows up on the watcher queue within a second; after a successful
			// login nothing is expected there, so the poll returns null and the job goes on.
			LoginFailedMessage failed = (LoginFailedMessage) received.poll(1, TimeUnit.SECONDS);
			if (failed != null) {
				result("loginFailed", failed.getReason());
				System.exit(0);
			}

			// Shared by the job branches' callbacks and read with timed polls, so a callback that
			// never fires shows up as "no answer" instead of a hang.
			final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
			if ("changepassword".equals(job)) {
				// Sends the current and the new password; the server's ChangePasswordMessage reply
				// counts as ok when it carries no error message.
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
				// The bulk jobs reuse the same queue, so any further login events still arriving
				// land among the transaction and error callbacks there.
				bulkJobs(argument, answers);
			} else if ("dataservice".equals(job)) {
				DataServiceManager dataService = (DataServiceManager) SpringRegistry.getInstance().getBean("dataServiceManager");
				dataService.requestData(dataService.createQueryRequest(argument, 10), new DataServiceListener() {
					public void processDataServiceResponse(QueryResultSet result) {
						answers.add(result);
					}
				});
				QueryResultSet resultSet = (QueryResultSet) answers.poll(WAIT_SECONDS, TimeUnit.SECONDS);
				// Prints the row count, the query's error message if it has one, or "no answer"
				// after thirty seconds.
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
				// both are durations: the round trip, and the server's part of it
				Long trip = answer instanceof HeartBeatResponse ? ((HeartBeatResponse) answer).getRequestMilliSeconds() : null;
				Long served = answer instanceof HeartBeatResponse ? ((HeartBeatResponse) answer).getMessageProcessedMilliSecond() : null;
				// Ok needs both durations present with 0 ≤ served ≤ trip < 30000 ms: a trip of 40
				// and a served part of 5 pass, while a served part of 50 against a trip of 40
				// prints the answer and both numbers.
				result("heartbeat", trip != null && served != null && 0 <= served && served <= trip && trip < WAIT_SECONDS * 1000 ? "ok"
						: answer + " " + trip + "/" + served);
			} else if ("logout".equals(job)) {
				List<Integer> statuses = new CopyOnWriteArrayList<Integer>();
				// A copy-on-write list, so statuses added by the listener while main later prints
				// the list do not clash.
				AuthenticationManager.getInstance().addAuthenticationListener(statuses::add);
				// a LogoutMessage as the server sends it for a session it ends
				Messenger.getInstance().processMessage(new LogoutMessage());
				// Waits, up to thirty seconds, for the client to be ready to send again after the
				// injected logout.
				for (long end = System.currentTimeMillis() + WAIT_SECONDS * 1000; !client.readyToSend() && System.currentTimeMillis() < end;)
					Thread.sleep(200);
				result("serverLogout", statuses);
				// The injected LogoutMessage also went through the watcher, so the queue is
				// cleared to make await match only the reply to disconnectAPI.
				received.clear();
				client.disconnectAPI();
				result("logout", await(LogoutMessage.class) != null ? "ok" : "no answer");
				result("readyAfterDisconnect", client.readyToSend());
				// Exits here because the client has already disconnected; the common logout below
				// is for the other jobs.
				System.exit(0);
			} else if ("cache".equals(job)) {
				Cache cache = CacheManager.getInstance().getCache(argument);
				cache.refresh();
				long end = System.currentTimeMillis() + WAIT_SECONDS * 1000;
				// The refresh is answered later, so the job polls every 200 ms until values appear
				// or thirty seconds pass; a cache still empty prints 0.
				while (cache.values().isEmpty() && System.currentTimeMillis() < end) {
					Thread.sleep(200);
				}
				result("cache", cache.values().size());
			} else if ("codesupport".equals(job)) {
				// Sends the reporting class, an exception and the description given as the job's
				// argument; the test checks the outcome in the server's log.
				Messenger.getInstance().sendCodeSupportMessage(ClientJob.class, new IllegalStateException("test"), argument);
			} else if ("holiday".equals(job)) {
				// GregorianCalendar counts months from 0, so 11 is the twelfth month; the noon
				// time keeps the day clear of its edges.
				Date day = BusinessDateHelper.addBusinessDays(new GregorianCalendar(2026, 11, 24, 12, 0).getTime(), 1, Currency.USD, null);
				result("holiday", new SimpleDateFormat("yyyy-MM-dd").format(day));
			}

			// The common end of every job except logout: log out, print whether the LogoutMessage
			// reply came within thirty seconds, and end the process.
			APIConnectionManager.logout();
			result("logout", await(LogoutMessage.class) != null ? "ok" : "no answer");
			System.exit(0);
		}

		/**
		 * A deal alleged for the bulk user through the bulk transaction manager, then a DTCC trade
		 * uploaded for it and an empty one, which alone is refused; then the deal found by
		 * counterparty and affirmed in a block, and an option exercise on it alleged and affirmed.
		 */
		private static void bulkJobs(final String bulkUser, final BlockingQueue<Object> answers) throws Exception {
			// Every step here waits for its callback on the shared answers queue, matched to a
			// request id by the recorder's string format.
			TZeroAPIFactory fac = TZeroAPIFactory.getInstance();
			// Implements both bulk listener interfaces. equals, hashCode and toString are answered
			// on the proxy itself by identity, so the managers can keep it in their listener
			// collections. Every other call becomes a colon-joined string of the method name and
			// first argument. handleApiErrors adds its second argument, the request id, and the
			// first error's code. A four-argument call adds the transaction id, the event's
			// operation and its last argument. Any other call adds its last argument. A changed
			// deal thus reads "newDealArrangementChanged:user:txnId:operation:requestId".
			Object recorder = Proxy.newProxyInstance(ClientJob.class.getClassLoader(),
					new Class<?>[] { BulkTransactionListener.class, BulkErrorListener.class }, (proxy, m, a) -> {
						if (m.getDeclaringClass() == Object.class)
							return m.getName().equals("equals") ? proxy == a[0]
									: m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
						answers.add(m.getName() + ":" + a[0] + ":" + (m.getName().equals("handleApiErrors") ? a[1] + ":"
								+ ((ApiError) ((java.util.Collection<?>) a[2]).iterator().next()).getErrorCode()
								: a.length == 4 ? ((Transaction) a[1]).getId() + ":" + ((TransactionEvent) a[2]).getOperation() + ":" + a[3]
										: a[a.length - 1]));
						return null;
					});
			fac.getBulkTransactionManager().addBulkTransactionListener((BulkTransactionListener) recorder);
			fac.getBulkErrorManager().addErrorListener((BulkErrorListener) recorder);
			SingleNameTerms t = HostTransactionJobsTest.terms("BLK-1", "1000000");
			t.setBuyerTrader(bulkUser);
			Integer id = fac.getBulkTransactionManager().allegeNewDealArrangement(bulkUser, t);
			Object answer;
			// Skips answers until one ends in ":" and the allege's request id; ":1" does not match
			// an answer ending in ":11".
			while ((answer = answers.poll(WAIT_SECONDS, TimeUnit.SECONDS)) != null && !answer.toString().endsWith(":" + id))
				;
			if (answer != null && answer.toString().startsWith("newDealArrangementChanged:"))
				result("bulkAllege", answer.toString().split(":")[1]);
			// The third field of the recorder's string is the transaction id, which the later
			// counterparty lookup and affirm use.
			String txnId = answer == null ? null : answer.toString().split(":")[2];

			DtccTradeUploadTerms trade = new DtccTradeUploadTerms() {
				private HashMap map = new HashMap();

				public HashMap getMap() {
					return map;
				}

				public void setMap(HashMap map) {
					this.map = map;
				}

				public void addProperty(String name, String value) {
					map.put(name, value);
				}
			};
			trade.addProperty("TradeReference", "BLK-1");
			Integer uploaded = fac.getBulkDtccManager().uploadDtccTrade(bulkUser, trade);
			// The second upload goes out with the same terms object holding an empty map.
			trade.setMap(new HashMap());
			Integer empty = fac.getBulkDtccManager().uploadDtccTrade(bulkUser, trade);
			List<Object> errors = new ArrayList<Object>();
			// Collects every answer until the empty upload's error arrives, or until thirty
			// seconds pass with nothing new.
			while ((answer = answers.poll(WAIT_SECONDS, TimeUnit.SECONDS)) != null) {
				errors.add(answer);
				if (answer.toString().startsWith("handleApiErrors:" + bulkUser + ":" + empty + ":"))
					break;
			}
			// Any error carrying the first upload's request id means the upload with data was
			// refused as well.
			boolean refusedUpload = errors.toString().contains("handleApiErrors:" + bulkUser + ":" + uploaded + ":");
			// The fourth field of the matched handleApiErrors string is the error code, which the
			// test compares with the InvalidArguments code.
			result("dtccUpload", answer == null ? "no answer " + errors : refusedUpload ? "refused " + errors
					: answer.toString().split(":")[3] + " for the empty trade only");

			BulkTransactionManager btm = fac.getBulkTransactionManager();
			Collection<Transaction> found = btm.getTransactionsByCounterPartyId(bulkUser, "qa_f1", "BLK-1");
			// True only when the lookup finds a single transaction and it is the one the allege
			// created.
			result("byCounterparty", found.size() == 1 && found.iterator().next().getId().equals(txnId));
			AffirmNewDealArrangementTerms inBlock = btm.createAffirmNewDealArrangementTerms();
			inBlock.setTransactionRefId(txnId);
			// event returns the fields of the recorder's string; fields 1 and 3 are the client id
			// and the operation.
			String[] block = event(answers, btm.affirmNewDealArrangementAsBlock(bulkUser, Collections.singletonList(inBlock)));
			result("affirmAsBlock", block[1] + " " + block[3]);
			OptionExerciseTerms exercise = btm.createOptionExerciseTerms();
			// The exercise targets the first deal of the alleged transaction's package.
			exercise.setDealId(btm.getTransaction(bulkUser, txnId).getPackage().getDeals().iterator().next().getId());
			String[] alleged = event(answers, btm.allegeOptionExercise(bulkUser, exercise));
			AffirmOptionExerciseTerms affirm = btm.createAffirmOptionExerciseTerms();
			// Field 2 of the allege event is the exercise's transaction id, which the affirm
			// refers to.
			affirm.setTransactionId(alleged[2]);
			String[] affirmed = event(answers, btm.affirmOptionExercise(bulkUser, affirm));
			result("optionExercise", alleged[1] + " " + alleged[3] + ", " + affirmed[1] + " " + affirmed[3]);
			recorder.hashCode();
		}

		/** the transaction event for the request id: method, client id, transaction id, operation */
		private static String[] event(BlockingQueue<Object> answers, Integer id) throws InterruptedException {
			Object answer;
			while ((answer = answers.poll(WAIT_SECONDS, TimeUnit.SECONDS)) != null && !answer.toString().endsWith(":" + id))
				;
			return answer == null ? new String[4] : answer.toString().split(":");
		}

		/** the request manager's calls, each callback's answer put in order on answers */
		private static void requestManager(String server, String user, String password) throws Exception {
			final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
			final BlockingQueue<Integer> counts = new LinkedBlockingQueue<Integer>();
			// Every active-client count reported goes on its own queue, so the counts do not mix
			// with the request answers.
			final ActiveClientCountListener countListener = new ActiveClientCountListener() {
				public void activeClientCount(Integer clientCount) {
					counts.add(clientCount);
				}
			};
			final TzApiConnectionListener connectionListener = new TzApiConnectionListener() {
				// The count listener is added once the connection reports it is initialized.
				public void onInitialize() {
					((ActiveClientCountManager) SpringRegistry.getInstance().getBean("activeClientCountManager"))
							.addActiveClientCountListener(countListener);
				}

				public void onClose() {
					// Fired on close; the job reads this "closed" from the answers queue after
					// stop.
					answers.add("closed");
				}

				public void onNotConnected() {
				}

				public void onAuthenticationFailed() {
				}

				public void onConnected() {
				}

				public void onMessageRecoveryCompleted() {
				}
			};
			TzApiRequestManagerImpl manager = new TzApiRequestManagerImpl();
			// The factory builds a connection with the job's credentials and attaches the listener
			// each time the manager asks it for one.
			manager.setApiConnectionFactory(new TzApiConnectionFactory() {
				public TzApiConnection createTzApiConnection() {
					TzApiConnection connection = new TzApiConnectionImpl(server, user, password);
					connection.addTzApiConnectionListener(connectionListener);
					return connection;
				}
			});
			manager.start();
			TzeroAPIClient.setExternalToolDescription("QA tool", "1.0", "QA", "request manager test");
			// The manager's connection is used as a TzeroAPIClient for the readiness, version and
			// application info checks.
			TzeroAPIClient client = (TzeroAPIClient) manager.getTzApiConnection();
			result("connected", manager.getTzApiConnection().isConnected());
			result("ready", client.readyToSend());
			result("version", client.getVersion() != null && client.getApplicationInfo() != null);

			// Each request's callback puts "success" or "error:code" on answers, and each poll
			// waits for that answer before the next request, so results pair up in order.
			manager.sendRequestWithReply(request(answers,
					fac -> fac.getTransactionManager().allegeNewDealArrangement(HostTransactionJobsTest.terms("RM-1", "1000000"))));
			result("reply", answers.poll(WAIT_SECONDS, TimeUnit.SECONDS));
			// A recall of a transaction id not expected to exist, to bring back a
			// TransactionNotFound error through onError.
			manager.sendRequestWithReply(request(answers, fac -> fac.getTransactionManager().recallTransaction("424242")));
			result("recall", answers.poll(WAIT_SECONDS, TimeUnit.SECONDS));
			manager.sendWithErrorCheck(request(answers, fac -> fac.getTransactionManager().recallTransaction("424243")));
			result("errorCheck", answers.poll(WAIT_SECONDS, TimeUnit.SECONDS));
			// The work returns null as its request id; the job expects the lookup's
			// TransactionNotFound error on answers.
			manager.execute(request(answers, fac -> {
				fac.getTransactionManager().getTransaction("424242");
				return null;
			}));
			result("execute", answers.poll(WAIT_SECONDS, TimeUnit.SECONDS));
			// Waits for the first count the server reports; at least one active client is
			// expected.
			Integer count = counts.poll(WAIT_SECONDS, TimeUnit.SECONDS);
			result("clients", count != null && count.intValue() >= 1);
			// Stopping closes the connection, whose onClose puts "closed" on answers.
			manager.stop();
			result("stopped", answers.poll(WAIT_SECONDS, TimeUnit.SECONDS));
		}

		/**
		 * A single-method interface for the request work, so each request can be written as a
		 * lambda.
		 */
		interface InApi {
			Integer doInApi(TZeroAPIFactory fac) throws APIException;
		}

		/**
		 * Wraps the work in an ApiRequestCallback whose results go on the given queue as strings.
		 */
		private static ApiRequestCallback request(final BlockingQueue<Object> answers, final InApi inApi) {
			return new ApiRequestCallback() {
				public Integer doInApi(TZeroAPIFactory fac) throws APIException {
					return inApi.doInApi(fac);
				}

				public void onSuccess() {
					answers.add("success");
				}

				public void onError(APIException error) {
					// Only the first API error's code is recorded.
					answers.add("error:" + ((ApiError) error.getAPIErrors().iterator().next()).getErrorCode());
				}
			};
		}
	}
}
