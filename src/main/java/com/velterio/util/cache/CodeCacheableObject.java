/*
 * Holds one cached code entry: a key used as the cache id, a value used as the cache value, a sort
 * order used for comparison, and a modified time. Serialization writes these four fields under
 * fixed keys, and populate reads them back under the same keys. Censoring returns the object
 * unchanged.
 */
package com.velterio.util.cache;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Date;

public class CodeCacheableObject implements Cacheable, Comparable {

	public static final String KEY = "KEY";

	public static final String VALUE = "VALUE";

	public static final String SORTORDER = "SORTORDER";

	String key;

	String value;

	Long sortOrder;

	private Date modifiedTime;

	public CodeCacheableObject() {
	}

	public CodeCacheableObject(String key, String value, Long sortOrder) {
		this.key = key;
		this.value = value;
		this.sortOrder = sortOrder;
	}

	public void copy(Cacheable c) {
		// Each cast throws ClassCastException when the argument is another Cacheable type.
		this.key = ((CodeCacheableObject) c).key;
		this.value = ((CodeCacheableObject) c).value;
		this.sortOrder = ((CodeCacheableObject) c).sortOrder;
		this.modifiedTime = ((CodeCacheableObject) c).modifiedTime;
	}

	/**
	 * Leaves modifiedTime unchanged, unlike copy.
	 */
	public void setValues(String key, String value, Long sortOrder) {
		this.key = key;
		this.value = value;
		this.sortOrder = sortOrder;
	}

	public Object getCacheValue() {
		return value;
	}

	public Object getCacheId() {
		return key;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(KEY, key);
		ma.setString(VALUE, value);
		ma.setLong(SORTORDER, sortOrder);
		// This literal key has no constant, so it must match the one populate reads.
		ma.setDate("MODIFIEDTIME", modifiedTime);
	}

	public void populate(MessageableReader ma) {
		key = ma.getString(KEY);
		value = ma.getString(VALUE);
		sortOrder = ma.getLong(SORTORDER);
		modifiedTime = ma.getDate("MODIFIEDTIME");
	}



	public int compareTo(Object o) {
		return compareTo((CodeCacheableObject) o);
	}

	public int compareTo(CodeCacheableObject o) {
		// Both sort orders must be non-null; entries compare by sort order, so rows numbered 1, 2,
		// 3 keep their load order.
		return getSortOrder().compareTo(o.getSortOrder());
	}

	public Comparable getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Long sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String toString() {
		// Returns the value, not the key, so the text shown for an entry is its description.
		return value;
	}

	public Cacheable censor(String legalEntity, Integer institutionId,
			MessagingUser user) {
		return this;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

}
