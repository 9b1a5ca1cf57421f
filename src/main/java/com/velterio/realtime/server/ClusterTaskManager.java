package com.velterio.realtime.server;

/**
 * Decides which member of the server group runs the group's tasks: the coordinator.
 */
public class ClusterTaskManager {

	private static final ClusterTaskManager instance = new ClusterTaskManager();

	private ClusterTaskManager() {
	}

	public static ClusterTaskManager getInstance() {
		return instance;
	}

	/**
	 * @return true if this server runs the group's tasks
	 */
	public boolean isCoordinator() {
		return ServerGroupAdapter.getInstance().isCoordinator();
	}
}
