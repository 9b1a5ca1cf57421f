/*
 * Declares the points-upfront, traded-fixed-rate and price quotation styles under three-letter
 * codes and resolves a code to its constant; the private constructor limits the set to these
 * three.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class QuotationStyleEnum extends AbstractTZeroEnum {
  public static final QuotationStyleEnum PUF = new QuotationStyleEnum("PUF", "Points Upfront");
  public static final QuotationStyleEnum TFR = new QuotationStyleEnum("TFR", "Traded Fixed Rate");
  public static final QuotationStyleEnum PRC = new QuotationStyleEnum("PRC", "Price");

  private QuotationStyleEnum(String code, String label) {
    super(code, label);
  }

  public static QuotationStyleEnum valueOf(String code) {
    return StringCodedLabeledEnumImpl.getByCode(QuotationStyleEnum.class, code);
  }
}
