package com.velterio.model;

/**
 * Exposes the audit record attached to an object.
 */
public interface Audited {

	public AuditedObject getAudit();
}
