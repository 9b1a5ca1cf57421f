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
import com.valrivik.api.TransactionListener;
import com.valrivik.api.cdsmodel.CdsCalculator;
import com.valrivik.api.cdsmodel.CdsCalculatorListener;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.host.HostTestSupport.Call;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ways a request fails, through the managers against the server with the host stand-in: an
 * unknown id, a synchronous request that times out, a listener that throws.
 */
public class HostFailuresTest {

	private static TZeroAPIFactory api;

	@BeforeClass
	public static void login() throws Exception {
		api = HostTestSupport.dealer();
		HostTransactionJobsTest.login();
	}

	@Test
	public void unknownIdReachesTheErrorListenerOrFailsTheSyncCall() throws Exception {
		Integer id = api.getTransactionManager().recallTransaction("424242");
		Call c = await("handleApiErrors", x -> id.equals(x.arg(0)));
		ApiError e = (ApiError) ((Collection<?>) c.arg(1)).iterator().next();
		assertEquals(ApiErrorEnum.TransactionNotFound.getErrorCode(), e.getErrorCode());
		try {
			api.getTransactionManager().getTransaction("424242");
			fail("an unknown transaction is no answer");
		} catch (APIException expected) {
			assertEquals(ApiErrorEnum.TransactionNotFound.getErrorCode(), ((ApiError) expected.getAPIErrors().iterator().next()).getErrorCode());
		}
	}

	/** the server is held (SIGSTOP) while a synchronous query waits for its answer */
	@Test
	public void syncRequestTimesOut() throws Exception {
		long pid = HostTestSupport.serverPid();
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
		assertTrue(api.getTransactionManager().getTransactions() != null);
	}

	/** requests are numbered on from the id set; an asynchronous request unanswered in time fails its callback */
	@Test
	public void requestIdsFollowTheSetIdAndAsyncRequestsTimeOut() throws Exception {
		TZeroAPIFactory.setRequestId(900000);
		Integer id = api.getTransactionManager().allegeNewDealArrangement(terms("ID-1", "1000000"));
		assertEquals(Integer.valueOf(900001), id);
		await("newDealArrangementChanged", id);

		long pid = HostTestSupport.serverPid();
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

	private static void signal(String signal, long pid) throws Exception {
		assertEquals(0, new ProcessBuilder("kill", "-" + signal, String.valueOf(pid)).inheritIO().start().waitFor());
	}

	@Test
	public void aThrowingListenerDoesNotStopTheOthers() throws Exception {
		TransactionListener thrower = (TransactionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionListener.class }, (proxy, m, args) -> {
					if (m.getDeclaringClass() == Object.class)
						return m.getName().equals("equals") ? proxy == args[0]
								: m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "thrower";
					throw new IllegalStateException("listener failure");
				});
		api.getTransactionManager().addTransactionListener(thrower);
		try {
			await("newDealArrangementChanged", api.getTransactionManager().allegeNewDealArrangement(terms("TH-1", "1000000")));
		} finally {
			api.getTransactionManager().removeTransactionListener(thrower);
		}
	}
}
