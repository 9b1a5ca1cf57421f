/*
 * Defines put, call and fixed-leg option-type constants and resolves them by code or by label
 * through Spring's StaticLabeledEnumResolver, with different results for unmatched input.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class OptionTypeEnum extends AbstractTZeroEnum {

  public static final OptionTypeEnum PUT = new OptionTypeEnum("P", "Put");
  public static final OptionTypeEnum CALL = new OptionTypeEnum("C", "Call");
  public static final OptionTypeEnum PAY_FIXED = new OptionTypeEnum("F", "PayFixed");
  public static final OptionTypeEnum RECEIVE_FIXED = new OptionTypeEnum("R", "ReceiveFixed");

  protected OptionTypeEnum(String code) {
    super(code, code);
  }

  protected OptionTypeEnum(String code, String label) {
    super(code, label);
  }

  /**
   * Parse from enum code; an unknown code yields a new instance using the code as label.
   */
  public static OptionTypeEnum valueOf(String code) {
    if (code == null) return null;

    try {
      return (OptionTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(OptionTypeEnum.class, code);
    }
    catch(Exception e) {
    }

    return new OptionTypeEnum(code, code);
  }

  /**
   * Unlike valueOf, an unmatched or failing label lookup returns null instead of a new instance,
   * so valueOfByLabel("Call") gives CALL but valueOfByLabel("C") gives null, since "C" is a code,
   * not a label.
   */
  public static OptionTypeEnum valueOfByLabel(String label) {
    if (label == null) return null;

    try {
      return (OptionTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByLabel(OptionTypeEnum.class, label);
    }
    catch(Exception e) {
    }

    return null;
  }
}
