/*
 * Maps single-letter codes to novation-style constants with readable labels and resolves a code
 * through StringCodedLabeledEnumImpl. The constructor is private, so apart from the declared
 * constants, new instances come only from the fallback in valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NovationStyleEnum extends AbstractTZeroEnum {
  private static final Logger log = LoggerFactory.getLogger(NovationStyleEnum.class);

  public static final NovationStyleEnum CLASSIC = new NovationStyleEnum ("C", "Classic");
  public static final NovationStyleEnum STAY_IN = new NovationStyleEnum ("I", "PB Stay In");
  public static final NovationStyleEnum STEP_OUT = new NovationStyleEnum ("O", "PB Step Out");
  public static final NovationStyleEnum PB_ADOPTION = new NovationStyleEnum ("A", "PB Adoption");
  public static final NovationStyleEnum PB_ADOPTION_NEWTRADE = new NovationStyleEnum ("N", "PB Adoption NewTrade");
  public static final NovationStyleEnum FUND_TO_FUND_TRANSFER = new NovationStyleEnum ("F", "Fund To Fund Transfer");

  private NovationStyleEnum(String code, String label) {
    super(code, label);
  }


  /**
   * valueOf("O") returns STEP_OUT; if the lookup throws, the code is logged as unknown and reused
   * as both code and label of a new instance.
   */
  public static NovationStyleEnum valueOf(String code) {
    try{
      return StringCodedLabeledEnumImpl.getByCode(NovationStyleEnum.class, code);
    }
    catch (Exception e){
      log.warn("Unknown enum code " + code + " for " + NovationStyleEnum.class.getName(), e);
      return new NovationStyleEnum(code, code);
    }
  }
}
