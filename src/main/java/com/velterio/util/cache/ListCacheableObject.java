/*
 * A cacheable list that is itself its own cache value. It is keyed by an id and carries a
 * completeness flag and a modified time. All four travel through message fields in
 * toMessageAdapter and populate.
 */
package com.velterio.util.cache;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ListCacheableObject extends ArrayList implements Cacheable {
	public static final String DISPLAYGROUP_CACHENAME = "TRADER_DISPLAY_GROUP_CACHE";
	Object id;
	Boolean isComplete;
	private Date modifiedTime;

	public ListCacheableObject() {
	}

	public ListCacheableObject(String id, Collection messageableList) {
		this.id = id;
		addAll(messageableList);

	}

	/**
	 * Copies only from another ListCacheableObject, taking its id, contents and modified time but
	 * not its completeness flag; any other Cacheable leaves this object unchanged.
	 */
	public void copy(Cacheable c) {
		if (c instanceof ListCacheableObject) {
			id = c.getCacheId();
			clear();
			addAll((ListCacheableObject) c);
			 this.modifiedTime=c.getModifiedTime();

		}
	}

	public Object getCacheValue() {
		return this;
	}

	public Object getCacheId() {
		return id;
	}

	public Cacheable censor(String legalEntity, Integer institutionId, MessagingUser user) {
		return this;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		// The id is cast to String, so only string ids or null can be written.
		ma.setString("KEY", (String) getCacheId());
		ma.setBoolean("IS_COMPLETE", getComplete());
		ma.setMessageableList("CACHE_VALUE_LIST", this);
        ma.setDate("MODIFIEDTIME",modifiedTime);
	}

	/**
	 * Values are appended to the current contents; the list is not cleared first.
	 */
	public void populate(MessageableReader ma) {
		List valueList = ma.getMessageableList("CACHE_VALUE_LIST");
		if (valueList != null)
			addAll(valueList);

		id = ma.getString("KEY");
		isComplete = ma.getBoolean("IS_COMPLETE");
        modifiedTime = ma.getDate("MODIFIEDTIME");
	}

	public Boolean getComplete() {
	    return isComplete==null ? false : isComplete;
	}

	public void setComplete(Boolean complete) {
		isComplete = complete;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
}
