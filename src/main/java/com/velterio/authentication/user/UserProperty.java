/*
 * A per-user named property that the cache keys by username and property name. Its message form
 * and copy carry username, property and modified time only; the new and dirty flags stay on the
 * object that had them set.
 */
package com.velterio.authentication.user;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.cache.Cacheable;

import java.util.Date;

/**
 * A named property of a user (e.g. a module access level), cached and persisted per user and
 * property. isNew/isDirty tell the persistence whether the row is to be inserted or updated.
 */
public class UserProperty implements Cacheable {

	private static final long serialVersionUID = 1L;

	public static final String USERNAME = "USERNAME";
	public static final String PROPERTY = "PROPERTY";

	private String username;
	private String property;
	private Date modifiedTime;
	/**
	 * Both flags start false and are not sent in messages or taken over by copy.
	 */
	private Boolean isDirty = Boolean.FALSE;
	private Boolean isNew = Boolean.FALSE;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setIsDirty(Boolean isDirty) {
		this.isDirty = isDirty;
	}

	public void setIsNew(Boolean isNew) {
		this.isNew = isNew;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(USERNAME, username);
		ma.setString(PROPERTY, property);
		// MODIFIEDTIME is the key inherited from Cacheable.
		ma.setDate(MODIFIEDTIME, modifiedTime);
	}

	public void populate(MessageableReader ma) {
		username = ma.getString(USERNAME);
		property = ma.getString(PROPERTY);
		modifiedTime = ma.getDate(MODIFIEDTIME);
	}

	public void copy(Cacheable c) {
		// A Cacheable that is not a UserProperty throws ClassCastException.
		UserProperty from = (UserProperty) c;
		username = from.username;
		property = from.property;
		modifiedTime = from.modifiedTime;
	}

	public Object getCacheId() {
		// Username "u1" and property "P" give "u1-P"; a null part prints as "null".
		return username + "-" + property;
	}

	public Object getCacheValue() {
		return this;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date date) {
		modifiedTime = date;
	}

	public Cacheable censor(String legalEntity, Integer institutionId, MessagingUser user) {
		// Every caller gets this same instance, whatever its entity, institution or user.
		return this;
	}
}
