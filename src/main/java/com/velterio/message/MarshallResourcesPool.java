/*
 * Keeps reusable MarshallResources entries in shared pools, each entry guarded by its own lock,
 * which marshalling code borrows and returns. A caller takes an entry with get or getNoWait, which
 * lock it, and must hand it back through release. Release unlocks the entry and puts it at the
 * head of the list, so the most recently returned entries are reused first. Pool size, starting
 * capacity and the largest capacity kept are set through setPoolParams; with a pool size of zero,
 * get builds a fresh entry each time and release discards it.
 */
package com.velterio.message;

import com.velterio.core.util.IoUtils;

import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarshallResourcesPool {
    private static final Logger log = LoggerFactory.getLogger(MarshallResourcesPool.class);

    /**
     * The parser and fallback-writer pools start with size zero, so they hand out fresh entries
     * until initializeServerInstances gives them a size.
     */
    private static final MarshallResourcesPool parserInstance = new MarshallResourcesPool();
    private static final MarshallResourcesPool fileFallbackWriterInstance = new MarshallResourcesPool();

    /**
     * Starts with four entries of capacity 4096; an entry whose buffer has grown past 16777216 is
     * replaced on release.
     */
    private static final MarshallResourcesPool abstractMessageInstance = new MarshallResourcesPool(4, 4096, 16777216);

    public static MarshallResourcesPool getParserInstance() {
        return parserInstance;
    }

    public static MarshallResourcesPool getFileFallbackWriterInstance() {
        return fileFallbackWriterInstance;
    }

    public static MarshallResourcesPool getAbstractMessageInstance() {
        return abstractMessageInstance;
    }

    public static void initializeServerInstances(int poolSize, int initialCapacity, int maxSizeInPool) {
        parserInstance.setPoolParams(poolSize, initialCapacity, maxSizeInPool);
        fileFallbackWriterInstance.setPoolParams(poolSize, initialCapacity, maxSizeInPool);
    }

    private volatile int poolSize = 0;
    private volatile int initialSize = DEFAULT_INITIAL_SIZE;
    private final LinkedList<MarshallResources> pool = new LinkedList<MarshallResources>();
    private volatile int maxSizeInPool = 16777216;

    MarshallResourcesPool() {
    }

    MarshallResourcesPool(int poolSize, int initialSize, int maxSizeInPool) {
        setPoolParams(poolSize, initialSize, maxSizeInPool);
    }

    /**
     * Blocks while the list is empty, rechecking at least once a second and ignoring interrupts;
     * an entry found still locked is dropped from the list rather than handed out.
     */
    final MarshallResources get() {
        if (poolSize <= 0) {
            return new MarshallResources(initialSize);
        }

        MarshallResources value = null;
        synchronized (pool) {
            while (value == null) {
                while (pool.isEmpty()) {
                    try {
                        pool.wait(1000);
                    } catch (InterruptedException ex) {
                    }
                }

                value = pool.poll();
                if (value != null && value.lock.isLocked()) {
                    value = null;
                }
            }
        }

        value.lock.lock();
        return value;
    }

    /**
     * Never blocks: takes the first unlocked entry or, when none remains, builds a fresh one that
     * joins the list only if it is later released into a list with room.
     */
    final MarshallResources getNoWait() {
        MarshallResources value = null;
        synchronized (pool) {
            while (! pool.isEmpty() && value == null) {
                value = pool.poll();
                if (value != null && value.lock.isLocked()) {
                    value = null;
                }
            }
        }

        if (value == null) {
            value = new MarshallResources(initialSize);
        }

        value.lock.lock();
        return value;
    }

    /**
     * If unlock throws IllegalMonitorStateException it is swallowed and the entry is not pooled;
     * when the list already holds poolSize entries the returned one is simply dropped.
     */
    final void release(MarshallResources resource) {
        if (resource == null || poolSize <= 0) {
            return;
        }

        try {
            resource.lock.unlock();
            synchronized (pool) {
                if (pool.size() >= poolSize) {
                    return;
                }

                // Oversized entries are replaced by a fresh one instead of being pooled
                int capacity = resource.getFastStringBuffer().getCapacity();
                if (capacity > maxSizeInPool) {
                    log.info("MarshallResources too large. Create new entry for pool. Size={} - {}", IoUtils.formatInteger(capacity), new String(resource.getFastStringBuffer().getBuffer(), 0, Math.min(1024, resource.getFastStringBuffer().getBuffer().length)));
                    pool.addFirst(new MarshallResources(initialSize));
                } else {
                    pool.addFirst(resource);
                }

                pool.notifyAll();
            }
        } catch (IllegalMonitorStateException ex) {
        }
    }

    public final int getPoolSize() {
        return poolSize;
    }

    /**
     * Non-positive initialSize or maxSizeInPool keep the old values. Growing the size adds the
     * difference as new entries, e.g. 0 to 4 adds four; shrinking, e.g. 4 to 2, removes nothing,
     * but release stops re-adding until the list falls below the new size.
     */
    public final void setPoolParams(int poolSize, int initialSize, int maxSizeInPool) {
        if (maxSizeInPool > 0) {
            this.maxSizeInPool = maxSizeInPool;
        }

        if (initialSize > 0) {
            this.initialSize = initialSize;
        }

        int addCount = poolSize - this.poolSize;
        this.poolSize = poolSize <= 0 ? 0 : poolSize;

        if (addCount > 0) {
            synchronized (pool) {
                for (int i = 0; i < addCount; i++) {
                    pool.addLast(new MarshallResources(this.initialSize));
                }
                pool.notifyAll();
            }
        }
    }

    public static final int DEFAULT_INITIAL_SIZE = 256;

    public final int getInitialSize() {
        return initialSize;
    }
}
