/*
 * Contract for serializable model objects that record who created and last modified them, and
 * when.
 */
package com.velterio.model;

import java.io.Serializable;
import java.util.Date;

public interface Auditable extends Serializable {
	/**
	 * Property-name constants for the four audited fields, for code that refers to them by name.
	 */
	public static final String CREATED_BY = "createdBy";
	public static final String CREATED_TIME = "createdTime";
	public static final String MODIFIED_BY = "modifiedBy";
	public static final String MODIFIED_TIME = "modifiedTime";

	public String getCreatedBy();

	public void setCreatedBy(String createdBy);

	public Date getCreatedTime();

	public void setCreatedTime(Date createdTime);

	public String getModifiedBy();

	public void setModifiedBy(String modifiedBy);

	public Date getModifiedTime();

	public void setModifiedTime(Date modifiedTime);

}
