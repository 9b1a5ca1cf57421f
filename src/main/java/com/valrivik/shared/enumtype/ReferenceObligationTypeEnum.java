/*
 * Pairs each reference obligation kind (bond, mortgage, loan) with a DealTypeEnum, and resolves an
 * obligation kind either from a deal type or from its code, which also serves as its label.
 */
package com.valrivik.shared.enumtype;

import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

/**
 * Extends Spring's StringCodedLabeledEnum directly rather than AbstractTZeroEnum like the other
 * types here.
 */
public class ReferenceObligationTypeEnum extends StringCodedLabeledEnum {
  public static final ReferenceObligationTypeEnum BOND = new ReferenceObligationTypeEnum("Bond", DealTypeEnum.SINGLENAME);
  public static final ReferenceObligationTypeEnum MORTGAGE = new ReferenceObligationTypeEnum("Mortgage", DealTypeEnum.ABS);
  public static final ReferenceObligationTypeEnum LOAN = new ReferenceObligationTypeEnum("Loan", DealTypeEnum.LCDS);

  private DealTypeEnum dealType;

  private ReferenceObligationTypeEnum(String code, DealTypeEnum dealType) {
    super(code, code);
    this.dealType = dealType;
  }

  public DealTypeEnum getDealType() {
    return dealType;
  }

  /**
   * Compares deal types by identity, so only the same DealTypeEnum instance matches; an unmatched
   * deal type yields null.
   */
  public static ReferenceObligationTypeEnum valueOf(DealTypeEnum dealType) {
    if (dealType == null)
      return null;
    Set set = StaticLabeledEnumResolver.instance().getLabeledEnumSet(ReferenceObligationTypeEnum.class);
    for (Iterator it = set.iterator(); it.hasNext();) {
      ReferenceObligationTypeEnum type = (ReferenceObligationTypeEnum) it.next();

      if (type.getDealType() == dealType)
        return type;
    }
    return null;
  }

  /**
   * A null code short-circuits to null before the Spring resolver lookup.
   */
  public static ReferenceObligationTypeEnum valueOf(String code) {
    if (code == null) return null;
    return (ReferenceObligationTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(
        ReferenceObligationTypeEnum.class, code);
  }
}
