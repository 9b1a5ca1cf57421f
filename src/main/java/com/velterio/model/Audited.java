/*
 * Marks a type that exposes its audit data as an AuditableObject.
 */
package com.velterio.model;

import com.velterio.util.AuditableObject;

public interface Audited {

	public AuditableObject getAudit();
}
