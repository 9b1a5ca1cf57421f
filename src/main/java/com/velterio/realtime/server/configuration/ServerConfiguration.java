package com.velterio.realtime.server.configuration;

/**
 * The server's settings. A default instance is made on first use; a configured one (e.g. a Spring
 * bean) replaces it when it is created.
 */
public class ServerConfiguration {

	private static ServerConfiguration instance;

	private boolean sessionMessageExecutorEnabled = false;
	private String messageFileCacheDir = System.getProperty("java.io.tmpdir") + "/velterio/messagecache";
	private int messageFileCacheTheshold = 256 * 1024;
	private Integer fmqMaxFileSize;
	private Integer fmqBufSize;
	private Integer fmqMinTruncateSize;
	private LocalFileCacheConfiguration startupCacheConfiguration = new LocalFileCacheConfiguration();
	private SessionManagerConfigurator sessionManagerConfigurator = new SessionManagerConfigurator();
	private SupportConfigurator supportConfigurator = new SupportConfigurator();
	private CacheConfigurator cacheConfigurator = new CacheConfigurator();
	private DatabaseConfigurator databaseConfigurator = new DatabaseConfigurator();
	private LogConfigurator logConfigurator = new LogConfigurator();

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

	public void setSessionMessageExecutorEnabled(boolean sessionMessageExecutorEnabled) {
		this.sessionMessageExecutorEnabled = sessionMessageExecutorEnabled;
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

	public void setMessageFileCacheTheshold(int messageFileCacheTheshold) {
		this.messageFileCacheTheshold = messageFileCacheTheshold;
	}

	public Integer getFmqMaxFileSize() {
		return fmqMaxFileSize;
	}

	public void setFmqMaxFileSize(Integer fmqMaxFileSize) {
		this.fmqMaxFileSize = fmqMaxFileSize;
	}

	public Integer getFmqBufSize() {
		return fmqBufSize;
	}

	public void setFmqBufSize(Integer fmqBufSize) {
		this.fmqBufSize = fmqBufSize;
	}

	public Integer getFmqMinTruncateSize() {
		return fmqMinTruncateSize;
	}

	public void setFmqMinTruncateSize(Integer fmqMinTruncateSize) {
		this.fmqMinTruncateSize = fmqMinTruncateSize;
	}

	public LocalFileCacheConfiguration getStartupCacheConfiguration() {
		return startupCacheConfiguration;
	}

	public void setStartupCacheConfiguration(LocalFileCacheConfiguration startupCacheConfiguration) {
		this.startupCacheConfiguration = startupCacheConfiguration;
	}

	public SessionManagerConfigurator getSessionManagerConfigurator() {
		return sessionManagerConfigurator;
	}

	public void setSessionManagerConfigurator(SessionManagerConfigurator sessionManagerConfigurator) {
		this.sessionManagerConfigurator = sessionManagerConfigurator;
	}

	public SupportConfigurator getSupportConfigurator() {
		return supportConfigurator;
	}

	public void setSupportConfigurator(SupportConfigurator supportConfigurator) {
		this.supportConfigurator = supportConfigurator;
	}

	public CacheConfigurator getCacheConfigurator() {
		return cacheConfigurator;
	}

	public void setCacheConfigurator(CacheConfigurator cacheConfigurator) {
		this.cacheConfigurator = cacheConfigurator;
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

	public void setLogConfigurator(LogConfigurator logConfigurator) {
		this.logConfigurator = logConfigurator;
	}
}
