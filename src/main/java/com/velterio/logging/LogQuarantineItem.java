/*
 * Cacheable settings bean for one quarantine entry of type Category or User. It has an active
 * flag, an all-events flag, a minimum event interval and exception filters indexed by filter name.
 * Identity (equals, hashCode, getId and the cache id) rests on name alone, so two items with the
 * same name but different settings are equal. copy overwrites this item from another, and populate
 * and toMessageAdapter marshal it through MessageableBeanProvider.
 */
package com.velterio.logging;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableBeanProvider;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.cache.Cacheable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Object representing Log Quarantine Item information.
 * 
 */
public class LogQuarantineItem implements Cacheable {

	/** Class Serial Version UID */
	private static final long serialVersionUID = 3705137949713192769L;
	/** Static type constants */
	public static String CACHENAME = "LOGQUARANTINE";
	/**
	 * These type values are compared by isCategory and returned by createTypes.
	 */
	public static String CATEGORY = "Category";
	public static String USER = "User";

	private String type;
	private String name;
	private Boolean active;
	private Boolean allEvents;
	/**
	 * Filters are keyed by their own name, so in setExceptionItems a later filter with a repeated
	 * name replaces the earlier one.
	 */
	private final Map<String, LogExceptionFilter> exceptionMap;

	private Long minEventInterval;
	
	/** Constructor */
	public LogQuarantineItem() {
		// The no-argument constructor gives a Category item with a null name, so its id and cache
		// id are null as well.
		this(CATEGORY, null);
	}

	/** Constructor */
	public LogQuarantineItem(String name) {
		this(CATEGORY, name);
	}

	/** Constructor */
	public LogQuarantineItem(String type, String name) {
		// New items start active, not denying all events, with no filters and a null minimum
		// interval.
		this.type = type;
		this.name = name;
		this.active = Boolean.TRUE;
		this.allEvents = Boolean.FALSE;
		this.exceptionMap = new ConcurrentHashMap<String, LogExceptionFilter>();
	}

	/** Cacheable methods */
	public Cacheable censor(String legalEntity, Integer institutionId, MessagingUser user) {
		// Returns the same instance whatever the arguments, so every caller sees the full item.
		return this;
	}

	public void copy(Cacheable c) {
		// Throws ClassCastException if c is not a LogQuarantineItem. Filters are rebuilt in this
		// item's own map from a list snapshot, but the filter objects themselves are shared with
		// the source.
		LogQuarantineItem from = (LogQuarantineItem) c;
		this.type = from.getType();
		this.name = from.getName();
		this.active = from.getActive();

		this.allEvents = from.getAllEvents();
		this.minEventInterval = from.getMinEventInterval();
		this.setExceptionItems(from.getExceptionItems());
	}

	public String getId() {
		return this.name;
	}

	public Object getCacheId() {
		return getId();
	}

	public Object getCacheValue() {
		return this;
	}

	public Date getModifiedTime() {
		// modified time is not tracked
		return null;
	}

	public void setModifiedTime(Date date) {
	}

	/**
	 * Populates this bean from the reader.
	 */
	public void populate(MessageableReader ma) {
		MessageableBeanProvider.unmarshallFromAdapter(ma, this);
	}

	/**
	 * Writes this bean to the writer.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		MessageableBeanProvider.marshallToAdapter(ma, this);
	}

	/** Object Methods */
	public boolean isCategory() {
		return CATEGORY.equals(this.getType());
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isActiveValue() {
		// A null active flag counts as false.
		return (this.active != null) ? (this.active).booleanValue() : false;
	}

	public Boolean getActive() {
		return this.active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public boolean isDenyAllEventsActive() {
		// True only when both flags are true once null is read as false; for example, active TRUE
		// with allEvents null gives false.
		return this.isActiveValue() && this.isAllEventsValue();
	}

	public boolean isAllEventsValue() {
		return (this.allEvents != null) ? (this.allEvents).booleanValue() : false;
	}

	public Boolean getAllEvents() {
		return this.allEvents;
	}

	public void setAllEvents(Boolean allEvents) {
		this.allEvents = allEvents;
	}

	public Long getMinEventInterval() {
		return this.minEventInterval;
	}

	public void setMinEventInterval(Long minEventInterval) {
		this.minEventInterval = minEventInterval;
	}

	
	public boolean isExceptionFilterActive(String name) {
		// A null name, an unknown name or an inactive filter all give false; the null check comes
		// first because ConcurrentHashMap.get throws on a null key.
		if (name != null) {
			LogExceptionFilter filter = this.exceptionMap.get(name);
			if (filter != null && filter.isActive()) {
				return true;
			}
		}
		return false;
	}

	public boolean containsExceptionFilter(String name) {
		return this.exceptionMap.containsKey(name);
	}

	public void removeExceptionFilter(LogExceptionFilter removeItem) {
		// Removal goes by the filter's name, so whatever filter is stored under that name is
		// dropped, even if it is a different object.
		this.exceptionMap.remove(removeItem.getName());
	}

	public List<LogExceptionFilter> getExceptionItems() {
		synchronized (this) {
			// Builds a new list on each call, so callers may change it without touching the map;
			// its order follows the map's iteration.
			return new ArrayList<LogExceptionFilter>(this.exceptionMap.values());
		}
	}

	public void setExceptionItems(List<LogExceptionFilter> items) {
		synchronized (this) {
			// Clearing and refilling under this item's lock keeps getExceptionItems from seeing a
			// half-built map; a null list leaves the item with no filters.
			this.exceptionMap.clear();
			if (items != null) {
				for (LogExceptionFilter item : items) {
					this.exceptionMap.put(item.getName(), item);
				}
			}
		}
	}

	/** Object inherited Methods */
	@Override
	public String toString() {
		return "Name: " + this.name + " Type: " + this.type + " MinEventInterval: " + this.minEventInterval;
	}

	@Override
	public int hashCode() {
		// The hash uses the name only, to match equals; a null name gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class check means an instance of a subclass never equals an instance of this
		// class.
		if (this.getClass() != obj.getClass())
			return false;
		LogQuarantineItem other = (LogQuarantineItem) obj;
		if (this.name == null) {
			if (other.name != null)
				return false;
		} else if (!this.name.equals(other.name))
			return false;
		return true;
	}

	/** Compares names ignoring case; a single null name sorts first */
	public int compareTo(Object o) {
		// Throws ClassCastException for other types. "alpha" against "Beta" gives a negative
		// value, and "abc" against "ABC" gives 0 even though equals returns false for them.
		LogQuarantineItem other = (LogQuarantineItem) o;

		if (this.name == null && other.getName() == null) {
			return 0;
		} else if (this.name == null) {
			return -1;
		} else if (other.getName() == null) {
			return 1;
		} else {
			return this.name.compareToIgnoreCase(other.getName());
		}
	}

	/** Helpers */
	public static Vector<String> createTypes() {
		// Builds a new Vector on each call, with Category first and then User.
		Vector<String> list = new Vector<String>();
		list.add(CATEGORY);
		list.add(USER);
		return list;
	}
}
