/*
 * Defines CMBS and RMBS constants whose code is their own name and resolves them by code; parse
 * delegates to valueOf, and an unmatched code is not caught here, so the outcome depends on
 * getByCode.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class MortgageSectorEnum extends AbstractTZeroEnum {
  public static final MortgageSectorEnum CMBS = new MortgageSectorEnum("CMBS");
  public static final MortgageSectorEnum RMBS = new MortgageSectorEnum("RMBS");

  public MortgageSectorEnum(String code){
    super(code);
  }

  public MortgageSectorEnum(String code, String label){
    super(code, label);
  }

  public static MortgageSectorEnum valueOf(String s) {
    return StringCodedLabeledEnumImpl.getByCode(MortgageSectorEnum.class, s);
  }

  public static final MortgageSectorEnum parse(String s) {
    return valueOf(s);
  }
}
