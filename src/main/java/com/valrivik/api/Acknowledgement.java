/*
 * Read-only view of an acknowledgement: its kind and the time it was acknowledged.
 */
package com.valrivik.api;

import java.util.Date;

public interface Acknowledgement {

	AcknowledgementTypeEnum getType();

	Date getAcknowledgedTime();

}
