/*
 * Gathers JVM memory and garbage-collection figures on a daemon timer and records per-call logon,
 * transaction and marshalling timings, writing each as a timestamped pipe-separated line to a
 * dated statistics file; logon and transaction lines can also be handed to a persistence delegate.
 * Spring calls afterPropertiesSet to (re)build the timer, heap threshold listener and writer, and
 * destroy to tear them down. The timer thread and the callers of the recording methods share the
 * writer, the reusable timestamp buffers and the statistics holders, and every access to them is
 * serialized on statisticsLock. Marshalling samples accumulate between ticks and are reset once
 * written, while GC figures are logged as differences from the previous tick.
 */
package com.velterio.logging;

import com.velterio.spring.SpringRegistry;
import com.velterio.util.Helper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryNotificationInfo;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryType;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.management.ListenerNotFoundException;
import javax.management.Notification;
import javax.management.NotificationEmitter;
import javax.management.NotificationListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * System Statistics manager.
 * For the class to produce any statistics it must be configured as 'systemStatisticsManager' in the spring configuration and 
 * must be enabled in the configuration.
 * 
 * Statistics are over 2 main categories :
 * 
 * 1. Time based. This is driven by a timer thread and collects
 *    - Java GC stats
 *    - Memory usage
 * 
 * 2. Event driven. This is driven by logging calls.
 *
 */
final public class SystemStatisticsManager implements InitializingBean, DisposableBean {
    
    /**
     * Converts bytes to megabytes by integer division, so fractions are dropped: 1024 * 1024 =
     * 1,048,576, and 5,000,000 bytes gives 4.
     */
    public final static int BYTES_TO_MB_DIVISOR = 1024 * 1024;
    
    /**
     * Passed to SimpleDateFormat.format when appending a timestamp into the shared buffer; the
     * field position it reports back is never read.
     */
    public final static FieldPosition DEFAULT_POSITION = new FieldPosition(0);
    
    private final static Logger log = LoggerFactory.getLogger(SystemStatisticsManager.class);
    
    /**
     * Optional sink; when set, each logon and transaction line is also handed to it, but only
     * inside the branch that writes to the file, so a null writer also skips it.
     */
    private SystemStatisticsPersistence dbPersistenceDelegate = null;


    /**
     * Transaction types that can be recorded for summary statistics.
     */
    public enum TransactionType {
    	/**
    	 * Each constant's ordinal indexes transactionSummaryData, and the names appear both in the
    	 * file header and in the type column of Trans lines, so adding or reordering constants
    	 * changes both.
    	 */
    	Post,
    	Cancel,
    	Trade,
    	VC,
    	DNA,
       };

    public SystemStatisticsPersistence getDbPersistenceDelegate() {
		return dbPersistenceDelegate;
	}

	public void setDbPersistenceDelegate(SystemStatisticsPersistence dbPersistenceDelegate) {
		this.dbPersistenceDelegate = dbPersistenceDelegate;
	}

	/**
	 * Instance looked up from the Spring registry, cached on first access.
	 */
    private static  SystemStatisticsManager springInstance ;

    /**
     * Provide access to instance 
     *
     * @return the 'systemStatisticsManager' bean from the Spring registry.
     */
    public synchronized static SystemStatisticsManager getSpringInstance() {
    	// Looked up lazily by the bean name "systemStatisticsManager"; the method is synchronized
    	// so concurrent first callers perform a single registry lookup.
    	if (springInstance == null) {
	    	springInstance = (SystemStatisticsManager) SpringRegistry.getInstance().getBean("systemStatisticsManager");    		
    	}
    	return springInstance;
	}
    
    
    /**
     * Multiplied by 1000 to give both the Timer's initial delay and its period; zero or a negative
     * value schedules no task, so no memory, GC or marshalling lines are ever written.
     */
    private int timerInterval = 30; //seconds
    private boolean enabled;
    private String logFileName;
    /**
     * Fraction of each heap pool's peak maximum at which JMX threshold notifications fire; zero or
     * less skips threshold setup and the listener entirely.
     */
    private double memoryAlertThreshold;
    private Timer scheduler;
    private MemoryListener memoryListener;
    /**
     * Held by the timer task and by every recording method, because the maps, summary stats,
     * writer and formatting buffers below are shared between those threads.
     */
    private final ReentrantLock statisticsLock = new ReentrantLock();

    /**
     * Keyed by collector name; each entry keeps the previous cumulative count and time so a tick
     * can log only what happened since the last one.
     */
    private Map<String, GcData> gcDataMap = new HashMap<String, GcData>();
    
    /**
     * Entries are created by getUserLogonData and removed by userLogonEnd, so two overlapping
     * logons for the same user share one entry.
     */
    private Map<String,BasicStatsData > userLogonDataMap = new HashMap<String, BasicStatsData>();
    
    /**
     * One slot per TransactionType ordinal, each filled on the first transaction of that type.
     */
    private final TransactionSummaryStatistics[] transactionSummaryData = new TransactionSummaryStatistics[TransactionType.values().length];
    
    /**
     * Filled by marshallTime and emptied by logMarshallStats on each timer tick after it has been
     * written.
     */
    private final BasicSummaryStats marshalWaitStats = new BasicSummaryStats();
    private final BasicSummaryStats marshalStats = new BasicSummaryStats();
    
    private PrintWriter writer;
    /**
     * The formatter, date and buffer are reused for every output line; SimpleDateFormat is not
     * thread-safe, and all uses here run while statisticsLock is held.
     */
    private final SimpleDateFormat writerTsFmt = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    private final Date writerTsDate = new Date();
    private final StringBuffer writerBuilder = new StringBuffer("");
    
    /**
     * Can be run again on a live instance: the previous timer, writer and memory listener are
     * released first so a restart does not leave two of each.
     */
    public final void afterPropertiesSet() {
    	//allow restarting of statistics.
        if(scheduler != null) {
        	scheduler.cancel();
        }
        if(writer != null) {
        	writer.close();
        }
        removeMemoryListener();
    	
    	// On a non-server process enabled is forced to false, which turns every recording method
    	// that checks it into a no-op even if the configuration enabled it.
    	if(!Helper.runningOnServer()) {
    		//don't start stats processing when running on a client.
    		enabled = false;
    		return;
    	}
    	
    	// When disabled, nothing is created: no threshold listener, no timer and no new writer.
    	if(!enabled) {
    		return;
    	}

    	//setup memory management integration.
        if(memoryAlertThreshold > 0 ) {
            List<MemoryPoolMXBean> memoryPoolMXBeans = ManagementFactory.getMemoryPoolMXBeans();

            for(int i = 0, len = memoryPoolMXBeans.size(); i < len ; i++ ) {
                MemoryPoolMXBean bean = memoryPoolMXBeans.get(i);
                if( (bean.getType() == MemoryType.HEAP) && bean.isUsageThresholdSupported() && bean.isValid()) {
                    // The threshold is the configured fraction of the pool's peak maximum,
                    // truncated to a long; for example 0.8 with a maximum of 1,000,000,000 bytes
                    // gives 800,000,000.
                    long max = bean.getPeakUsage().getMax();
                    long threshold = (long)(memoryAlertThreshold * max);
                    bean.setUsageThreshold(threshold);
                    boolean collectionUsageThresholdSupported = bean.isCollectionUsageThresholdSupported();
	                if(collectionUsageThresholdSupported) {
	                    // The same byte threshold is applied to post-collection usage where the
	                    // pool supports it, which produces the separate collection-threshold
	                    // notification.
	                    bean.setCollectionUsageThreshold(threshold);
	                }
    	        }
            }
            
            MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
            MemoryListener l = new MemoryListener();
            NotificationEmitter emitter = (NotificationEmitter)mbean;
            // Registered with no filter, so the listener receives every notification of the memory
            // bean and sorts them by type itself.
            emitter.addNotificationListener(l, null, null);
            // Kept so removeMemoryListener can unregister it on restart or destroy, and so each
            // timer tick can call checkNormal.
            memoryListener = l;
        }
    	
    	//create the Timer
    	scheduler = new Timer("Statistics Scheduler Timer", true);
    	if(timerInterval > 0) {
        	// Both the delay and the period are in milliseconds: the default of 30 gives 30,000,
        	// so the first tick comes 30 seconds after startup and then every 30 seconds.
        	scheduler.scheduleAtFixedRate(new TimeBasedStatsTask(), timerInterval * 1000, timerInterval * 1000);
    	}
    	
    	//create the writer.
    	writer = createWriter();
    	
    }

    /**
     * Destroy this class. This will dispose of the underlying timer and cancel any tasks. No
     * further statistics will be gathered.
     */
    public final void destroy()  {
        if(scheduler != null) {
        	scheduler.cancel();
        }
        removeMemoryListener();

        if(writer != null) {
        	writer.flush();
        	// Any exception from closing is swallowed so shutdown continues.
        	try {
        		writer.close();
        	} catch (Exception e) {
        	}
        }
        
    }
    
    private void removeMemoryListener() {
        if(memoryListener != null) {
            // An already-removed listener raises ListenerNotFoundException, which is ignored; the
            // field is cleared either way.
            try {
                ((NotificationEmitter)ManagementFactory.getMemoryMXBean()).removeNotificationListener(memoryListener);
            } catch (ListenerNotFoundException e) {
            }
            memoryListener = null;
        }
    }

    /**
     * Takes a given name and converts it to a date-based name
     * @param name Name of the existing log file
     * @return Revised name (the current date is appended to the existing name)
     */
    private String getDatebasedFile (String name) {
        
        Calendar c = Calendar.getInstance ();       
        // The underscore and yyyyMMdd date go after the whole name, extension included, so
        // "stats_A.log" becomes "stats_A.log_" followed by eight digits; the date is taken once,
        // when the writer is created.
        return name + "_" + new SimpleDateFormat ("yyyyMMdd").format (c.getTime ());
    }
    
    
    /**
     * Create and Return print writer for this class. Called via afterPropertiesSet().
     *
     * @return print writer pointing to the statistics log file. Exceptions are logged as a warning
     * and result in a null value being returned.
     */
    private PrintWriter createWriter() {

        // Without cxApp.logDir the file is resolved against the working directory; without
        // cxApp.id the name contains the text "null".
        String logDirPath = System.getProperty("cxApp.logDir");
        
        //get the necessary id
        String appId = System.getProperty("cxApp.id");
        // Replaces any value set through setLogFileName, so the setter has no effect on which file
        // is opened.
        logFileName = "stats_" + appId + ".log"; 
        
        logFileName = getDatebasedFile (logFileName);
        File f = (logDirPath != null) ? new File(logDirPath, logFileName) : new File(logFileName);
        try {
            // An existing file, meaning the same application id on the same day, is appended to
            // with a separator line; a new file starts with a legend describing each line format.
            boolean append = f.exists();
            FileWriter fileWriter = new FileWriter(f, append);
            PrintWriter statsWriter = new PrintWriter(new BufferedWriter(fileWriter));
            if (append) {
                statsWriter.println("------------------------------------------------------------------"); 
            } else {
            	// Joins the transaction type names with '/' for the header, giving
            	// "Post/Cancel/Trade/VC/DNA" with the current enum.
            	StringBuilder typesBuffer = new StringBuilder("");
            	TransactionType[] values = TransactionType.values();
            	for(int i = 0 ; i < values.length ; i++) {
            		if(i > 0) {
            			typesBuffer.append('/');
            		}
            		typesBuffer.append(values[i]);
            	}
            	String types = typesBuffer.toString();
                statsWriter.println("<log_time>-GC:<name>|<count>|<total_time(ms)>|<avg_time(ms)>|");
                statsWriter.println("<log_time>-Mem:<used(mb)>|");
                statsWriter.println("<log_time>-Trans:<type=Logon/" + types + ">|<user>|<id>|<network_time(ms)>|<queued_time(ms)>|<time(ms)>|db_calls|db_time(ms)");
                statsWriter.println("<log_time>-Marshall:<count>|<total time(us)>|<min(us)>|<max(us)>|<avg(us)>|");
                statsWriter.println("<log_time>-MarshWait:<count>|<total time(us)>|<min(us)>|<max(us)>|<avg(us)>|");
            }
            // Flushed at once so the header or separator reaches disk before the first timer tick.
            statsWriter.flush();
            return statsWriter;
        } catch(Exception ex) {
            log.warn("Exception creating statistics log file : " + f.getAbsolutePath(), ex);
            return null;
        }
    }

    
    /**
     * Does the checks for memory and garbage collection.
     */
    private void checkTimeBasedStats() {
        statisticsLock.lock();
        try {
	        Runtime runtime = Runtime.getRuntime();
	        // Total and free are each truncated before subtracting; for example 512.9 MB total and
	        // 100.2 MB free give 512 - 100 = 412.
	        long freeMemoryMB = runtime.freeMemory() / (BYTES_TO_MB_DIVISOR);
	        long totalMemoryMB = runtime.totalMemory() / (BYTES_TO_MB_DIVISOR);
	        logMemoryStats(totalMemoryMB - freeMemoryMB);
	        // Read into a local so the null check and the call use the same reference.
	        MemoryListener listener = memoryListener;
	        if(listener != null) {
	        	// Polls the heap pools on every tick to report a return to normal, since JMX only
	        	// sends notifications when a threshold is crossed upwards.
	        	listener.checkNormal();
	        }
	        
	        List<GarbageCollectorMXBean> garbageCollectorMXBeans = ManagementFactory.getGarbageCollectorMXBeans();
	        for (int i = 0, len = garbageCollectorMXBeans.size(); i < len; i++) {
	            GarbageCollectorMXBean bean = garbageCollectorMXBeans.get(i);
	            String name = bean.getName();
	
	            // A collector seen for the first time starts from zero counts, so its first line
	            // reports all collections since the JVM started.
	            GcData data = gcDataMap.get(name);
	            if (data == null) {
	                data = new GcData(name);
	                gcDataMap.put(name, data);
	            }
	            if (data.update(bean)) {
	                logGCStats(data);
	            }
	        }
	        
	        // Wait statistics are written before marshalling statistics, and each holder is reset
	        // once written.
	        logMarshallStats(marshalWaitStats, "MarshWait");
	        logMarshallStats(marshalStats, "Marshall");

	        if(writer != null) {
	        	// One flush per tick also pushes out any transaction and logon lines buffered
	        	// since the previous tick.
	        	writer.flush();
	        }
	        
        } finally {
        	statisticsLock.unlock();
        }
    }

    
    /**
     * Log the supplied memory stats values.
     *
     * @param usedMemoryMB currently used memory in mega bytes.
     */
    private void logMemoryStats(long usedMemoryMB) {
        if(log.isDebugEnabled()) {
        	log.debug("Memory used (MB): " + usedMemoryMB);
        }
        
        if(writer != null) {
        	// Produces a line such as the timestamp followed by "-Mem:412|".
        	writerTsDate.setTime(System.currentTimeMillis());
        	writerBuilder.setLength(0);
        	writerTsFmt.format(writerTsDate, writerBuilder, DEFAULT_POSITION);
        	writerBuilder.append('-').append("Mem").append(':');
        	writerBuilder.append(usedMemoryMB).append('|');
        	writer.println(writerBuilder.toString());
        }
    }

    
    /**
     * Log the GC statistics over the last check interval for the supplied data. 
     * No change (no collections) ==> no log message.
     *
     * @param data GC data to log.
     */
    private void logGCStats(GcData data) {
        // update already zeroes the deltas when no collection has happened, so this skips
        // collectors that were idle during the interval.
        if(data.deltaCount <= 0 ) {
            return;
        }
        
        // For example 4 collections taking 90 ms in total give an average of 22.5 ms.
        double avgCollectionTime = (double)data.deltaTime / (double)data.deltaCount;
        
        if(log.isDebugEnabled()) {
        	log.debug("GS stats for " + data.name + " during last check interval : Count/Total time(ms)/Average (ms)" + data.deltaCount + "/" + data.deltaTime + "/" + avgCollectionTime);
        }
        
        if(writer != null) {
        	writerTsDate.setTime(System.currentTimeMillis());
        	writerBuilder.setLength(0);
        	writerTsFmt.format(writerTsDate, writerBuilder, DEFAULT_POSITION);
        	writerBuilder.append('-').append("GC").append(':');
        	writerBuilder.append(data.name).append('|').append(data.deltaCount).append('|');
        	writerBuilder.append(data.deltaTime).append('|');
        	writerBuilder.append(avgCollectionTime).append('|');
        	writer.println(writerBuilder.toString());
        }
    }

    private void logMarshallStats(BasicSummaryStats data, String prefix) {
        // With no samples since the last reset nothing is written and the reset is skipped.
        if(data.getCount() <= 0) {
        	return;
        }
        
        long count = data.getCount();
        double avgTime = data.getAverage();
        long totalTime = data.getTotalTime();
        long min = data.getMin();
        long max = data.getMax();

        if(log.isDebugEnabled()) {
        	log.debug(prefix + " stats during last check interval : Count/Total time(ms)/Min (ms)/Max(ms)/Average (ms)" + count + "/" + totalTime + "/" + min + "/" + max + "/" + avgTime);
        }
        
        if(writer != null) {
        	writerTsDate.setTime(System.currentTimeMillis());
        	writerBuilder.setLength(0);
        	writerTsFmt.format(writerTsDate, writerBuilder, DEFAULT_POSITION);
        	writerBuilder.append('-').append(prefix).append(':');
        	writerBuilder.append(count).append('|');
        	writerBuilder.append(totalTime).append('|').append(min).append('|');
        	writerBuilder.append(max).append('|').append(avgTime).append('|');
        	writer.println(writerBuilder.toString());
        }
        
        // Resetting here means each logged line covers only the samples from one timer interval.
        data.reset();
    }
    

    /**
     * Log the amount of time it took from creation of the system to creation of its resources
     *
     * @param totalTimeMillis time taken in millis but converted to seconds with an appropriate number
     *                        of decimal places.
     */
    public final void logStartUpTime(long totalTimeMillis) {
        if(!enabled) {
    		return;
    	}
        if(log.isDebugEnabled()) {
            // Only written to the debug log; for example 12345 ms is shown as 12.345 seconds.
            log.debug("System startup time (seconds) : " + totalTimeMillis/1000d);
        }
    }
    
    public final void userLogonEnd(String user) {
        if(!enabled) {
    		return;
    	}
    	// Blank or null user names are ignored before the lock is taken.
    	if(user == null || user.trim().length() == 0) {
    		return;
    	}

    	statisticsLock.lock();
    	
    	try {
			// Removing the entry ends that logon, so a second call for the same user, or a call
			// for a user never fetched through getUserLogonData, writes nothing.
			BasicStatsData data = userLogonDataMap.remove(user);
			if(data == null) {
				return;
			}
			
			long now = System.currentTimeMillis();
			// The finish timestamp is stored before the timings are read from the data object.
			data.setMsgFinishProcessingTimestamp(now);
			
			long logonTime = data.getTime();
			long queuedTime = data.getQueuedTime();
			long networkTime = data.getNetworkTime();
			long perceivedLogonTime = queuedTime + networkTime;
			// A logon whose time is zero or negative is dropped without a line, though its entry
			// has already been removed.
			if(logonTime > 0 && writer != null) {
	        	writerTsDate.setTime(now);
	        	writerBuilder.setLength(0);
	        	writerTsFmt.format(writerTsDate, writerBuilder, DEFAULT_POSITION);
	        	writerBuilder.append('-').append("Trans").append(':').append("Logon").append('|');
	        	writerBuilder.append(user).append('|');
	        	// The id column and, below, both database columns are written as 0 so logon lines
	        	// keep the same column layout as other Trans lines.
	        	writerBuilder.append(0).append('|');
	        	writerBuilder.append(networkTime).append('|');
	        	writerBuilder.append(queuedTime).append('|');
	        	writerBuilder.append(logonTime).append('|');
	        	writerBuilder.append(0).append('|');
	        	writerBuilder.append(0).append('|');
	        	writer.println(writerBuilder.toString());
	        	
				if(dbPersistenceDelegate != null) {
					// Passes a null id and zero database figures; the Date handed over is the
					// shared writerTsDate, which is overwritten when the next line is written.
					dbPersistenceDelegate.recordPerfLogUsed("Trans", "Logon", null, writerTsDate, user, networkTime, queuedTime, logonTime, 0, 0l);
				}
			}
    	} finally {
    		statisticsLock.unlock();
    	}
    }
    
    /**
     * Gets or creates the pending logon entry under the lock; unlike the other recording methods
     * it does not consult enabled.
     */
    public final BasicStatsData getUserLogonData(String user) {
    	statisticsLock.lock();
    	try {
	    	BasicStatsData data = userLogonDataMap.get(user);
	    	
	    	if(data == null) {
	    		data = new BasicStatsData();
	    		data.setUser(user);
	    		userLogonDataMap.put(user, data);
	    	}
	    	
	    	return data;
    	} finally {
    		statisticsLock.unlock();
    	}
    }


    /**
     * Log the marshalling (and related wait) time of a message.
     *
     * @param mu time in micro seconds to marshall/unmarshall the message
     * @param waitMu time in micro seconds between the receiving of messages and their being
     *               marshalled.
     */
    public final void marshallTime(long mu, long waitMu) {
        if(!enabled) {
    		return;
    	}
        statisticsLock.lock();
        try {
            // Both samples are added under the lock because the timer thread may be reading and
            // resetting the same holders.
            marshalStats.add(mu);
            marshalWaitStats.add(waitMu);
        } finally {
        	statisticsLock.unlock();
        }
    }

    public final void transaction(TransactionType type, TransactionData transData) {
        if(!enabled) {
    		return;
    	}
    	// A blank or null id drops the transaction before the type is checked or the lock is
    	// taken.
    	String id = transData.getId();
    	if(id == null || id.trim().length() == 0) {
    		return;
    	}
    	if(type == null ) {
    		return;
    	}
        statisticsLock.lock();
        try {
            // The ordinal picks the slot, and the holder is created on first use.
            int index = type.ordinal();
            TransactionSummaryStatistics data = transactionSummaryData[index];
            if(data == null) {
                data = new TransactionSummaryStatistics(type);
                transactionSummaryData[index] = data;
            }
            // Writes the transaction line immediately; it reaches disk at the next timer flush or
            // when the buffer fills.
            data.transaction(id, transData);
        } finally {
        	statisticsLock.unlock();
        }
    }
    
    
    
    
    public int getTimerInterval() {
		return timerInterval;
	}

	public void setTimerInterval(int timerInterval) {
		this.timerInterval = timerInterval;
	}

	public String getLogFileName() {
		return logFileName;
	}

	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}

	public double getMemoryAlertThreshold() {
		return memoryAlertThreshold;
	}

	public void setMemoryAlertThreshold(double memoryAlertThreshold) {
		this.memoryAlertThreshold = memoryAlertThreshold;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}


	/**
	 * Writes through the enclosing manager's writer and shared buffers, so it is only called from
	 * transaction() while statisticsLock is held.
	 */
	class TransactionSummaryStatistics extends BasicSummaryStats {
    		
    	final TransactionType type;
    		
    	TransactionSummaryStatistics(TransactionType type) {
    		this.type = type;
    	}
    		  	
    	final void transaction(String id, TransactionData data) {
    		long time = data.getTime();
    		int dbCalls = data.getDbCount();
    		long dbTime = data.getDbTime();
    		String user = data.getUser();
    		long queuedTime = data.getQueuedTime();
    		long networkTime = data.getNetworkTime();
    		
            if(writer != null) {
            	writerTsDate.setTime(System.currentTimeMillis());
            	writerBuilder.setLength(0);
            	writerTsFmt.format(writerTsDate, writerBuilder, DEFAULT_POSITION);
            	// Appending the enum puts its name in the type column, for example "Trade".
            	writerBuilder.append('-').append("Trans").append(':').append(type).append('|');
            	writerBuilder.append(user).append('|');
            	writerBuilder.append(id).append('|');
            	writerBuilder.append(networkTime).append('|');
            	writerBuilder.append(queuedTime).append('|');
            	writerBuilder.append(time).append('|');
            	writerBuilder.append(dbCalls).append('|');
            	writerBuilder.append(dbTime).append('|');
            	writer.println(writerBuilder.toString());
            	
    			if(dbPersistenceDelegate != null) {
    				dbPersistenceDelegate.recordPerfLogUsed("Trans", type.name(), id, writerTsDate, user, networkTime, queuedTime, time, dbCalls, dbTime);
    			}
    		}
    		
    		// Adds this transaction's time to the per-type running summary after the line is
    		// written.
    		add(time);
    	}
    	
    }

    /**
     * Holds the last cumulative collection count and time reported by one collector and the
     * differences computed at the latest tick.
     */
    class GcData {
        
        final String name;
        long count;
        long time;
        long deltaCount;
        long deltaTime;
        
        public GcData(String name) {
            this.name = name;
        }

        final boolean update(GarbageCollectorMXBean bean) {
            long newCount = bean.getCollectionCount();
            long newTime = bean.getCollectionTime();
            // For example a previous 10 collections and 200 ms with new readings of 14 and 290
            // give deltas of 4 and 90.
            deltaCount = (newCount - count);
            deltaTime = (newTime - time);
            count = newCount;
            time = newTime;
            if(deltaCount > 0) {
                return true;
            }
            // A zero or negative count delta, such as a collector reporting -1 for an undefined
            // count, is zeroed so no line is written.
            deltaCount = 0;
            deltaTime = 0;
            return false;
        }
    }
    

    class TimeBasedStatsTask extends TimerTask {
    	
    	@Override
		public void run() {
    		try {
    			// An exception cancels only this task; the Timer stays alive, but no time-based
    			// statistics are gathered until afterPropertiesSet runs again.
    			checkTimeBasedStats();
    		} catch(Exception ex) {
    			if(log.isWarnEnabled()) {
    				log.warn("Exception checking gc and memory stats. Further checks suspended", ex);
    			}
    			cancel();
    		}
		}
    }

    /**
     * Triggered when memory thresholds are exceeded.
     */
    class MemoryListener implements NotificationListener {
        
        /**
         * Each flag records that an exceeded warning has been logged, so each threshold logs one
         * warning on the way up and one normal message on the way down.
         */
        private final AtomicBoolean memThresholdExceeded = new AtomicBoolean(false);
        private final AtomicBoolean memCollectionThresholdExceeded = new AtomicBoolean(false);
        
        public MemoryListener() {
        }
        
        /**
         * Called from the timer thread; clears a flag and logs "normal" once, when no valid heap
         * pool still reports that kind of threshold exceeded.
         */
        private void checkNormal() {
            boolean usageExceeded = false;
            boolean collectionExceeded = false;
            List<MemoryPoolMXBean> pools = ManagementFactory.getMemoryPoolMXBeans();
            for(int i = 0, len = pools.size(); i < len ; i++ ) {
                MemoryPoolMXBean bean = pools.get(i);
                if(bean.getType() == MemoryType.HEAP && bean.isValid()) {
                    if(bean.isUsageThresholdSupported() && bean.isUsageThresholdExceeded()) {
                        usageExceeded = true;
                    }
                    if(bean.isCollectionUsageThresholdSupported() && bean.isCollectionUsageThresholdExceeded()) {
                        collectionExceeded = true;
                    }
                }
            }
            if(!usageExceeded && memThresholdExceeded.compareAndSet(true, false)) {
                log.warn("Memory Threshold normal");
            }
            if(!collectionExceeded && memCollectionThresholdExceeded.compareAndSet(true, false)) {
                log.warn("Memory Collection Threshold normal");
            }
        }
        
        
        /**
         * Runs on the JMX notification thread while checkNormal runs on the timer thread, which is
         * why the flags are atomic and changed only through compareAndSet.
         */
        public void handleNotification(Notification notification, Object handback) {
            String notifType = notification.getType();
            if(MemoryNotificationInfo.MEMORY_THRESHOLD_EXCEEDED.equals(notifType)) {
                if(memThresholdExceeded.compareAndSet(false, true)) {
                    log.warn("Memory Threshold Exceeded: " + notification.getMessage());
                }
            } else if(MemoryNotificationInfo.MEMORY_COLLECTION_THRESHOLD_EXCEEDED.equals(notifType)) {
                if(memCollectionThresholdExceeded.compareAndSet(false, true)) {
                    log.error("Memory Collection Threshold Exceeded: " + notification.getMessage());
                }
            } else {
                // Any other notification type clears both flags, logging a normal message for each
                // one that was set.
                if(memThresholdExceeded.compareAndSet(true, false)) {
                    log.warn("Memory Threshold normal: " + notification.getMessage());
                }
                if(memCollectionThresholdExceeded.compareAndSet(true, false)) {
                    log.warn("Memory Collection Threshold normal: " + notification.getMessage());
                }
            }
        }
    }

}
