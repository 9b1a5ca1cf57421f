/*
 * Transaction acknowledgement that also names the broker reference id, the acknowledging party and
 * its role.
 */
package com.valrivik.api;

public interface BrokeredDealAcknowledgement extends TransactionAcknowledgement {

	String getBrokerRefId();

	String getAcknowledgingParty();

	String getAcknowledgingRole();
	
}
