/*
 * Performs the one-time client setup. It reads cx-client.properties, loads the JMS or web Spring
 * context according to messenger.transport, and adjusts the web connection factory. It then loads
 * the API resources and starts the cache manager. initialize and unInitialize are synchronized on
 * the class and guarded by the initialized flag, so repeated initialize calls do nothing until
 * unInitialize clears it.
 */
package com.velterio.api.client.java;

import com.velterio.client.configuration.initializer.Initializable;
import com.velterio.realtime.connection.ConnectionFactory;
import com.velterio.realtime.connection.WebClientConnectionFactory;
import com.velterio.spring.SpringRegistry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class APIInitializer {
	/**
	 * Set only after every step of initialize has succeeded, so a call that throws partway leaves
	 * it false and the next call runs the whole sequence again.
	 */
	private static boolean initialized = false;

	public static synchronized void initialize() {
		if (initialized) return;

        Properties clientProps = new Properties();
        String transport = null;
        try {
            // If the context class loader has no such resource, the null stream makes
            // Properties.load throw, and the class's own loader is tried next.
            try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("cx-client.properties")) {
                clientProps.load(is);
            }
            catch (Exception e) {
                try (InputStream is = APIInitializer.class.getClassLoader().getResourceAsStream("cx-client.properties")) {
                    clientProps.load(is);
                }
            }
            transport = clientProps.getProperty("messenger.transport");
        }
        catch (Exception e) {
            System.out.println("cx-client.properties file was not loaded");
        }

        // Only the value jms, in any letter case, selects the JMS context; anything else,
        // including a missing property, selects the web context.
        if (transport != null && transport.equalsIgnoreCase("jms")) {
            SpringRegistry.getInstance().add("com/velterio/jms/applicationContext-client-jms.xml");
        }
        else {
            SpringRegistry.getInstance().add("applicationContext-client-web.xml");
        }
        
        // If no properties were loaded, neither connection class setter is called.
        initConnectionFactory(clientProps);

        SpringRegistry.getInstance().add("APIClientResources.xml");
     
        Initializable clientCacheManager = (Initializable)SpringRegistry.getInstance().getBean("cacheManager");
        List empty = new ArrayList();
        // The cache manager is started with two empty lists, and the same list object is passed
        // for both.
        clientCacheManager.initialize(empty, empty);
		
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static synchronized void unInitialize() {
		if (initialized) {
			SpringRegistry.getInstance().uninitialize();
			initialized = false;
		}
	}
	
    /**
     * Changes only a WebClientConnectionFactory; a missing bean or any other factory type leaves
     * the setup as it is.
     */
    private static void initConnectionFactory(Properties clientProps) {
    	ConnectionFactory connectionFactory = null;
    	try {
			connectionFactory = (ConnectionFactory) SpringRegistry.getInstance().getBean("clientConnectionFactory");
    	}
    	catch (NoSuchBeanDefinitionException e) {
    		// no client connection factory configured
    		return;
    	}
    	
    	if (connectionFactory instanceof WebClientConnectionFactory) {
	
			WebClientConnectionFactory webClientConnectionFactory = (WebClientConnectionFactory) connectionFactory;
			
			// read primary connection class name from property file
			String primaryConnectionClassName = null; 
			if ((primaryConnectionClassName = clientProps.getProperty("web.primary.connection")) != null) {
				try {
					// Each class name is loaded and applied on its own; a bad primary name is
					// printed and skipped without affecting the backup setting.
					Class primaryConnectionClass = Class.forName(primaryConnectionClassName);
					webClientConnectionFactory.setPrimaryConnectionClass(primaryConnectionClass);
				}
				catch (Exception e) {
					System.err.println("APIInitializer could not set the primary connection class: " + e.getMessage());
				}
			}
	
			// read backup connection class name from property file
			String backupConnectionClassName = null; 
			if ((backupConnectionClassName = clientProps.getProperty("web.backup.connection")) != null) {
				try {
					Class backupConnectionClass = Class.forName(backupConnectionClassName);
					webClientConnectionFactory.setBackupConnectionClass(backupConnectionClass);
				}
				catch (Exception e) {
					System.err.println("APIInitializer could not set the backup connection class: " + e.getMessage());
				}
			}
    	}
    }	
}
