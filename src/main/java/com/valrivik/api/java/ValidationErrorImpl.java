/*
 * Validation error built on ApiErrorImpl, adding an id, a gating flag and a block-error flag that
 * default to null, false and false. The ApiError copy constructor cuts the method arguments to 255
 * characters.
 */
package com.valrivik.api.java;

import com.valrivik.api.ApiError;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.ValidationError;

public class ValidationErrorImpl extends ApiErrorImpl implements ValidationError
{
  private boolean blockError;
  private Integer id;
  private boolean gating;

  public ValidationErrorImpl(ApiError apiError)
  {
    this( apiError.getErrorType(),
          apiError.getMethodCalled(),
          apiError.getMethodArgs() != null && apiError.getMethodArgs().length() > 255 ? apiError.getMethodArgs().substring(0, 255) : apiError.getMethodArgs(),
          apiError.getErrorText() );
  }

  public boolean isGating()
  {
    return gating;
  }

  public void setGating( boolean gating )
  {
    this.gating = gating;
  }

  public Integer getId()
  {
    return id;
  }

  public void setId( Integer id )
  {
    this.id = id;
  }


  public ValidationErrorImpl()
  {
  }
  /**
   * valueOf needs the exact constant name, so any other string throws IllegalArgumentException and
   * null throws NullPointerException.
   */
  public void setErrorCode( String errorCode )
  {
    setErrorType( ApiErrorEnum.valueOf( errorCode ) );
  }

  public ValidationErrorImpl( ApiErrorEnum errorType )
  {
    super(errorType);
  }

  public ValidationErrorImpl(ApiErrorEnum errorType, boolean gating)
  {
    super(errorType);
    this.gating = gating;
  }

  public ValidationErrorImpl(ApiErrorEnum errorType, String methodCalled, String methodArgs, String info)
  {
    super(errorType, methodCalled, methodArgs, info);
  }

  public boolean isBlockError()
  {
    return blockError;
  }

  public void setBlockError(boolean blockError)
  {
    this.blockError = blockError;
  }
}
