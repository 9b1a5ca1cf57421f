/*
 * Maps a fixed set of product strings to constants whose code and toString are the same string;
 * valueOf accepts only those exact strings.
 */
package com.valrivik.shared.enumtype;

public class ProductEnum extends AbstractTZeroEnum {

  /**
   * These static strings are initialized in textual order before the constants at the end of the
   * class, which is what gives each constant a non-null value.
   */
  private static String idx = "IDX";
  private static String tranche = "TRANCHE";
  private static String idxTranche = "IDX-TRANCHE";
  private static String allIndexable = "allIndexable";
  private static String allTrancheable = "allTracncheable";

  private String value;

  private ProductEnum(String value) {
    super(value);
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }

  /**
   * Matching is exact and case-sensitive, so null or any other string, such as "idx", throws
   * IllegalArgumentException.
   */
  public static ProductEnum valueOf(String str) {
    if (idx.equals(str)) {
      return IDX;
    }
    else if (tranche.equals(str)) {
      return TRANCHE;
    }
    else if (idxTranche.equals(str)) {
      return IDX_TRANCHE;
    }
    else if (allIndexable.equals(str)) {
      return ALL_INDICES;
    }
    else if (allTrancheable.equals(str)) {
      return ALL_TRANCHES;
    }
    else {
      throw new IllegalArgumentException("No value found for: " + str);
    }
  }

  public static final ProductEnum IDX = new ProductEnum(idx);
  public static final ProductEnum TRANCHE = new ProductEnum(tranche);
  public static final ProductEnum IDX_TRANCHE = new ProductEnum(idxTranche);
  public static final ProductEnum ALL_INDICES = new ProductEnum(allIndexable);
  public static final ProductEnum ALL_TRANCHES = new ProductEnum(allTrancheable);
}
