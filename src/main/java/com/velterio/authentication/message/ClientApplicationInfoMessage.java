/*
 * Carries a client's name, application version and build, Java and OS properties, user and legal
 * entity, connection details, requester and JVM startup time, each stored as a keyed entry through
 * the inherited setString, setSerializable and setDate calls. Version and build can arrive either
 * as plain strings or inside an ApplicationInfo object. When an ApplicationInfo is present, the
 * version, build and summary getters read from it and ignore the strings. getInfo joins these
 * values into one comma-separated summary, and the three-string constructor also stores that
 * summary under the OLDINFO key.
 */
package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;
import com.velterio.util.ApplicationInfo;

import java.util.Date;

/**
 * Information about the client application and its environment.
 */
public class ClientApplicationInfoMessage extends AbstractMessage implements ProtocolMessage {

	private static final String CLIENTNAME = "CLIENTNAME";
	private static final String APPLICATIONINFO = "APPLICATIONINFO";
	private static final String VERSIONINFO = "VERSIONINFO";
	private static final String BUILDINFO = "BUILDINFO";
	private static final String OLDINFO = "INFO";
	private static final String JAVAVERSION = "JAVAVERSION";
	private static final String JAVAVENDOR = "JAVAVENDOR";
	private static final String JAVACLASSVERSION = "JAVACLASSVERSION";
	private static final String JAVAVMVERSION = "JAVAVMVERSION";
	private static final String JAVAVMVENDOR = "JAVAVMVENDOR";
	private static final String JAVAVMNAME = "JAVAVMNAME";
	private static final String OSNAME = "OSNAME";
	private static final String OSVERSION = "OSVERSION";
	private static final String OSARCH = "OSARCH";
	private static final String USERNAME = "USERNAME";
	private static final String LEGALENTITY = "LEGALENTITY";
	private static final String JAVARUNTIME = "JAVARUNTIME";
	private static final String CONNECTIONEXCEPTIONS = "CONNECTIONEXCEPTIONS";
	private static final String CONNECTIONCLASSNAME = "CONNECTIONCLASSNAME";
	private static final String CONNECTIONINFO = "CONNECTIONINFO";
	private static final String JVMSTARTUPTIME = "JVMSTARTUPTIME";
	private static final String REQUESTEDBY = "REQUESTEDBY";
	private static final String EXTERNALAPPLICATIONINFO = "EXTERNALAPPLICATIONINFO";

	/**
	 * Required default constructor for serialization
	 */
	public ClientApplicationInfoMessage() {
	}

	/**
	 * Constructor with info
	 *
	 * @param clientName Client name
	 * @param versionInfo Version of the application
	 * @param buildInfo When the application was built
     */
	public ClientApplicationInfoMessage(String clientName, String versionInfo, String buildInfo) {
		// These three setters must run before getInfo on the next line, because getInfo reads the
		// values they store.
		setClientName(clientName);
		setVersionInfo(versionInfo);
		setBuildInfo(buildInfo);
		// On a new instance with no ApplicationInfo, ("Desk", "1.2", "b7") stores "Desk, 1.2, b7"
		// under OLDINFO. getInfo returns that text whenever the client name is null.
		setString(OLDINFO, getInfo());
	}

	/**
	 * Nothing is written under OLDINFO here, so getInfo builds its summary from the
	 * ApplicationInfo instead.
	 */
	public ClientApplicationInfoMessage(String clientName, ApplicationInfo applicationInfo) {
		setClientName(clientName);
		setApplicationIfo(applicationInfo);
	}

	/**
	 * Get the info
	 */
	public String getInfo() {
		// Without a client name, the stored OLDINFO text is returned as it is, even if an
		// ApplicationInfo or version strings are set.
		if (getClientName() == null) {
			return getString(OLDINFO);
		}
		ApplicationInfo applicationInfo = getApplicationInfo();
		if (applicationInfo != null) {
			// An ApplicationInfo supplies version and build in a single call, so the result has
			// two comma-separated parts instead of three.
			return getClientName() + ", " + applicationInfo.getVersionAndBuildTime();
		}
		return getClientName() + ", " + getVersionInfo() + ", " + getBuildInfo();
	}

	public void setApplicationIfo(ApplicationInfo applicationInfo) {
		// Once this is set, getVersionInfo, getBuildInfo and getInfo read from this object and no
		// longer use the VERSIONINFO and BUILDINFO strings.
		setSerializable(APPLICATIONINFO, applicationInfo);
	}

	public ApplicationInfo getApplicationInfo() {
		return (ApplicationInfo) getSerializable(APPLICATIONINFO);
	}

	public void setExternalApplicationIfo(ApplicationInfo applicationInfo) {
		// A null argument is written through setString rather than setSerializable. Any non-null
		// value is stored as a serializable object.
		if (applicationInfo == null) {
			setString(EXTERNALAPPLICATIONINFO, null);
		}
		else {
			setSerializable(EXTERNALAPPLICATIONINFO, applicationInfo);
		}
	}

	public ApplicationInfo getExternalApplicationInfo() {
		// The stored value is cast to ApplicationInfo, so an entry of any other type under this
		// key would throw ClassCastException here.
		return (ApplicationInfo) getSerializable(EXTERNALAPPLICATIONINFO);
	}

	public void setVersionInfo(String versionInfo) {
		setString(VERSIONINFO, versionInfo);
	}

	public String getVersionInfo() {
		// The ApplicationInfo version takes priority over anything passed to setVersionInfo.
		ApplicationInfo applicationInfo = getApplicationInfo();
		if (applicationInfo != null) {
			return applicationInfo.getVersion();
		}
		return getString(VERSIONINFO);
	}

	public void setBuildInfo(String buildInfo) {
		setString(BUILDINFO, buildInfo);
	}

	public String getBuildInfo() {
		ApplicationInfo applicationInfo = getApplicationInfo();
		if (applicationInfo != null) {
			// This returns the build time's toString form, so its text can differ from a string
			// that was stored with setBuildInfo.
			return applicationInfo.getBuildTime().toString();
		}
		return getString(BUILDINFO);
	}

	public void setClientName(String clientName) {
		setString(CLIENTNAME, clientName);
	}

	public String getClientName() {
		return getString(CLIENTNAME);
	}

	public void setJavaVersion(String javaVersion) {
		setString(JAVAVERSION, javaVersion);
	}

	public String getJavaVersion() {
		return getString(JAVAVERSION);
	}

	public void setJavaVendor(String javaVendor) {
		setString(JAVAVENDOR, javaVendor);
	}

	public String getJavaVendor() {
		return getString(JAVAVENDOR);
	}

	public void setJavaClassVersion(String javaClassVersion) {
		setString(JAVACLASSVERSION, javaClassVersion);
	}

	public String getJavaClassVersion() {
		return getString(JAVACLASSVERSION);
	}

	public void setJavaVmVersion(String javaVmVersion) {
		setString(JAVAVMVERSION, javaVmVersion);
	}

	public String getJavaVmVersion() {
		return getString(JAVAVMVERSION);
	}

	public void setJavaVmVendor(String javaVmVendor) {
		setString(JAVAVMVENDOR, javaVmVendor);
	}

	public String getJavaVmVendor() {
		return getString(JAVAVMVENDOR);
	}

	public void setJavaVmName(String javaVmName) {
		setString(JAVAVMNAME, javaVmName);
	}

	public String getJavaVmName() {
		return getString(JAVAVMNAME);
	}

	public void setOsName(String OsName) {
		setString(OSNAME, OsName);
	}

	public String getOsName() {
		return getString(OSNAME);
	}

	public void setOsVersion(String osVersion) {
		setString(OSVERSION, osVersion);
	}

	public String getOsVersion() {
		return getString(OSVERSION);
	}

	public void setOsArch(String osArch) {
		setString(OSARCH, osArch);
	}

	public String getOsArch() {
		return getString(OSARCH);
	}

	public void setUsername(String username) {
		setString(USERNAME, username);
	}

	public String getUsername() {
		return getString(USERNAME);
	}

	public void setLegalEntity(String legalEntity) {
		setString(LEGALENTITY, legalEntity);
	}

	public String getLegalEntity() {
		return getString(LEGALENTITY);
	}

	public void setConnectionExceptions(String exceptions) { setString(CONNECTIONEXCEPTIONS, exceptions); }

	public String getConnectionExceptions() { return getString(CONNECTIONEXCEPTIONS); }

	public void setConnectionClassName(String name) { setString(CONNECTIONCLASSNAME, name); }

	public String getConnectionClassName() { return getString(CONNECTIONCLASSNAME); }

	public void setJavaRuntime(String runtime) {
		setString(JAVARUNTIME, runtime);
	}

	public String getJavaRuntime() {
		return getString(JAVARUNTIME);
	}

	public void setConnectionInfo(String info) {
		setString(CONNECTIONINFO, info);
	}

	public String getConnectioninfo() {
		return getString(CONNECTIONINFO);
	}

	public void setRequestedBy(String requestedBy) {
		setString(REQUESTEDBY, requestedBy);
	}

	public String getRequestedBy() {
		return getString(REQUESTEDBY);
	}

	public void setJVMStartupTime(Date date) {
		// The startup time is stored as a Date entry rather than as a string, unlike the other
		// environment fields.
		setDate(JVMSTARTUPTIME, date);
	}

	public Date getJVMStartupTime() {
		return getDate(JVMSTARTUPTIME);
	}
}
