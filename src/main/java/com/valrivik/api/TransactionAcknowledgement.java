/*
 * Acknowledgement of a transaction, adding its event, transaction id, and acknowledging party
 * reference and institution.
 */
package com.valrivik.api;

import com.valrivik.api.transactions.TransactionEvent;

public interface TransactionAcknowledgement extends Acknowledgement {

    TransactionEvent getTransactionEvent();

    String getTransactionId();

    String getAcknowledgingPartyRefId();

    String getAcknowledgingInstitution();
}
