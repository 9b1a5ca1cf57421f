/*
 * Stores cache contents as text files of serialized messages, one file per cache name in a
 * configured directory, and reads them back. putMessage and getMessage handle a file that holds
 * one whole message. saveElements writes a header message followed by element chunks, and
 * getCacheRefreshMessageMessage rebuilds a CacheRefreshMessage from either form. These load and
 * save methods do nothing, or return null, when the cache is disabled. When the cache is enabled
 * in the production environment they throw IllegalStateException.
 */
package com.velterio.util.cache;

import com.velterio.message.AbstractMessage;
import com.velterio.message.MessageParser;
import com.velterio.realtime.server.configuration.LocalFileCacheConfiguration;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.system.EnvironmentType;
import com.velterio.util.Singleton;
import com.velterio.util.cache.message.CacheRefreshMessage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StopWatch;

public class LocalFileCache implements Singleton {
	private static final Logger log = LoggerFactory.getLogger(LocalFileCache.class);
	private static volatile LocalFileCache instance = null;

	/**
	 * Double-checked locking; the volatile field lets threads that skip the lock see a fully built
	 * instance.
	 */
	public static LocalFileCache getInstance() {
		if (instance == null) {
			synchronized (LocalFileCache.class) {
				if (instance == null)
					instance = new LocalFileCache();
			}
		}
		return instance;
	}

	/**
	 * Shared read buffer for readFromCache, which is why that method is synchronized.
	 */
	private final char buffer[] = new char[100 * 1024];
	private boolean enabled;
	private String directory;
	private File cacheDir;
	private static final int DEFAULT_MAX_ELEMENTS_PER_MSG = 100;
	private StopWatch saveStopWatch = new StopWatch();
	private StopWatch loadStopWatch = new StopWatch();

	/**
	 * Buffer size in chars for the chunked save and load paths; the loader also starts its line
	 * builder at half of this size.
	 */
	private static final int BUF_SIZE = 1024 * 1024;

	/**
	 * Settings come from the startup cache configuration; the directory is created only when the
	 * cache starts out enabled.
	 */
	private LocalFileCache() {
		ServerConfiguration serverConfiguration = ServerConfiguration.getInstance();
		LocalFileCacheConfiguration myConfiguration = serverConfiguration.getStartupCacheConfiguration();
		enabled = myConfiguration.getEnabled();
		directory = myConfiguration.getDirectory();
		cacheDir = new File(directory);
		if (enabled && !cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * Called after the enabled check in each load or save; it logs and then throws so that file
	 * caching cannot run in production.
	 */
	private void checkWeAreNotRunningInProduction() {
		if (enabled && EnvironmentType.isEnv(EnvironmentType.PROD)) {
			String message = "LocalFileCache enabled while inProduction is true";
			IllegalStateException illegalStateException = new IllegalStateException(message);
			log.error(message, illegalStateException);
			throw illegalStateException;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	private File getCacheFile(String name) {
		return new File(cacheDir, name + ".cache");
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * The new directory is used as it is; unlike in the constructor, nothing creates it.
	 */
	public void setCacheDir(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	/**
	 * Returns false whenever the cache is disabled, even if the file exists.
	 */
	public boolean containsMessage(String name) {
		return enabled && getCacheFile(name).exists();
	}

	/**
	 * Reads the whole file into memory and parses the first message in it; any failure is logged
	 * and null is returned.
	 */
	public AbstractMessage getMessage(String name) {
		if (enabled && containsMessage(name)) {
			checkWeAreNotRunningInProduction();
			AbstractMessage cachedMessage = null;
			try {
				long time = System.currentTimeMillis();
				String data = readFromCache(name);
				int size = data.length();
				cachedMessage = MessageParser.parse(data)[0];
				if (log.isDebugEnabled()) {
					time = System.currentTimeMillis() - time;
					String logMessage = "Read " + name + " (" + size + " bytes, " + time + "ms)";
					log.debug(logMessage);
				}
			} catch (Exception e) {
				log.error("Error reading cache", e);
			}
			return cachedMessage;
		} else {
			return null;
		}
	}

	/**
	 * The StringBuffer is presized from the file length plus 128 so appends rarely grow it; IO
	 * errors are logged and give null.
	 */
	private synchronized String readFromCache(String name) {
		String data;
		try {
			File cacheFile = getCacheFile(name);
			FileReader fileReader = new FileReader(cacheFile);
			BufferedReader bufferedReader = new BufferedReader(fileReader, buffer.length + 128);
			StringBuffer sb = new StringBuffer((int) cacheFile.length() + 128);
			try {
				for (int bytesRead = bufferedReader.read(buffer); bytesRead != -1; bytesRead = bufferedReader.read(buffer)) {
					sb.append(buffer, 0, bytesRead);
				}
			} finally {
				bufferedReader.close();
			}
			data = sb.toString();
		} catch (IOException e) {
			log.error("Error reading cache", e);
			return null;
		}
		return data;
	}

	/**
	 * Overwrites the file with one serialized message; write errors are logged, not thrown.
	 */
	public void putMessage(AbstractMessage abstractMessage, String name) {
		if (enabled) {
			checkWeAreNotRunningInProduction();
			long time = System.currentTimeMillis();
			AbstractMessage[] messages = { abstractMessage };
			String messageString = MessageParser.toString(messages, null, false);
			try {
				File cacheFile = getCacheFile(name);
				FileWriter fileWriter = new FileWriter(cacheFile);
				try {
					fileWriter.write(messageString);
				} finally {
					fileWriter.close();
				}
				if (log.isDebugEnabled()){ 
					time = System.currentTimeMillis() - time;
					int size = messageString.length();
					String logMessage = "Wrote " + name + " (" + size + " bytes, " + time + "ms)";
					log.debug(logMessage);
				}
			} catch (IOException e) {
				log.error("Error writing cache", e);
			}
		}
	}

	/**
	 * The file layout is a FileCacheHeaderMessage followed by FileCacheElementsMessages of up to
	 * 100 elements each. Example: 250 elements give the header and chunks of 100, 100 and 50,
	 * while an empty list gives the header alone.
	 */
	public void saveElements(String name, List elements, boolean encrypted) {
		if (!enabled) {
			return;
		}
		checkWeAreNotRunningInProduction();
		boolean timed = false;
		if (log.isDebugEnabled()) {
			log.debug("Saving cache file: " + name);
			// Timing is kept only when debug logging is on. The save stopwatch is shared. If it is
			// already running, this call neither starts nor stops it.
			synchronized (saveStopWatch) {
				timed = !saveStopWatch.isRunning();
				if (timed) {
					saveStopWatch.start(name);
				}
			}
		}
		try {
			File cacheFile = getCacheFile(name);

			FileWriter fileWriter = new FileWriter(cacheFile);
			BufferedWriter bw = new BufferedWriter(fileWriter, BUF_SIZE);
			try {
				FileCacheHeaderMessage hdr = new FileCacheHeaderMessage(elements.size(), DEFAULT_MAX_ELEMENTS_PER_MSG, encrypted);
				AbstractMessage[] messages = { hdr };
				String hdrString = MessageParser.toString(messages, null, false);
				bw.write(hdrString);

				int size = elements.size();
				for (int cur = 0; cur < size;) {
					int max = Math.min(elements.size(), cur + DEFAULT_MAX_ELEMENTS_PER_MSG);
					List subList = elements.subList(cur, max);
					messages[0] = new FileCacheElementsMessage(new Vector(subList));
					String messageString = MessageParser.toString(messages, null, false);
					bw.write(messageString);
					cur = max;
				}
			} finally {
				bw.close();
				fileWriter.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("Save cache file done: " + name);
			}
		} catch (IOException e) {
			log.error("Error writing cache", e);
			// A partly written file is deleted so a later load does not read truncated contents.
			File cacheFile = getCacheFile(name);
			if (cacheFile.exists()) {
				cacheFile.delete();
			}
		} finally {
			if (timed) {
				synchronized (saveStopWatch) {
					saveStopWatch.stop();
					log.debug(saveStopWatch.prettyPrint());
				}
			}
		}
	}

	/**
	 * Accepts both file forms. If the first message is a CacheRefreshMessage, it is returned as
	 * is. A header-led file is read chunk by chunk until input runs out and is wrapped in a new
	 * CacheRefreshMessage. Errors, including a missing or unexpected header, are logged and give
	 * null.
	 */
	public CacheRefreshMessage getCacheRefreshMessageMessage(String name) {
		if (enabled && containsMessage(name)) {
			checkWeAreNotRunningInProduction();
			if (log.isDebugEnabled()) {
				log.debug("Loading cache file: " + name);
			}
			// The stopwatch lock is held for the whole read, so loads run one at a time; a load
			// that finds the stopwatch already running leaves it alone.
			synchronized (loadStopWatch) {
				boolean wasRunning = loadStopWatch.isRunning();
				if (!wasRunning) {
					loadStopWatch.start(name);
				}
				try {
					File cacheFile = getCacheFile(name);
					FileReader fileReader = new FileReader(cacheFile);
					BufferedReader br = new BufferedReader(fileReader, BUF_SIZE);
					FileCacheHeaderMessage hdrMsg;
					Vector elements;
					try {
						StringBuilder buf = new StringBuilder(BUF_SIZE / 2);
						AbstractMessage msg = getNextMsg(br, buf);
						if (msg == null) {
							throw new RuntimeException("Cache file " + cacheFile + " is missing header");
						}
						if (msg instanceof CacheRefreshMessage) {
							CacheRefreshMessage refreshMessage = (CacheRefreshMessage) msg;
							fileReader.close();
							return refreshMessage;
						}
						if (!(msg instanceof FileCacheHeaderMessage)) {
							throw new RuntimeException("Cache file " + cacheFile + " is missing header msg. Found " + msg.getClass().getName());
						}
						hdrMsg = (FileCacheHeaderMessage) msg;
						elements = new Vector(hdrMsg.getNumElements());
						FileCacheElementsMessage elementsMsg = null;
						// Every message after the header is cast to FileCacheElementsMessage.
						while ((elementsMsg = (FileCacheElementsMessage) getNextMsg(br, buf)) != null) {
							Vector elems = elementsMsg.getElements();
							elements.addAll(elems);
						}
					} finally {
						br.close();
					}
					// The element count is checked against the header only when debug logging is
					// on; a mismatch throws and ends as a logged error and a null result.
					if (log.isDebugEnabled()) {
						if (elements.size() != hdrMsg.getNumElements()) {
							throw new RuntimeException("Cache file " + cacheFile + "does not contain the expected number of elements. Expected "
									+ hdrMsg.getNumElements() + ", got " + elements.size() + " elements");
						}
					}

					CacheRefreshMessage cacheRefreshMessage = new CacheRefreshMessage(name, elements, hdrMsg.isEncrypted());
					if (!wasRunning) {
						loadStopWatch.stop();
					}
					if (log.isDebugEnabled()) {
						log.debug("Load cache file done: " + name);
						log.debug(loadStopWatch.prettyPrint());
					}
					return cacheRefreshMessage;
				} catch (Exception e) {
					log.error("Error reading cache", e);
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * Reading relies on each serialized message spanning exactly two lines, which are rejoined
	 * with newlines and parsed. End of input on either line returns null, and that ends the chunk
	 * loop.
	 */
	private AbstractMessage getNextMsg(BufferedReader bufferedReader, StringBuilder buf) throws Exception {
		buf.setLength(0);
		String line1 = bufferedReader.readLine();
		if (line1 == null) {
			return null;
		}
		String line2 = bufferedReader.readLine();
		if (line2 == null) {
			return null;
		}
		buf.ensureCapacity(line1.length() + line2.length() + 32);
		buf.append(line1);
		buf.append("\n");
		buf.append(line2);
		buf.append("\n");
		return MessageParser.parse(buf.toString())[0];
	}

}
