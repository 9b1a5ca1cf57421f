package com.velterio.util;

import java.util.Timer;

/**
 * The process's shared timer for periodic tasks. Its thread is a daemon, so it does not keep the
 * program alive.
 */
public class ScheduleManager extends Timer {

	private static ScheduleManager instance;

	protected ScheduleManager() {
		super("ScheduleManager", true);
	}

	public static synchronized ScheduleManager getInstance() {
		if (instance == null) {
			instance = new ScheduleManager();
		}
		return instance;
	}
}
