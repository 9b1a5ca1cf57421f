/*
 * Holds two constants whose code is their own name, built with the single-argument constructor,
 * and looks them up by code; parse only delegates to valueOf, and neither method catches a failed
 * lookup, so whatever getByCode does with an unmatched code reaches the caller.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class InterestShortfallCapEnum extends AbstractTZeroEnum {
  public static final InterestShortfallCapEnum Fixed = new InterestShortfallCapEnum("Fixed");
  public static final InterestShortfallCapEnum Variable = new InterestShortfallCapEnum("Variable");

  public InterestShortfallCapEnum(String code){
    super(code);
  }

  public InterestShortfallCapEnum(String code, String label){
    super(code, label);
  }

  public static InterestShortfallCapEnum valueOf(String s) {
    return StringCodedLabeledEnumImpl.getByCode(InterestShortfallCapEnum.class, s);
  }

  public static final InterestShortfallCapEnum parse(String s) {
    return valueOf(s);
  }
}
