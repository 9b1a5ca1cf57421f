/*
 * These tests check how requests fail against the shared server from HostTestSupport. Each test
 * sends a request through a manager and then does one of two things: it waits, with await, for the
 * recorded ErrorListener or callback call that carries the request id, or it expects the
 * synchronous form of the call to throw APIException. The two timeout tests pause the server
 * process with a STOP signal and lower the factory-wide timeout first. In a finally block they
 * send CONT and restore a large timeout, so later tests in the same JVM find a running server. The
 * class reuses the dealer login and the terms builder of HostTransactionJobsTest.
 */
package com.valrivik.api.host;

import static com.valrivik.api.host.HostTestSupport.await;
import static com.valrivik.api.host.HostTestSupport.callback;
import static com.valrivik.api.host.HostTransactionJobsTest.terms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valrivik.api.ApiError;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.cdsmodel.CdsCalculator;
import com.valrivik.api.cdsmodel.CdsCalculatorListener;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.api.attachment.AttachmentContentCallback;
import com.valrivik.api.clearing.ClearingAccountRisksCallback;
import com.valrivik.api.clearing.MarginRequestTerms;
import com.valrivik.api.desk.DeskCallback;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.host.HostTestSupport.Call;
import com.valrivik.api.java.attachment.AttachmentManagerImpl;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ways a request fails, through the managers against the server with the host stand-in: an
 * unknown id, a synchronous request that times out.
 */
public class HostFailuresTest {

	/**
	 * The factory behind the single dealer client that all tests of the JVM share.
	 */
	private static TZeroAPIFactory api;

	@BeforeClass
	public static void login() throws Exception {
		api = HostTestSupport.dealer();
		// Runs that class's setup, so its static manager fields point at the same logged-in
		// factory.
		HostTransactionJobsTest.login();
	}

	@Test
	public void unknownIdReachesTheErrorListenerOrFailsTheSyncCall() throws Exception {
		// The request id comes back at once. The error arrives later as handleApiErrors(requestId,
		// errors), which is why the match is on argument 0.
		Integer id = api.getTransactionManager().recallTransaction("424242");
		Call c = await("handleApiErrors", x -> id.equals(x.arg(0)));
		// Argument 1 is a collection of ApiError, and only its first element is checked.
		ApiError e = (ApiError) ((Collection<?>) c.arg(1)).iterator().next();
		assertEquals(ApiErrorEnum.TransactionNotFound.getErrorCode(), e.getErrorCode());
		try {
			// The synchronous lookup of the same unknown id must throw rather than return.
			api.getTransactionManager().getTransaction("424242");
			fail("an unknown transaction is no answer");
		} catch (APIException expected) {
			assertEquals(ApiErrorEnum.TransactionNotFound.getErrorCode(), ((ApiError) expected.getAPIErrors().iterator().next()).getErrorCode());
		}
	}

	/**
	 * An error reply ends its request: a callback with onError gets it, the others leave it to the
	 * ErrorListener (as ErrorProcessingRequest, besides the error itself); the client goes on
	 * receiving.
	 */
	@Test
	public void errorRepliesReachTheCallbacks() throws Exception {
		CdsCalculatorTerms c = new CdsCalculatorTerms();
		c.setCdsTerms(terms("NN-1", "1"));
		// With the amount cleared, the calculator answers with an error. CdsCalculatorListener has
		// onError, so that error is recorded as "nonotional.onError".
		c.getCdsTerms().setAmount(null);
		((CdsCalculator) HostTestSupport.bean("cdsCalculator")).calculate(c, callback(CdsCalculatorListener.class, "nonotional"));
		assertTrue(error(await("nonotional.onError").arg(0)).getErrorText().contains("no CDS terms with a notional"));
		Integer desk = HostTestSupport.desks().updateDesks(Collections.singletonList(Long.valueOf(999999)), null,
				callback(DeskCallback.class, "nodesk"));
		MarginRequestTerms mt = api.getClearingManager().createMarginRequestTerms();
		mt.setDealIds(Collections.singletonList("999999"));
		Integer margin = api.getClearingManager().getHypotheticalMargin(mt, callback(ClearingAccountRisksCallback.class, "nomargin"));
		Integer contents = ((AttachmentManagerImpl) api.getAttachmentManager()).getAttachmentContents("999999",
				callback(AttachmentContentCallback.class, "nocontents"));
		// For each request id, the predicate needs both the id in argument 0 and the
		// ErrorProcessingRequest code on the first error. Any other error for that id does not
		// match, and await fails after its 20 s.
		for (Integer id : new Integer[] { desk, margin, contents })
			await("handleApiErrors", x -> id.equals(x.arg(0))
					&& ApiErrorEnum.ErrorProcessingRequest.getErrorCode().equals(error(x.arg(1)).getErrorCode()));
		try {
			// This synchronous call comes after the error replies, so it also shows that the
			// client still answers.
			api.getDealManager().getDeal("999999");
			fail("an unknown deal is no answer");
		} catch (APIException expected) {
			assertEquals(ApiErrorEnum.UnknownDeal.getErrorCode(), error(expected).getErrorCode());
		}
	}

	/** the first error of an APIException or of a collection of errors */
	private static ApiError error(Object errors) {
		// The argument must be an APIException or a Collection, or the cast throws
		// ClassCastException. An empty collection makes next() throw NoSuchElementException.
		return (ApiError) (errors instanceof APIException ? ((APIException) errors).getAPIErrors() : (Collection<?>) errors).iterator().next();
	}

	/** the server is held (SIGSTOP) while a synchronous query waits for its answer */
	@Test
	public void syncRequestTimesOut() throws Exception {
		// Starts the shared server on first use, so the pid is of the same process the client
		// talks to.
		long pid = HostTestSupport.serverPid();
		// Held at 1000 rather than the 120000 restored below, so the held server makes
		// getTransactions throw quickly.
		TZeroAPIFactory.setSyncRequestTimeout(1000);
		signal("STOP", pid);
		try {
			api.getTransactionManager().getTransactions();
			fail("a held server gives no answer");
		} catch (APIException expected) {
			assertTrue(expected.toString(), ((ApiError) expected.getAPIErrors().iterator().next()).getErrorText().contains("timed out"));
		} finally {
			signal("CONT", pid);
			TZeroAPIFactory.setSyncRequestTimeout(120000);
		}
		// After CONT, the same query answers, so the client is usable again after a timeout.
		assertTrue(api.getTransactionManager().getTransactions() != null);
	}

	/** requests are numbered on from the id set; an asynchronous request unanswered in time fails its callback */
	@Test
	public void requestIdsFollowTheSetIdAndAsyncRequestsTimeOut() throws Exception {
		// Set to 900000, the next request gets 900001, as asserted below.
		TZeroAPIFactory.setRequestId(900000);
		Integer id = api.getTransactionManager().allegeNewDealArrangement(terms("ID-1", "1000000"));
		assertEquals(Integer.valueOf(900001), id);
		await("newDealArrangementChanged", id);

		long pid = HostTestSupport.serverPid();
		// The server stays held, so the calculate reply cannot arrive within 1000. The callback's
		// onError then receives an APIException.
		TZeroAPIFactory.setAsyncRequestTimeout(1000);
		signal("STOP", pid);
		try {
			CdsCalculatorTerms c = new CdsCalculatorTerms();
			c.setCdsTerms(terms("TO-1", "1000000"));
			c.setUpfrontPoints(BigDecimal.ONE);
			((CdsCalculator) HostTestSupport.bean("cdsCalculator")).calculate(c, callback(CdsCalculatorListener.class, "late"));
			assertTrue(await("late.onError").arg(0) instanceof APIException);
		} finally {
			signal("CONT", pid);
			TZeroAPIFactory.setAsyncRequestTimeout(600000);
		}
	}

	/** sends the signal; a STOP returns once every thread of the process has stopped (kill does not wait for it) */
	private static void signal(String signal, long pid) throws Exception {
		// Requires kill to exit with 0. waitFor waits only for the kill process, not for the
		// signal to take effect.
		assertEquals(0, new ProcessBuilder("kill", "-" + signal, String.valueOf(pid)).inheritIO().start().waitFor());
		// Polls only after STOP, at most 500 times 10 ms, about 5 s. If threads are still running
		// after that, it returns without failing.
		for (int i = 0; signal.equals("STOP") && i < 500 && !stopped(pid); i++)
			Thread.sleep(10);
	}

	private static boolean stopped(long pid) throws Exception {
		// Each entry under /proc/<pid>/task is one thread of the process, which makes this check
		// Linux-specific.
		for (File task : new File("/proc/" + pid + "/task").listFiles()) {
			String stat;
			try {
				stat = new String(Files.readAllBytes(new File(task, "stat").toPath()));
			} catch (java.nio.file.NoSuchFileException ended) {
				continue;
			}
			// The state letter comes two characters after the last ')', past the command name in
			// parentheses. For "1234 (java) T 1", ')' is at 10, so the check reads index 12, which
			// holds 'T'.
			if (stat.charAt(stat.lastIndexOf(')') + 2) != 'T')
				return false;
		}
		// True once no readable thread is in a state other than 'T'.
		return true;
	}
}
