package com.valrivik.api.transactions;

/**
 * Used to provide event subscribers details about a Transaction that has been updated
 * allowing individual event subscriber to determine whether and how to handle a
 * particular event.
 *
 */
public interface TransactionEvent {

  /**
   * Gets the initiating institution for this transaction op.  This can be used by subscribers
   * to handle processing unique to the user executing the operation.
   * @return The rep code of the institution that executed the action.
   */
  public String getEventSourceInstitution();

  /**
   * Gets the id of the User that caused this event.  This can be used by subscribers to provides UDs
   * unique to the source trader.  The trader id will be unique to and only to the context of the source
   * institution as trader ids are only guaranteed to be unique within the scope of an instituion.
   *
   * @return The id of the User initiating the operation.
   */
  public String getEventSourceTrader();

  /**
   * Gets the operation issued on the transaction that caused the event.
   * @return The operation.
   */
  public TransactionOperation getOperation();

  /**
   * Indicates whether the state of the transaction changed as a result
   * of this event.
   * @return true if the state changed as a result of this event.  false otherwise.
   */
  public boolean isStateChange();

  /**
   * Indicates whether the approval state of the transaction changed as a result
   * of this event.
   * @return true if the approval changed as a result of this event.  false otherwwise.
   */
  public boolean isApprovalChange();
}
