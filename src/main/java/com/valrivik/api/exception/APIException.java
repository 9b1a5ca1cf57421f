/*
 * Unchecked exception that carries the request id and the API errors behind a failed call;
 * toString renders those errors as an indented list.
 */
package com.valrivik.api.exception;

import com.valrivik.api.ApiError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class APIException extends RuntimeException {
  private Integer requestId;
                                                        
  private Collection errors;

  public APIException() {

  }

  /**
   * Wraps the single error in a one-element list, so getAPIErrors and toString treat both
   * constructors alike.
   */
  public APIException(ApiError error, Integer requestId) {
    errors = new ArrayList(1);
    errors.add(error);
    this.requestId = requestId;
  }

  public APIException(Collection errors, Integer requestId) {
    super();
    this.errors = errors;
    this.requestId = requestId;
  }

  public Collection getAPIErrors() {
    return errors;
  }

  protected void setAPIErrors(Collection<? extends ApiError> errors) {
    this.errors = errors;
  }
  
  public Integer getRequestId() {
    return requestId;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("\nErrors:\n");
    result.append("----------\n");
    Collection<ApiError> errs = (Collection<ApiError>) errors;
    // Needed for the no-argument constructor, which leaves errors null. For one error of type T
    // and text X, the output is a blank line, then Errors:, a dash line, a tab-indented line T -
    // X, and a blank line.
    if(errors != null) {
    for (ApiError err: errs) {
      result.append("\t");
      result.append(err.getErrorType());
      result.append(" - ");
      result.append(err.getErrorText());
      result.append("\n");
    }
    }
    result.append("\n");
    return result.toString();
  }
}
