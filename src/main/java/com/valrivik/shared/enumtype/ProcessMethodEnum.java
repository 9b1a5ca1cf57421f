/*
 * Declares the batch and real-time processing method codes and resolves a code string to the
 * matching constant through the shared code lookup.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class ProcessMethodEnum extends AbstractTZeroEnum {

  public static final ProcessMethodEnum BATCH_PROCESSING = new ProcessMethodEnum("B", "Batch");
  public static final ProcessMethodEnum REAL_TIME_PROCESSING = new ProcessMethodEnum("R", "Real Time");
  
  /**
   * These public constructors let callers create instances beyond the two constants.
   */
  public ProcessMethodEnum(String code) {
    super(code);
  }
  public ProcessMethodEnum(String code,String label) {
    super(code, label);
  }

  public static ProcessMethodEnum valueOf(String code) {
    return StringCodedLabeledEnumImpl.getByCode(ProcessMethodEnum.class, code);
  }
}
