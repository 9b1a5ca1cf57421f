/*
 * Fixed set of string-coded constants for value types: BigDecimal, String and Date.
 */
package com.valrivik.api.transactions;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class AmendedFieldTypeEnum extends AbstractTZeroEnum {

  private static final long serialVersionUID = 4876411273704199658L;
  
  public static final AmendedFieldTypeEnum BigDecimal = new AmendedFieldTypeEnum("BigDecimal");
  /**
   * The constant names match Java type names; in type positions such as the parameters below,
   * String still means java.lang.String, because Java resolves a name in a type context to the
   * type.
   */
  public static final AmendedFieldTypeEnum String = new AmendedFieldTypeEnum("String");
  public static final AmendedFieldTypeEnum Date = new AmendedFieldTypeEnum("Date");

      /**
       * Being private, the constructor lets no other class create instances; each constant passes
       * its code to AbstractTZeroEnum.
       */
      private AmendedFieldTypeEnum(String code) {
        super(code);
      }
      
      public static AmendedFieldTypeEnum valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(AmendedFieldTypeEnum.class, code);
      }
      
  
}
