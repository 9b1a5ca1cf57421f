package com.velterio.core.util;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds a strong reference while the value is in use and drops it, together with its map entry,
 * after TIMEOUT ms without access.
 */
final class TimedSoftReference extends SoftReference {

    private static final int TIMEOUT = 30000;

    private static final boolean DEBUG = false;

    private Object value;
    private final Map map;
    private final Object key;

    private long touched;

    public TimedSoftReference(Object value, Map map, Object key) {
        super(value);
        this.value = value;
        this.map = map;
        this.key = key;
    }

    // Reference impl

    @Override
    public Object get() {
    	
        // Locks the owning map, the same monitor run() uses, so touch, expiry check and map.remove
        // never interleave.
        synchronized (map) {

            // get a strong reference or return null if the SoftItem has been
            // cleared by GC
            if (value == null) {
                value = super.get();
            }

            if (value == null) {
                return null;
            }

            // schedule the RemoverTask when this item is first given
            if (touched == 0) {
                // touched == 0 means no expiry task is pending; run() resets it to 0 on expiry.
                timer.schedule(new MyTimerTask(this), TIMEOUT);
            }

            // Touch it!
            touched = System.currentTimeMillis();

            return value;
        }

    }

    public void run() {
    	
        synchronized (map) {

            if (value != null) {

                // it has been given out, so see if it has expired.

                long inactive = System.currentTimeMillis() - touched;
                // Expires after at least TIMEOUT ms idle. Otherwise it rechecks after
                // TIMEOUT - inactive: 10s idle means a recheck in 20s.
                if (inactive >= TIMEOUT) {
                    // it has expired, so remove it.
                    value = null;
                    touched = 0;
                    map.remove(key);

                } else {
                    // Not expired, reschedule again for the remaining lifetime.
                    timer.schedule(new MyTimerTask(this), TIMEOUT
                            - (int) inactive);
                }

            } else {
                // this item was never handed out, so remove it immediately
                map.remove(key);
            }

        }

    }

    // TimerTask which executes the reference's run() method.

    static class MyTimerTask extends TimerTask {

        TimedSoftReference ref;

        public MyTimerTask(TimedSoftReference ref) {
            this.ref = ref;
        }

        @Override
        public void run() {
            ref.run();
        }

    }

    /**
     * Daemon timer: one shared background thread runs every expiry task and does not keep the JVM
     * alive.
     */
    private static Timer timer = new Timer(true);

}
