package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.ApiError;
import com.valrivik.api.ApiErrorEnum;

import java.util.List;

/**
 * The ApiError object holds information about an error that occured during the use of the API.
 * @gsp.tag syntax="immutable"
 * @gsp.tag name="api-immutable"
 */

public class ApiErrorImpl implements ApiError, Messageable  {

  //attribute names used for packing up the message object
  private static final String ERRORCODE = "ERRORCODE";
  private static final String METHODCALLED = "METHODCALLED";
  private static final String METHODARGS = "METHODARGS";
  private static final String INFO = "INFO";
  private static final String CLIENTREFERENCE = "CREF";
  private static final String ERROREDTRANSACTIONID = "erroredTransactionId";
  private static final String TRANSACTIONSINBLOCKOPERATION = "transactionsInBlockOperation";

  //name of the method that caused the error
  private String methodCalled;

  //arguments passed to the method that caused the error
  private String methodArgs;

  //additional information about the error
  private String info;

  //unique identifier for the actual error using an enumeration of ApiErrorTypes
  private ApiErrorEnum errorType;

  private String clientReference;

 private String erroredTransactionIdInBlock;

  private List<String> transactionsInBlockOperation;

  //Useful for debug, this stores the fact that someone added an error to this message
  private transient String errorAddLocation;

  public ApiErrorImpl() {
  }

  public ApiErrorImpl(ApiErrorEnum errorType, String methodCalled, String methodArgs, String info) {
    // Only this constructor rejects a null type. The one-argument constructor and setErrorType
    // accept null, which getErrorCode, getErrorText and toString handle.
    if (errorType == null) {
      throw new IllegalArgumentException("No API Error passed in to constructor!");
    }
    this.errorType = errorType;
    this.methodCalled = methodCalled;
    this.methodArgs = methodArgs;
    this.info = info;

    //Store where the error occurred
    errorAddLocation = generateErrroAddLocation();
  }

  /**
   * This is set only by the four-argument constructor and the three-argument one that delegates to
   * it, and is null otherwise. It is transient and never written by toMessageAdapter, so it does
   * not travel with the message.
   */
  public String getErrorAddLocation() {
    return errorAddLocation;
  }

  /**
   * generateErrroAddLocation
   *
   * Generate a stacktrace of the current call, skipping the two innermost frames, with one
   * tab-indented frame per line.
   *
   * @return
   */
  private String generateErrroAddLocation() {
    // Frame 0 is this method and frame 1 the constructor calling it. Starting at index 2 drops
    // both, so the trace begins at the caller.
    StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
    StringBuilder buf = new StringBuilder();
    // With 10 frames this gives 8 lines, each a tab, the frame and a newline.
    for (int i = 2; i < stackTraceElements.length; i++) {
      StackTraceElement line = stackTraceElements[i];
      buf.append("\t");
      buf.append(line.toString());
      buf.append("\n");
    }

    return buf.toString();
  }

  /**
   * This method will return the unique identifier for the actual error
   * @gsp.tag syntax="public ApiErrorEnum getErrorType()"
   */
  public ApiErrorEnum getErrorType() {
    return errorType;
  }

  public void setErrorType(ApiErrorEnum errorType) {
    this.errorType = errorType;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public ApiErrorImpl(ApiErrorEnum errorType, String methodCalled, String methodArgs) {
    this(errorType, methodCalled, methodArgs, null);
  }

  public ApiErrorImpl(ApiErrorEnum errorType) {
    // No add location is recorded by this constructor.
    this.errorType = errorType;
  }

  /**
   * This method will return the id of the
   * transaction that caused the failure of the block operation.
   * @gsp.tag syntax="public String getErroredTransactionIdInBlock()"
   */
  public String getErroredTransactionIdInBlock() {
    return erroredTransactionIdInBlock;
  }

  public void setErroredTransactionIdInBlock(String erroredTransactionId) {
    this.erroredTransactionIdInBlock = erroredTransactionId;
  }

  /**
   * This method will return the list of transactionIDs that were involved in a failed Block operation.
   *
   * @gsp.tag syntax="public List getTransactionsInBlockOperation()"
   * @return List of String id's of the Transactions.
   */
  public List<String> getTransactionsInBlockOperation() {
    return transactionsInBlockOperation;
  }

  public void setTransactionsInBlockOperation(List<String> transactionsInBlockOperation) {
    this.transactionsInBlockOperation = transactionsInBlockOperation;
  }

  /**
   * This method will return the Error code e.g. 10123 for the error
   * @gsp.tag syntax="public String getErrorCode()"
   */
  public String getErrorCode() {
    // A null error type gives a null code.
    if (errorType != null) {
      return errorType.getErrorCode();
    }
    return null;
  }

  /**
   * This method will return the message text e.g. Not in monitor suggestions mode.
   * @gsp.tag syntax="public String getErrorText()"
   */
  public String getErrorText() {
    // With the message "Not in monitor suggestions mode" and info "x", this gives "Not in monitor
    // suggestions mode: x". Without an error type only the info is returned, which may be null.
    if (errorType != null) {
      String msg = errorType.getMessage();
      if (getInfo() != null) {
        msg = msg + ": " + getInfo();
      }
      return msg;
    }
    return getInfo();
  }

  /**
   * This method will return the information as to why the error was thrown.
   * @gsp.tag syntax="public String getInfo()"
   */
  public String getInfo() {
    return info;
  }

  /**
   * This method will return the methods called
   *
   * @gsp.tag syntax="public String getMethodCalled()"
   */
  public String getMethodCalled() {
    return methodCalled;
  }

  public void setMethodArgs(String methodArgs) {
    this.methodArgs = methodArgs;
  }

  public void setMethodCalled(String methodCalled) {
    this.methodCalled = methodCalled;
  }

  /**
   * This method will return the arguments passed in on the method which caused this error
   * @gsp.tag syntax="public String getMethodArgs()"
   */
  public String getMethodArgs() {
    return methodArgs;
  }

  /**
   * This method will return the unique reference associated with the client generating the request
   *
   * @gsp.tag syntax="public String getClientReference()";
   */
  public String getClientReference() {
    return clientReference;
  }

  public void setClientReference(String clientReference) {
    this.clientReference = clientReference;
  }

  public void toMessageAdapter(MessageableWriter ma) {
    // ERRORCODE is left out entirely when there is no error type.
    if (errorType != null) {
      ma.setString(ERRORCODE, errorType.getErrorCode());
    }
    ma.setString(METHODCALLED, methodCalled);
    ma.setString(METHODARGS, methodArgs);
    ma.setString(INFO, info);
    ma.setString(CLIENTREFERENCE, clientReference);
    ma.setString(ERROREDTRANSACTIONID, erroredTransactionIdInBlock);
    ma.setSerializableList(TRANSACTIONSINBLOCKOPERATION, transactionsInBlockOperation);
  }

  public void populate(MessageableReader ma) {
    // The error type is rebuilt from its code, the only part of it that is written.
    errorType = ApiErrorEnum.valueOf(ma.getString(ERRORCODE));
    methodCalled = ma.getString(METHODCALLED);
    methodArgs = ma.getString(METHODARGS);
    info = ma.getString(INFO);
    clientReference = ma.getString(CLIENTREFERENCE);
    erroredTransactionIdInBlock = ma.getString(ERROREDTRANSACTIONID);
    // The list comes back through the serializable list reader and is cast without a check.
    transactionsInBlockOperation = (List<String>) ma.getSerializableList(TRANSACTIONSINBLOCKOPERATION);
  }

  /**
   * The toString method prints the contents of the object in an easy to read
   * format
   */
  @Override
  public String toString() {
    // Code and message are shown separately, and again combined with the info under Error Text.
    StringBuffer result = new StringBuffer();

    result.append("\nAPI Error Details: \n");
    result.append("---------------\n");
    result.append("\nError Code: ");
    if (errorType != null) {
      result.append(errorType.getErrorCode());
    }
    result.append("\nError Message: ");
    if (errorType != null) {
      result.append(errorType.getMessage());
    }
    result.append("\nMethod Invoked: ");
    result.append(methodCalled);
    result.append("\nArguments: ");
    result.append(methodArgs);
    result.append("\nClient Reference: ");
    result.append(clientReference);
    result.append("\nError Text: ");
    result.append(getErrorText());
    result.append("\nErrored Transaction Id: ");
    result.append(getErroredTransactionIdInBlock());
    result.append("\nTransactions in block operation: ");
    result.append(getTransactionsInBlockOperation());
    result.append("\n");
    return result.toString();
  }

}
