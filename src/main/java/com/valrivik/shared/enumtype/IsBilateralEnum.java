/*
 * Maps the codes "Y" and "N" to the Cleared and Bilateral constants, so valueOf("Y") yields
 * Cleared; parse just calls valueOf, and nothing here catches a failed getByCode lookup.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class IsBilateralEnum extends AbstractTZeroEnum {
  public static final IsBilateralEnum Cleared = new IsBilateralEnum("Y", "Cleared");
  public static final IsBilateralEnum Bilateral = new IsBilateralEnum("N", "Bilateral");

  public IsBilateralEnum(String code){
    super(code);
  }

  public IsBilateralEnum(String code, String label){
    super(code, label);
  }

  public static IsBilateralEnum valueOf(String s) {
    return StringCodedLabeledEnumImpl.getByCode(IsBilateralEnum.class, s);
  }

  public static final IsBilateralEnum parse(String s) {
    return valueOf(s);
  }

}
