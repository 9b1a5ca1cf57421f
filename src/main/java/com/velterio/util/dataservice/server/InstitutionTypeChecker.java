/*
 * Reports whether an institution is a test one, and defines a cache name constant.
 */
package com.velterio.util.dataservice.server;

public interface InstitutionTypeChecker {

	public static final String CXCACHENAME = "INSTITUTIONCACHE";

	public Boolean getIsTestInst();
}
