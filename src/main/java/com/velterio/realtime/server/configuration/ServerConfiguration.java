package com.velterio.realtime.server.configuration;

/**
 * The server's settings. A default instance is made on first use; a configured one (e.g. a Spring
 * bean) replaces it when it is created.
 */
public class ServerConfiguration {

	private static ServerConfiguration instance;

	private final boolean sessionMessageExecutorEnabled = false;
	private String messageFileCacheDir = System.getProperty("java.io.tmpdir") + "/velterio/messagecache";
	private final int messageFileCacheTheshold = 256 * 1024;
	private final LocalFileCacheConfiguration startupCacheConfiguration = new LocalFileCacheConfiguration();
	private final SessionManagerConfigurator sessionManagerConfigurator = new SessionManagerConfigurator();
	private final SupportConfigurator supportConfigurator = new SupportConfigurator();
	private final CacheConfigurator cacheConfigurator = new CacheConfigurator();
	private DatabaseConfigurator databaseConfigurator = new DatabaseConfigurator();
	private final LogConfigurator logConfigurator = new LogConfigurator();

	public ServerConfiguration() {
		synchronized (ServerConfiguration.class) {
			instance = this;
		}
	}

	public static synchronized ServerConfiguration getInstance() {
		if (instance == null) {
			new ServerConfiguration();
		}
		return instance;
	}

	public boolean isSessionMessageExecutorEnabled() {
		return sessionMessageExecutorEnabled;
	}

	/**
	 * @return the directory of the outbound message files; it is emptied when first used
	 */
	public String getMessageFileCacheDir() {
		return messageFileCacheDir;
	}

	public void setMessageFileCacheDir(String messageFileCacheDir) {
		this.messageFileCacheDir = messageFileCacheDir;
	}

	/**
	 * @return the size in bytes from which a marshalled message is kept in a file, not in memory
	 */
	public int getMessageFileCacheTheshold() {
		return messageFileCacheTheshold;
	}

	public Integer getFmqMaxFileSize() {
		return null;
	}

	public Integer getFmqBufSize() {
		return null;
	}

	public Integer getFmqMinTruncateSize() {
		return null;
	}

	public LocalFileCacheConfiguration getStartupCacheConfiguration() {
		return startupCacheConfiguration;
	}

	public SessionManagerConfigurator getSessionManagerConfigurator() {
		return sessionManagerConfigurator;
	}

	public SupportConfigurator getSupportConfigurator() {
		return supportConfigurator;
	}

	public CacheConfigurator getCacheConfigurator() {
		return cacheConfigurator;
	}

	public DatabaseConfigurator getDatabaseConfigurator() {
		return databaseConfigurator;
	}

	public void setDatabaseConfigurator(DatabaseConfigurator databaseConfigurator) {
		this.databaseConfigurator = databaseConfigurator;
	}

	public LogConfigurator getLogConfigurator() {
		return logConfigurator;
	}
}
