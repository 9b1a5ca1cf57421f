/*
 * Wraps a CacheTransportable payload so that it can be held in a cache and sent as a message. The
 * cache id always comes from the payload. The modified time comes from this wrapper's own date,
 * and falls back to the payload's time when that date is unset. Serialization writes the payload
 * and the date under two fixed keys, and populate reads them back under the same keys. Equality
 * and hashing look only at the payload.
 */
package com.velterio.util.cache;

import com.velterio.authentication.MessagingUser;
import com.velterio.core.util.Assert;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Date;

public class CacheableTransport implements Cacheable {
	private static final long	serialVersionUID	= -4839391041103232194L;

	private static final String PAYLOAD = "PAYLOAD";
	private static final String MODIFIED_DATE = "MODIFIED_DATE";

	private CacheTransportable payload;
	private Date modifiedDate;

	/**
	 * Leaves the payload null; populate or setPayload must fill it before getCacheId,
	 * getModifiedTime or toString are called.
	 */
	public CacheableTransport() {
	}

	public CacheableTransport(CacheTransportable payload) {
		Assert.notNull(payload, "Payload my not be null");
		this.payload = payload;
	}

	public Cacheable censor(String legalEntity, Integer institutionId,
			MessagingUser user) {
		return this;
	}

	public void copy(Cacheable c) {
		// The cast throws ClassCastException for any other Cacheable type; the payload reference
		// is shared with the source, not duplicated.
		CacheableTransport ct = (CacheableTransport) c;
		payload = ct.payload;
		modifiedDate = ct.modifiedDate;
	}

	public Object getCacheId() {
		return payload.getCacheId();
	}

	public Object getCacheValue() {
		// The cache value is the wrapper itself, not the payload.
		return this;
	}

	public Date getModifiedTime() {
		if(modifiedDate==null){
			return payload.getModifiedTime();
		}
		return modifiedDate;
	}

	public void populate(MessageableReader ma) {
		// The keys must match the ones toMessageAdapter writes, or a round trip loses the fields.
		payload = (CacheTransportable) ma.getMessageable(PAYLOAD);
		modifiedDate = ma.getDate(MODIFIED_DATE);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageable(PAYLOAD, payload);
		ma.setDate(MODIFIED_DATE, modifiedDate);
	}

	public void setModifiedTime(Date date) {
		modifiedDate = date;
	}

	public CacheTransportable getPayload() {
		return payload;
	}

	public void setPayload(CacheTransportable payload) {
		this.payload = payload;
	}

	@Override
	public String toString() {
		return this.getClass().getName() + ":" + payload.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the payload is hashed, matching equals, so two wrappers with the same payload but
		// different modified dates are equal.
		result = prime * result + ((payload == null) ? 0 : payload.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CacheableTransport other = (CacheableTransport) obj;
		if (payload == null) {
			if (other.payload != null)
				return false;
		} else if (!payload.equals(other.payload))
			return false;
		return true;
	}

}
