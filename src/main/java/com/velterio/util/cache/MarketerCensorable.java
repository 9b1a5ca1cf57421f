/*
 * Lets a cacheable element produce a marketer-specific censored version of itself.
 */
package com.velterio.util.cache;

import com.velterio.authentication.MessagingUser;

public interface MarketerCensorable {
	public Cacheable censorMarketer(String legalEntity, Integer bankId, MessagingUser user);
}
