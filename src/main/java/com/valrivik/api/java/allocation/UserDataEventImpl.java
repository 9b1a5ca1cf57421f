package com.valrivik.api.java.allocation;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.allocation.UserDataEvent;
import com.valrivik.api.allocation.UserDataOperation;

/**
 * Allocation user data event implementation.
 * 
 */
public class UserDataEventImpl implements UserDataEvent, Messageable, Cloneable
{

  /** Message label for the operation. */
  private static final String OPERATION = "OPERATION";

  /** The user data operation for this event. */
  private UserDataOperation operation = null;

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public UserDataOperation getOperation()
  {
    // Null until setOperation or populate assigns it.
    return operation;
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void setOperation(UserDataOperation operation)
  {
    this.operation = operation;
  }

  /**
   * Generates a client readable string of the event details.
   * 
   * @return A string representation of the details.
   */
  public String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append("Transaction Event Details:\n");
    result.append("Operation: " + operation + "" + "\n");
    return result.toString();
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void toMessageAdapter(MessageableWriter ma)
  {
    // Written under the OPERATION label, which populate reads back. The two must use the same
    // label.
    ma.setLabeledEnum(OPERATION, operation);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void populate(MessageableReader ma)
  {
    operation = ma.getLabeledEnum(OPERATION, UserDataOperation.class);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public Object clone() throws CloneNotSupportedException
  {
    // Object.clone copies fields one by one, so the clone shares the same operation reference.
    return super.clone();
  }
}
