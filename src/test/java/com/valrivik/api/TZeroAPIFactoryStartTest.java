/*
 * Checks one start of the API client, made in start(): it clears the factory, calls getInstance
 * once and snapshots the live threads before and after. The tests then check the shared factory
 * from different sides. They cover its getters and the statics it publishes, the fallback factory,
 * the beans fetched by name, and the absence of any new connection thread.
 * theFallbackFactoryAnswersEveryGetter swaps the factory's private static field and restores it in
 * finally, so the other tests, in whatever order they run, see the Spring-made factory.
 */
package com.valrivik.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velterio.authentication.AuthenticationManager;
import com.velterio.client.configuration.initializer.Initializable;
import com.velterio.logging.SystemStatisticsManager;
import com.velterio.realtime.connection.DefaultRequestManager;
import com.velterio.realtime.connection.Messenger;
import com.velterio.realtime.connection.WebClientConnectionFactory;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.cache.CacheManager;
import com.valrivik.api.java.ApiRequestManager;
import com.valrivik.api.java.BulkErrorManagerImpl;
import com.valrivik.api.java.ErrorManagerImpl;
import com.valrivik.api.java.TransactionManagerImpl;
import com.valrivik.api.view.ViewFactory;
import com.valrivik.api.view.impl.DefaultViewFactoryImpl;
import com.valrivik.shared.util.TransactionTypeValueService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's start as TzeroAPIClient.setUp runs it: the factory comes from the Spring contexts.
 */
public class TZeroAPIFactoryStartTest {

	private static TZeroAPIFactory factory;
	private static Set<Thread> threadsBefore;
	private static Set<Thread> threadsAfter;

	@BeforeClass
	public static void start() {
		// getAllStackTraces builds a new map, so this key set is a snapshot taken before the
		// contexts load.
		threadsBefore = Thread.getAllStackTraces().keySet();
		TZeroAPIFactory.clearInstance();
		factory = TZeroAPIFactory.getInstance();
		threadsAfter = Thread.getAllStackTraces().keySet();
	}

	@Test
	public void getInstanceGivesTheSpringMadeFactoryWithEveryManager() throws Exception {
		assertTrue(factory.getClass().getName(), factory instanceof SpringTZeroAPIFactory);
		assertSame(factory, SpringRegistry.getInstance().getBean("tzApiFactory"));

		// getDeclaredMethods returns only the methods declared on TZeroAPIFactory. A getter added
		// there is checked with no change to this test, while inherited getters are not.
		for (Method getter : TZeroAPIFactory.class.getDeclaredMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterTypes().length == 0
					&& Modifier.isPublic(getter.getModifiers()) && !Modifier.isStatic(getter.getModifiers())) {
				assertNotNull(getter.getName(), getter.invoke(factory));
			}
		}

		// the managers published their statics when Spring made them
		assertSame(factory.getTransactionManager(), TransactionManagerImpl.getInstance());
		assertSame(factory.getErrorManager(), ErrorManagerImpl.getInstance());
		assertSame(factory.getBulkErrorManager(), BulkErrorManagerImpl.getInstance());
		assertNotNull(Messenger.getInstance());
		assertNotNull(AuthenticationManager.getInstance());

		// a second client in the same JVM gets the same factory again
		TZeroAPIFactory.clearInstance();
		// Even after clearInstance, getInstance must return the very same object, not a new one.
		assertSame(factory, TZeroAPIFactory.getInstance());
	}

	/** the factory getInstance falls back to when Spring fails answers every getter as well */
	@Test
	public void theFallbackFactoryAnswersEveryGetter() throws Exception {
		// Kept so the finally block can call afterPropertiesSet on it again.
		Messenger messenger = Messenger.getInstance();
		// Setting the private static field through reflection makes the fallback the current
		// instance while its getters run.
		Field instance = TZeroAPIFactory.class.getDeclaredField("instance");
		instance.setAccessible(true);
		TZeroAPIFactory fallback = new TZeroAPIFactoryImpl();
		instance.set(null, fallback);
		try {
			for (Method getter : TZeroAPIFactory.class.getDeclaredMethods()) {
				if (getter.getName().startsWith("get") && getter.getParameterTypes().length == 0
						&& Modifier.isPublic(getter.getModifiers()) && !Modifier.isStatic(getter.getModifiers())) {
					// This only requires that no getter throws; apart from the clearing manager,
					// the results are not compared.
					getter.invoke(fallback);
				}
			}
			// The fallback and the Spring factory must hand out the same clearing manager object.
			assertSame(factory.getClearingManager(), fallback.getClearingManager());
		} finally {
			instance.set(null, factory);
			// the fallback published a Messenger of its own
			messenger.afterPropertiesSet();
		}
	}

	@Test
	public void beansLookedUpByNameHaveTheTypesTheirCallersCastTo() {
		SpringRegistry registry = SpringRegistry.getInstance();
		// The cast depends on getInstance having given a SpringTZeroAPIFactory.
		assertSame(((SpringTZeroAPIFactory) factory).getApiRequestManager(), registry.getBean("apiRequestManager"));
		assertTrue(registry.getBean("apiRequestManager") instanceof ApiRequestManager);
		assertTrue(registry.getBean("requestManager") instanceof DefaultRequestManager);
		assertSame(factory.getViewFactory(), registry.getBean("viewFactory"));
		assertTrue(registry.getBean("viewFactory") instanceof ViewFactory);
		assertTrue(registry.getBean("defaultViewFactory") instanceof DefaultViewFactoryImpl);
		assertSame(factory.getBulkDtccManager(), registry.getBean("tzApiBulkDtccManager"));
		assertTrue(registry.getBean("cacheManager") instanceof Initializable);
		assertSame(CacheManager.getInstance(), registry.getBean("cacheManager"));
		assertTrue(registry.getBean("webClientConnectionFactory") instanceof WebClientConnectionFactory);
		// Both names must resolve to one bean.
		assertSame(registry.getBean("webClientConnectionFactory"), registry.getBean("clientConnectionFactory"));
		assertTrue(registry.getBean("wireFormat.defaultStream") instanceof WireFormat);
		assertTrue(registry.getBean("holidayManager") instanceof HolidayManager);
		assertTrue(registry.getBean("transactionTypeValueService") instanceof TransactionTypeValueService);
		assertNotNull(SystemStatisticsManager.getSpringInstance());
	}

	@Test
	public void loadingTheContextsOpensNoConnection() {
		// a connection runs its up- and downlink on threads of its own
		for (Thread thread : threadsAfter) {
			if (!threadsBefore.contains(thread)) {
				// Only threads that appeared during start are checked. Removing spaces catches
				// both "ClientConnection" and "Client Connection" names.
				assertFalse(thread.getName(), thread.getName().replace(" ", "").startsWith("ClientConnection"));
			}
		}
	}
}
