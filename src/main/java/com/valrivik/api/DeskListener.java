/*
 * Receives a changed desk together with the request ID.
 */
package com.valrivik.api;

import com.valrivik.api.desk.Desk;

public interface DeskListener {
	public void deskChanged(Desk desk, Integer requestId);

}
