/*
 * Active client count callback that also names the account concerned.
 */
package com.valrivik.api;

public interface BulkActiveClientCountListener {
	public void activeClientCount(String accountName, Integer clientCount);
}
