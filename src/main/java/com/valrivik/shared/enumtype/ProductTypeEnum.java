/*
 * Links each credit product code to the deal class it represents and to a DTCC product type name.
 * It resolves a constant from a code, a deal object, a deal class or a DTCC name. The class and
 * name lookups scan the set registered with Spring's StaticLabeledEnumResolver and return the
 * first match that set yields, or null.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.OptionIndexDeal;
import com.valrivik.api.businessObjects.OptionSingleNameDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Tranche;

import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class ProductTypeEnum extends AbstractTZeroEnum {
  private static final long serialVersionUID = -209866822021998319L;

  /**
   * DTCC/FpML product type specific names
   * @see com.valrivik.shared.enumtype.RatesTypeEnum
   */
  public static final ProductTypeEnum SINGLENAME = new ProductTypeEnum("S","Single Name", SingleNameDeal.class, "CreditDefaultSwapShort");
  public static final ProductTypeEnum INDEX_TRANCHE = new ProductTypeEnum("T","Index Tranche", Tranche.class, "CreditDefaultSwapIndexTranche");
  public static final ProductTypeEnum INDEX = new ProductTypeEnum("I","Index", IndexDeal.class, "CreditDefaultSwapIndex");
  public static final ProductTypeEnum OPTION_INDEX = new ProductTypeEnum("OI","Option Index", OptionIndexDeal.class, "CreditDefaultSwapIndex");
  public static final ProductTypeEnum OPTION_SINGLE_NAME = new ProductTypeEnum("OS","OptionSingle Name", OptionSingleNameDeal.class, "CreditDefaultSwapShort");

  /**
   * The deal type is matched with isAssignableFrom in valueOf(Class), so subclasses or
   * implementations of it resolve to this constant.
   */
  private Class dealInterface;
  private String  dtccProductType;

  public ProductTypeEnum(String code, String label, Class txInterface, String dtccProductType) {
    super(code, label);
    this.dealInterface = txInterface;
    this.dtccProductType = dtccProductType;
  }

  public String getDtccProductType() {
    return dtccProductType;
  }

  public static ProductTypeEnum valueOf(String code) {
    return StringCodedLabeledEnumImpl.getByCode(ProductTypeEnum.class, code);
  }

  public static final ProductTypeEnum parse(String code) {
    return valueOf(code);
  }

  /**
   * Resolves by the deal's runtime class, so a null deal returns null without reaching the class
   * lookup.
   */
  public static ProductTypeEnum valueOf(Deal deal) {
    if (deal == null)
      return null;
    return valueOf(deal.getClass());
  }

  /**
   * The DTCC name match is exact and case-sensitive. INDEX and OPTION_INDEX share one name, as do
   * SINGLENAME and OPTION_SINGLE_NAME, so which constant comes back depends on the set's iteration
   * order.
   */
  public static ProductTypeEnum valueOfDtccProducType(String producType) {
    Set set = StaticLabeledEnumResolver.instance().getLabeledEnumSet(ProductTypeEnum.class);
    for (Iterator it = set.iterator(); it.hasNext();) {
      ProductTypeEnum le = (ProductTypeEnum) it.next();

      if (le.getDtccProductType() != null && le.getDtccProductType().equals(producType))
        return le;
    }
    return null;
  }

  /**
   * dealClass must be non-null, since Class.isAssignableFrom throws NullPointerException on null;
   * a class matching no constant's deal type yields null.
   */
  @SuppressWarnings("rawtypes")
  public static ProductTypeEnum valueOf(Class dealClass) {
    // tranche is checked with isAssignableFrom before the generic lookup
    if (Tranche.class.isAssignableFrom(dealClass))
      return INDEX_TRANCHE;
    Set set = StaticLabeledEnumResolver.instance().getLabeledEnumSet(ProductTypeEnum.class);
    for (Iterator it = set.iterator(); it.hasNext();) {
      ProductTypeEnum le = (ProductTypeEnum) it.next();

      if (le.dealInterface != null && le.dealInterface.isAssignableFrom(dealClass))
        return le;
    }
    return null;
  }

  @SuppressWarnings("rawtypes")
  public Class getTransactionInterface() {
    return this.dealInterface;
  }
}
