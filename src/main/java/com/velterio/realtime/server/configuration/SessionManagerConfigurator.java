package com.velterio.realtime.server.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Settings of the client sessions: login, client versions, resets and message size alerts.
 */
public class SessionManagerConfigurator {

	private static final Random RANDOM = new Random();

	private int messageSizeAlertThreshold = 0;
	private int maxConcurrentAuthencationAllowed = 0;
	private String clientResetTime;
	private int clientResetSpreadMinutes = 0;
	private Boolean clientFastResetEnabled = Boolean.FALSE;
	private Map<String, String> clientVersions = new HashMap<String, String>();
	private boolean useJarTimestampVersions = false;

	/**
	 * @return true if a message of this size must be reported; a threshold of 0 reports none
	 */
	public boolean shouldAlertMessageSize(int size) {
		return messageSizeAlertThreshold > 0 && size >= messageSizeAlertThreshold;
	}

	public void setMessageSizeAlertThreshold(int messageSizeAlertThreshold) {
		this.messageSizeAlertThreshold = messageSizeAlertThreshold;
	}

	/**
	 * @return the number of logins authenticated at the same time, 0 for no thread pool
	 */
	public int getMaxConcurrentAuthencationAllowed() {
		return maxConcurrentAuthencationAllowed;
	}

	public void setMaxConcurrentAuthencationAllowed(int maxConcurrentAuthencationAllowed) {
		this.maxConcurrentAuthencationAllowed = maxConcurrentAuthencationAllowed;
	}

	/**
	 * @return the reset time (HH:mm) of the client, spread at random over the configured minutes
	 *         after the reset time so the clients do not all restart at once; null when no reset
	 *         time is configured
	 */
	public String getRandomizedClientResetTime() {
		if (clientResetTime == null) {
			return null;
		}
		String[] parts = clientResetTime.split(":");
		int minutes = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
		if (clientResetSpreadMinutes > 0) {
			minutes += RANDOM.nextInt(clientResetSpreadMinutes + 1);
		}
		minutes = minutes % (24 * 60);
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	public void setClientResetTime(String clientResetTime) {
		this.clientResetTime = clientResetTime;
	}

	public void setClientResetSpreadMinutes(int clientResetSpreadMinutes) {
		this.clientResetSpreadMinutes = clientResetSpreadMinutes;
	}

	public Boolean getClientFastResetEnabled() {
		return clientFastResetEnabled;
	}

	public void setClientFastResetEnabled(Boolean clientFastResetEnabled) {
		this.clientFastResetEnabled = clientFastResetEnabled;
	}

	/**
	 * @return true if the login type requires no version, or the client's version is at least
	 *         the required one
	 */
	public boolean validateClientVersion(String loginType, String appVersion) {
		String required = getClientVersionString(loginType);
		if (required == null) {
			return true;
		}
		if (appVersion == null) {
			return false;
		}
		return compareVersions(appVersion, required) >= 0;
	}

	/**
	 * @return the least client version required for the login type, or null
	 */
	public String getClientVersionString(String loginType) {
		return loginType == null ? null : clientVersions.get(loginType);
	}

	public void setClientVersions(Map<String, String> clientVersions) {
		this.clientVersions = clientVersions;
	}

	public boolean isUseJarTimestampVersions() {
		return useJarTimestampVersions;
	}

	public void setUseJarTimestampVersions(boolean useJarTimestampVersions) {
		this.useJarTimestampVersions = useJarTimestampVersions;
	}

	/**
	 * Compares dotted versions part by part, numerically where both parts are numbers.
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.trim().split("[.\\-_ ]");
		String[] pb = b.trim().split("[.\\-_ ]");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String sa = i < pa.length ? pa[i] : "0";
			String sb = i < pb.length ? pb[i] : "0";
			int c;
			if (sa.matches("\\d+") && sb.matches("\\d+")) {
				c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
			} else {
				c = sa.compareTo(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
