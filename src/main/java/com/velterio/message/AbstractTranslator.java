package com.velterio.message;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class AbstractTranslator.
 */
public abstract class AbstractTranslator implements MessageTranslator {
	private static final Logger log = LoggerFactory.getLogger(AbstractTranslator.class);

	private String previousVersion;
	private String previousVersionClassName;
	private String currentClassName;

	/**
	 * One cache is shared by every translator and it is not synchronized. Concurrent lookups from
	 * several threads need outside locking.
	 */
	private static HashMap<String, ApiVersion> versionMap = new HashMap<String, ApiVersion>();

	private ApiVersion previousApiVersion;

	/**
	 * Gets the current class name.
	 *
	 * @return the current class name
	 */
	public String getCurrentClassName() {
		return currentClassName;
	}

	/**
	 * Sets the current class name.
	 *
	 * @param currentClassName the new current class name
	 */
	public void setCurrentClassName(String currentClassName) {
		this.currentClassName = currentClassName;
	}

	/**
	 * Gets the previous version class name.
	 *
	 * @return the previous version class name
	 */
	public String getPreviousVersionClassName() {
		return previousVersionClassName;
	}

	/**
	 * Sets the previous version class name.
	 *
	 * @param previousVersionClassName the new previous version class name
	 */
	public void setPreviousVersionClassName(String previousVersionClassName) {
		this.previousVersionClassName = previousVersionClassName;
	}

	/**
	 * Needs class translation.
	 *
	 * @return true, if successful
	 */
	public boolean needsClassTranslation() {
		// A null current class name counts as different from a non-null previous name. A null
		// previous name never needs class translation.
		return previousVersionClassName != null && !previousVersionClassName.equals(currentClassName);
	}

	/**
	 * Gets the previous api version.
	 *
	 * @return the previous api version
	 */
	public ApiVersion getPreviousApiVersion() {
		return previousApiVersion;
	}

	/**
	 * Gets the previous version.
	 *
	 * @return the previous version
	 */
	public String getPreviousVersion() {
		return previousVersion;
	}

	/**
	 * Sets the previous version.
	 *
	 * @param previousVersion the new previous version
	 */
	public void setPreviousVersion(String previousVersion) {
		this.previousVersion = previousVersion;
		// The parsed form is kept in step with the string, so comparisons do not have to parse it
		// again.
		this.previousApiVersion = lookupLongVersion(previousVersion);
	}

	/**
	 * Lookup long version.
	 *
	 * @param version the version
	 * @return the api version
	 */
	public static ApiVersion lookupLongVersion(String version) {
		// caching code for version to avoid calling valueOf every time
		ApiVersion longVersion = versionMap.get(version);

		// A null key is cached too and maps to 3.0.0. An unparseable string caches the shared
		// unknown version.
		if (longVersion == null) {
			longVersion = calcVersion(version);
			versionMap.put(version, longVersion);
		}

		return longVersion;
	}

	/**
	 * Calc version.
	 *
	 * @param version the version
	 * @return the api version
	 */
	public static ApiVersion calcVersion(String version) {
		if (version == null)
			version = "3.0.0"; // a missing version is treated as 3.0.0

		return ApiVersion.valueOf(version);
	}

	/**
	 * Should translate.
	 *
	 * @param applicationVersion the application version
	 * @param latestVersion the latest version
	 * @return true, if successful
	 */
	public static boolean shouldTranslate(String applicationVersion, ApiVersion latestVersion) {
		return shouldTranslate(calcVersion(applicationVersion), latestVersion);
	}


	/**
	 * Should translate.
	 *
	 * @param applicationVersion the application version
	 * @param latestVersion the latest version
	 * @return true, if successful
	 */
	public static boolean shouldTranslate(ApiVersion applicationVersion, ApiVersion latestVersion) {
		return applicationVersion.lessThan(latestVersion);
	}
}//EOC
