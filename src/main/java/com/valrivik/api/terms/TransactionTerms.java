/*
 * Declares the trade date and modified-from transaction id that option exercise, termination and
 * upload terms inherit.
 */
package com.valrivik.api.terms;

import java.util.Date;

public interface TransactionTerms {
    Date getTradeDate();

    void setTradeDate(Date date);

    String getModifiedFromTransactionId();

    void setModifiedFromTransactionId(String transactionId);
}
