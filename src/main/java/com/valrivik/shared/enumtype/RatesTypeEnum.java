/*
 * Defines interest-rate product types, each mapped to a DTCC product type name, with lookups by
 * code or by DTCC name and a listing of all DTCC names. These lookups read the set registered with
 * Spring's StaticLabeledEnumResolver.
 */
package com.valrivik.shared.enumtype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class RatesTypeEnum extends AbstractTZeroEnum {

  public static final RatesTypeEnum IRS = new RatesTypeEnum("IRS", "IRS Plain Vanilla", "InterestSwap");
  public static final RatesTypeEnum InflationSwap = new RatesTypeEnum("InflationSwap", "Inflation Swap", "InflationSwap");
  public static final RatesTypeEnum InterestSwaption = new RatesTypeEnum("InterestSwaption", "Interest Swaption", "InterestSwaption");

  private String dtccProductType;

  protected RatesTypeEnum(String code, String label, String dtccProductType) {
    super(code,label);
    this.dtccProductType = dtccProductType;
  }

  public static RatesTypeEnum valueOf(String code) {
    return (RatesTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(RatesTypeEnum.class, code);
  }
  
  public String getDtccProductType() {
    return dtccProductType;
  }

  /**
   * Changes the shared constant itself, so the new name is seen by every holder of it and by
   * valueOfDtccProducType.
   */
  public void setDtccProductType(String dtccProductType) {
    this.dtccProductType = dtccProductType;
  }
  
  /**
   * The comparison is exact and case-sensitive; it returns the first match in set iteration order,
   * or null.
   */
  public static RatesTypeEnum valueOfDtccProducType(String dtccProductType) {
    Set set = StaticLabeledEnumResolver.instance().getLabeledEnumSet(RatesTypeEnum.class);
    for (Iterator it = set.iterator(); it.hasNext();) {
      RatesTypeEnum ratesType = (RatesTypeEnum)it.next();

      if (ratesType.getDtccProductType() != null && ratesType.getDtccProductType().equals(dtccProductType)) return ratesType;
    }
    return null;
  }
  
  /**
   * Returns one entry per registered type in set iteration order, keeping nulls and duplicate
   * names as they are.
   */
  public static Collection getAllDTCCProductTypes() {
    Set set = StaticLabeledEnumResolver.instance().getLabeledEnumSet(RatesTypeEnum.class);
    ArrayList ratesProducTypes = new ArrayList();
    for (Iterator it = set.iterator(); it.hasNext();) {
      RatesTypeEnum ratesType = (RatesTypeEnum)it.next();
      ratesProducTypes.add(ratesType.getDtccProductType());
    }
    return ratesProducTypes;
  }
}
