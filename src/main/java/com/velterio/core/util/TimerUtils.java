package com.velterio.core.util;

import com.velterio.util.Helper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple utility class to help configure time based operations.
 */
public final class TimerUtils {

    private static final Logger log = LoggerFactory.getLogger(TimerUtils.class);

    /**
     * Private constructor - Static Utility class
     */
    private TimerUtils() {
    }

    /**
     * Schedules a timer to run daily at a specified hour and minute.
     * 
     * @param task the task to run
     * @param hour the hour in 24 hour time
     * @param minute the minute
     * @param taskTimer the timer
     * 
     * @see java.util.Timer
     */
    public static void scheduleDailyTask(TimerTask task, int hour, int minute, Timer taskTimer) {
        // 86400000 ms.
        long period = 24 * 60 * 60 * 1000; // 24 hours
        GregorianCalendar gc = new GregorianCalendar();
        // Normalize seconds and milliseconds to 0
        gc.set(Calendar.MILLISECOND, 0);
        gc.set(Calendar.SECOND, 0);
        gc.set(Calendar.MINUTE, minute);
        // Lenient calendar: hour 24, which getHour accepts, lands on midnight of the next day.
        gc.set(Calendar.HOUR_OF_DAY, hour);

        // A time already past today moves the first run to tomorrow: 09:00 requested at 10:00
        // starts tomorrow at 09:00.
        if (gc.getTime().before(new Date())) {
            gc.add(Calendar.DATE, 1);
        }

        // Fixed 24h period, so the wall-clock time shifts by an hour across daylight-saving
        // changes, and late runs are executed back to back to catch up.
        taskTimer.scheduleAtFixedRate(task, new Date(gc.getTime().getTime()), period);

        if (log.isInfoEnabled()) {
            log.info("Scheduled " + task.getClass().getName() + " at "
                    + Helper.format(gc.getTime(), "d MMM yyyy h:mm:ss a"));
        }
    }

    /**
     * Gets the hour from a String in format HH:mm *
     * 
     * @param s the time in string format '15:10'
     * 
     * @return -1 if the hour is invalid, the valid hour otherwise
     */
    public static int getHour(String s) {
        int hour = -1;

        if (s != null) {
            int index = s.indexOf(":");

            if (index != -1) {
                // "15:10" gives "15"; text without a colon returns -1.
                String hs = s.substring(0, index);

                try {
                    hour = Integer.parseInt(hs);

                    // Accepts 0 to 24 inclusive.
                    if ((hour < 0) || (hour > 24)) {
                        hour = -1;
                    }
                } catch (NumberFormatException e) {
                    hour = -1;
                }
            }
        }

        return hour;
    }

    /**
     * Gets the minute from a String in format HH:mm *
     * 
     * @param s the time in string format '15:10'
     * 
     * @return -1 if the minute is invalid, the valid minute otherwise
     */
    public static int getMinute(String s) {
        int minute = -1;

        if (s != null) {
            int index = s.indexOf(":");

            if (index != -1) {
                try {
                    // Everything after the first colon: "15:10:30" gives "10:30", which fails to
                    // parse, so -1.
                    String hs = s.substring(index + 1);
                    minute = Integer.parseInt(hs);

                    if ((minute < 0) || (minute > 59)) {
                        minute = -1;
                    }
                } catch (Exception e) {
                    minute = -1;
                }
            }
        }

        return minute;
    }
}
