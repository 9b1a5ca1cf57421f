/*
 * Getters for one error record, which links back to its parent DtccMessage and carries a number,
 * message name, text, location and code.
 */
package com.valrivik.api.dtcc;

import com.velterio.message.Messageable;

public interface DtccError extends Messageable {

	public Long getId();

	public DtccMessage getDtccMessage();

	public Long getErrorNumber();

	public String getErrorMsgName();

	public String getErrorString();

	public String getErrorLocation();

	public String getErrorCode();

}
