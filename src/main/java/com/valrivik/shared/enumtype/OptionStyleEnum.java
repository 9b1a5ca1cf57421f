/*
 * Defines option-style constants and resolves codes through Spring's StaticLabeledEnumResolver,
 * which matches against the constants declared on this class.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class OptionStyleEnum extends AbstractTZeroEnum {
  public static final OptionStyleEnum EUROPEAN = new OptionStyleEnum("EU", "European");
  public static final OptionStyleEnum AMERICAN = new OptionStyleEnum("AM", "American");
  public static final OptionStyleEnum BERMUDAN = new OptionStyleEnum("BM", "Bermudan");
  public static final OptionStyleEnum ASIAN = new OptionStyleEnum("AS", "Asian");

  protected OptionStyleEnum(String code) {
    super(code, code);
  }

  protected OptionStyleEnum(String code, String label) {
    super(code, label);
  }

  /**
   * Parse from enum code; an unknown code yields a new instance using the code as label.
   */
  public static OptionStyleEnum valueOf(String code) {
    // A null code returns null at once; any exception from the resolver is discarded by the empty
    // catch, so control falls through to the fallback below.
    if (code == null) return null;

    try {
      return (OptionStyleEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(OptionStyleEnum.class, code);
    }
    catch(Exception e) {
    }

    return new OptionStyleEnum(code, code);
  }
}
