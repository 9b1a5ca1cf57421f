/*
 * Keeps two layers of Spring contexts and resolves bean lookups against them: a static layer
 * loaded first, and an application layer whose first file-built context takes the newest static
 * context as parent, later ones chaining to the newest application context. Name lookups go to the
 * application layer once it is ready and fall back to the static layer otherwise, while type
 * lookups combine matches from the newest context of each ready layer. Static files are accepted
 * only while no application layer exists. Uninitialize closes just the application layer, so it
 * can be rebuilt.
 */
package com.velterio.spring;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.Assert;

/**
 * registry and lookup service for all spring frameworks.
 */
public class SpringRegistry {
	private static final Logger log = LoggerFactory
			.getLogger(SpringRegistry.class);

	/**
	 * Bean names for getBean(String); they are passed through unchanged, so each must equal a bean
	 * id in a loaded file.
	 */
	public static final String CACHE_MANAGER = "cacheManager";
	public static final String DIALOG_MANAGER = "dialogManager";
	public static final String AUTHENTICATION_MANAGER = "authenticationManager";
	public static final String LOGIN_DIALOG = "loginDialog";
	public static final String CLIENT_TOOLKIT = "clientToolkit";
	public static final String PERMISSION_MANAGER = "permissionManager";
	public static final String MARKET_CONSTANTS = "marketConstants";
	public static final String CHAT_MANAGER = "chatManager";
	public static final String CONTACT_MANAGER = "contactManager";
	public static final String USER_PERFERENCE_MANAGER = "userPreferenceManager";
	public static final String TRACKER_CONSTANTS = "trackerConstants";
	public static final String REFERENCE_ENTITY_MANAGER = "referenceEntityManager";
	public static final String PORTFOLIO_MANAGER = "portfolioManager";
	public static final String REF_MANAGER = "refManager";
	public static final String DEFAULT_SWAP_CONSTANTS = "defaultSwapConstants";
	public static final String TRADE_MANAGER = "tradeManager";
	public static final String MARKET_PLACE_MANAGER = "marketPlaceManager";
	public static final String AGREEMENT_DIALOG = "agreementDialog";
	public static final String REPRESENTATED_COUNTERPARTY = "representedCounterparty";
	public static final String CDS_TRADING_PREFERENCE = "tradingPreference";
	public static final String DISPLAY_GROUP_PREFERENCE = "displayGroupPreference";
	public static final String CDS_TRADING_CUSTOMIZE_PANEL = "tradingCustomizePanel";
	public static final String CDS_CUSTOMIZE_SCREEN_PANEL = "customizeScreenPanel";
	public static final String WATCH_LIST_MANAGER = "watchListManager";
	public static final String AUDIO_MANAGER = "audioManager";
	public static final String CDS_TRADING_EVENT_REPORTER = "tradingEventReporter";
	public static final String CDS_TRADING_HISTORY_MANAGER = "tradingHistoryManager";
	public static final String CDS_TRADE_MANAGER = "cdsTradeManager";
	public static final String TRADING_BUS = "tradingBus";
	public static final String MESSAGING_AUTHENTICATION_MANAGER = "messagingAuthenticationManager";
	public static final String CONNECTION_MANAGER = "connectionManager";
	public static final String AUTHENTICATION_SERVER = "authenticationServer";
	public static final String AGREEMENT_SERVER = "agreementServer";
	public static final String AUTHENTICATION_PERSISTENCE = "authenticationPersistor";
	public static final String CLIENT_RESET_TASK = "clientResetTask";
	public static final String CXENTITY_MANAGER = "cxEntityManager";
	public static final String TRANSACTION_HELPER = "txnHelper";
	public static final String EXTERNALSYSTEMSTATUSSERVER = "externalSystemStatusServer";
	public static final String CDS_TRADING_LIVE_CACHE_HANDLER = "cdsTradingLiveCacheHandler";
	public static final String SERVER_INITIALIZABLE_MANAGER = "serverInitializableManager";
	public static final String REFERENCE_ENTITY_SERVER = "referenceEntityServer";
	public static final String BEAN_LOAD_LOGGER = "beanLoadLogger";
	public static final String REQUEST_MANAGER = "requestManager";

	/**
	 * Registry returned by getInstance; the constructor is public, so separate registries can also
	 * be built.
	 */
	public static SpringRegistry instance = new SpringRegistry();

	public static SpringRegistry getInstance() {
		return instance;
	}

	/**
	 * Created with the registry and never replaced or closed by uninitialize, so static beans
	 * outlive application resets.
	 */
	private StaticSpringRegistry staticRegistry;
	/**
	 * Null until the first application add and again after uninitialize.
	 */
	private StaticSpringRegistry appRegistry;

	public SpringRegistry() {
		this.staticRegistry = new StaticSpringRegistry();
	}

	public ApplicationContext getStaticApplicationContext() {
		return staticRegistry.getContext();
	}

	public List getStaticApplicationContexts() {
		return staticRegistry.getContexts();
	}

	/**
	 * Adopts a built context as the newest of the application layer without refresh or duplicate
	 * check; unlike file adds, it is not given the static context as parent.
	 */
	public synchronized void add(ApplicationContext ctx) {
		log.debug("Adding Context: " + ctx.getDisplayName());
		if (appRegistry == null) {
			appRegistry = new StaticSpringRegistry();
		}
		appRegistry.add(ctx);
	}

	public synchronized ApplicationContext add(String configFile) {
		return addInternal(configFile, null);
	}

	public synchronized ApplicationContext add(String configFile,
			ClassLoader loader) {
		return addInternal(configFile, loader);
	}

	private ApplicationContext addInternal(String configFile, ClassLoader loader) {
		log.debug("Adding: " + configFile);
		// A null or not-ready layer, for example after the first file failed to refresh, is
		// replaced, and its first file is parented to the newest static context.
		if (appRegistry == null || !appRegistry.isReady()) {
			appRegistry = new StaticSpringRegistry();
			return appRegistry.add(configFile, staticRegistry.getContext(),
					loader);
		}
		return appRegistry.add(configFile);
	}

	/**
	 * Closes only application contexts, newest first, and drops the layer; static contexts and
	 * their cached beans stay.
	 */
	public synchronized void uninitialize() {
		if (appRegistry != null) {
			appRegistry.uninitialize();
			appRegistry = null;
		}
	}

	public boolean isAppRegistryInitialized() {
		return appRegistry != null && appRegistry.isReady();
	}

	public Object getBean(String beanName) {
		// Read once into a local so a concurrent uninitialize nulling the field cannot swap layers
		// between the check and the lookup.
		final StaticSpringRegistry registry = appRegistry;
		if (registry == null || !registry.isReady()) {
			return staticRegistry.getBean(beanName);
		}
		return registry.getBean(beanName);
	}

	/**
	 * Picks the layer as getBean(String) does; by Spring's hierarchy rules the check also covers
	 * parent contexts, so static beans are found through a file-built application layer.
	 */
	public boolean containsBean(String beanName) {
		final StaticSpringRegistry registry = appRegistry;
		if (registry == null || !registry.isReady()) {
			return staticRegistry.containsBean(beanName);
		}
		return registry.containsBean(beanName);
	}

	/**
	 * Retrieve beans by type. Note that currently we do not support beans that
	 * derived from same class defined in 2 diffrent spring files.
	 * 
	 * @param theClass
	 *            with which to search the appRegistry.
	 * 
	 * @return the bean matching the className.
	 */

	public Object getBean(Class theClass) {

		// Duplicates are counted across both layers, so one match in each also fails the assertion
		// with IllegalArgumentException; no match returns null.
		final Iterator beans = getBeansOfType(theClass).iterator();
		if (beans.hasNext()) {
			final Object bean = beans.next();
			Assert.isTrue(!beans.hasNext(),
					"There are more that one beans for the given class");
			return bean;
		}
		return null;
	}

	/**
	 * Only each layer's newest context is searched, and Spring's getBeansOfType ignores parents,
	 * so beans in older contexts of a layer are not returned; static matches come first.
	 */
	public List getBeansOfType(Class type) {
		List classes = new ArrayList();
		if (staticRegistry != null && staticRegistry.isReady()) {
			final Collection staticRegistryClasses = staticRegistry.getContext()
					.getBeansOfType(type).values();
			if (staticRegistryClasses != null) {
				classes.addAll(staticRegistryClasses);
			}
		}
		if (appRegistry != null && appRegistry.isReady()) {
			final Collection appRegistryClasses = appRegistry.getContext()
					.getBeansOfType(type).values();
			if (appRegistryClasses != null) {
				classes.addAll(appRegistryClasses);
			}
		}
		return classes;
	}

	/**
	 * Evicts only the application layer's cached object, so the next getBean asks Spring again,
	 * which gives a new object only for non-singleton beans.
	 */
	public void removeBean(String beanName) {
		if (appRegistry != null) {
			appRegistry.removeBean(beanName);
		}
	}

	/**
	 * One ordered layer of contexts; appContext and factory point at the one added last, and
	 * getBean caches what that factory returns.
	 */
	class StaticSpringRegistry {
		private ApplicationContext appContext;
		private BeanFactory factory;
		/**
		 * File names already loaded, used only to reject loading the same name twice.
		 */
		private List xmlFiles;
		// The *last* context in the list is the newest context. Thus, if
		// uninitializing we should close this list in reverse order.
		private List contexts;
		/**
		 * Set by every add and never cleared, uninitialize included; SpringRegistry discards the
		 * whole layer instead.
		 */
		private boolean ready = false;
		/**
		 * Bean cache by name shared by all contexts of this layer, replaced on uninitialize.
		 */
		private Map instanceMap;

		public StaticSpringRegistry() {
			this.xmlFiles = new ArrayList();
			this.contexts = new ArrayList();
			this.instanceMap = Collections.synchronizedMap(new HashMap());
		}

		public List getContexts() {
			return contexts;
		}

		public boolean isReady() {
			return ready;
		}

		public synchronized ApplicationContext add(String configFileName) {
			// Parents the new file to this layer's newest context, or to none when the layer is
			// empty.
			return add(configFileName, appContext, null);
		}

		public synchronized ApplicationContext add(String configFileName,
				ClassLoader cl) {
			return add(configFileName, appContext, cl);
		}

		protected synchronized ApplicationContext add(String configFileName,
				ApplicationContext parent, ClassLoader cl) {

			// Exact string comparison, so "a.xml" and "/a.xml" count as different even though
			// ClassPathResource drops a leading slash.
			for (Iterator it = this.xmlFiles.iterator(); it.hasNext();) {
				String name = (String) it.next();
				if (name.equals(configFileName)) {
					throw new IllegalArgumentException(
							"xml file has already been added: " + configFileName);
				}
			}

			// Bean definitions are read here; a missing or malformed file throws before any field
			// changes.
			XmlBeanFactory factory = new XmlBeanFactory(new ClassPathResource(
					configFileName, cl));

			// Saved so a failed refresh restores the layer; contexts, xmlFiles and ready change
			// only after refresh succeeds.
			final ApplicationContext previousContext = this.appContext;
			final BeanFactory previousFactory = this.factory;

			// Create the new application context.
			this.appContext = new GenericApplicationContext(factory, parent);

			// By default, use the factory in created in the context.
			this.factory = appContext;

			if (appContext instanceof AbstractApplicationContext) {
				AbstractApplicationContext ctx = (AbstractApplicationContext) appContext;
				try {
					// Refresh creates the eager singletons, so bean construction errors surface
					// here.
					ctx.refresh();
				} catch (RuntimeException e) {
					this.appContext = previousContext;
					this.factory = previousFactory;
					throw e;
				}
				ctx.setDisplayName(configFileName);
			}

			// Appended last so uninitialize, which reverses the list, closes it first.
			this.contexts.add(appContext);

			this.xmlFiles.add(configFileName);
			this.ready = true;

			return appContext;
		}

		/**
		 * Registers the new context without refreshing it and still marks the layer ready; file
		 * duplicates are rejected as in the refreshing add.
		 */
		protected synchronized void add(String configFileName,
				ApplicationContext parent, BeanPostProcessor pp, ClassLoader cl) {

			for (Iterator it = this.xmlFiles.iterator(); it.hasNext();) {
				String name = (String) it.next();
				if (name.equals(configFileName)) {
					throw new IllegalArgumentException(
							"xml file has already been added: " + configFileName);
				}
			}

			XmlBeanFactory factory = new XmlBeanFactory(new ClassPathResource(
					configFileName, cl));

			// Create the new application context without refreshing it.
			this.appContext = new GenericApplicationContext(factory, parent);

			if (appContext instanceof AbstractApplicationContext) {
				AbstractApplicationContext ctx = (AbstractApplicationContext) appContext;
				ctx.setDisplayName(configFileName);
			}

			this.contexts.add(appContext);
			// By default, use the factory in created in the context.
			this.factory = appContext;

			// Add this xml file to an internal list of all
			// files added.
			this.xmlFiles.add(configFileName);
			this.ready = true;
		}

		/**
		 * Adopts a context built elsewhere as this layer's newest, with no duplicate check and no
		 * refresh; it is closed on uninitialize like the others.
		 */
		protected synchronized void add(ApplicationContext ctx) {
			// Use the existing ApplicationContext.
			this.appContext = ctx;
			this.contexts.add(appContext);
			// Directly use the factory in the context.
			this.factory = appContext;
			this.ready = true;
		}

		public synchronized void uninitialize() {
			this.factory = null;

			// Reversing in place puts the newest first, so children close before the parents they
			// were built on.
			Collections.reverse(contexts);

			for (Iterator it = this.contexts.iterator(); it.hasNext();) {

				ApplicationContext context = (ApplicationContext) it.next();

				// Contexts that are not AbstractApplicationContext are skipped, not closed.
				if (context instanceof AbstractApplicationContext) {
					AbstractApplicationContext ctx = (AbstractApplicationContext) context;
					log.debug("Closing: " + context.getDisplayName());
					ctx.close();
				}
			}
			this.appContext = null;
			// New collections rather than cleared ones, so a list obtained earlier from
			// getContexts keeps the old contexts, now in reversed order.
			this.xmlFiles = new ArrayList();
			this.contexts = new ArrayList();
			this.instanceMap = Collections.synchronizedMap(new HashMap());
		}

		public Object getBean(String beanName) {

			// instanceMap is synchronized, but the get and put sequence
			// is not atomic.
			Object bean = instanceMap.get(beanName);
			// Null means not cached; after the first factory call the object is reused even for
			// prototype beans, until removeBean evicts it.
			if (bean == null) {
				bean = factory.getBean(beanName);

				instanceMap.put(beanName, bean);
			}
			return bean;
		}

		public boolean containsBean(String beanName) {
			return factory.containsBean(beanName);
		}

		public synchronized void removeBean(String name) {
			instanceMap.remove(name);
		}

		public ApplicationContext getContext() {
			return appContext;
		}

	}

	/*
	 * ===================================================================
	 * Static Application Context Methods
	 * ===================================================================
	 */
	public synchronized ApplicationContext addStatic(String configFile) {
		return addStaticInternal(configFile, null);
	}

	public synchronized ApplicationContext addStatic(String configFile,
			ClassLoader loader) {
		return addStaticInternal(configFile, loader);
	}

	/**
	 * Refused while an application layer exists; since uninitialize nulls that layer, static adds
	 * are allowed again after it.
	 */
	public synchronized void addStatic(ApplicationContext ctx) {
		if (appRegistry != null) {
			throw new IllegalStateException(
					"Must add all static before application");
		}
		staticRegistry.add(ctx);
	}

	private ApplicationContext addStaticInternal(String configFile,
			ClassLoader loader) {
		log.debug("Adding static: " + configFile);
		// A static context added now could not become the parent of application contexts already
		// built on the previous one.
		if (appRegistry != null) {
			throw new IllegalStateException(
					"Must add all static before application");
		}
		// The two-argument add chains this file under the previous static context.
		return staticRegistry.add(configFile, loader);
	}

}
