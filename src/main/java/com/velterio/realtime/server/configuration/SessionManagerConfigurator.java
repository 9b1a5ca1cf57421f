package com.velterio.realtime.server.configuration;

/**
 * Settings of the client sessions: login, client versions, resets and message size alerts. This
 * server configures none of them, so each answers its unset default.
 */
public class SessionManagerConfigurator {

	/**
	 * @return false: no message size alert threshold is set
	 */
	public boolean shouldAlertMessageSize(int size) {
		return false;
	}

	/**
	 * @return the number of logins authenticated at the same time, 0 for no thread pool
	 */
	public int getMaxConcurrentAuthencationAllowed() {
		return 0;
	}

	/**
	 * @return the reset time (HH:mm) of the client; null, as no reset time is set
	 */
	public String getRandomizedClientResetTime() {
		return null;
	}

	public Boolean getClientFastResetEnabled() {
		return Boolean.FALSE;
	}

	/**
	 * @return true: no login type requires a client version
	 */
	public boolean validateClientVersion(String loginType, String appVersion) {
		return getClientVersionString(loginType) == null;
	}

	/**
	 * @return the least client version required for the login type; null, as none is set
	 */
	public String getClientVersionString(String loginType) {
		return null;
	}

	public boolean isUseJarTimestampVersions() {
		return false;
	}
}
