/*
 * Defines day, week, month and year period codes, each carrying its length in days and in years on
 * a 365.25-day year.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class PeriodTypeEnum extends AbstractTZeroEnum {
  private static final long serialVersionUID = -3851695376777877874L;
  /**
   * Declared before the constants, so it already holds 365.25 when they divide by it: MONTH gets
   * 365.25 / 12 = 30.4375 days and DAY gets 1 / 365.25 years.
   */
  private static double DAYS_PER_YEAR = 365.25;

  public static final PeriodTypeEnum DAY = new PeriodTypeEnum("D", "Day", 1, 1 / DAYS_PER_YEAR);
  public static final PeriodTypeEnum WEEK = new PeriodTypeEnum("W", "Week", 7, 7 / DAYS_PER_YEAR);
  public static final PeriodTypeEnum MONTH = new PeriodTypeEnum("M", "Month", DAYS_PER_YEAR / 12, 1.0 / 12.0);

  public static final PeriodTypeEnum YEAR = new PeriodTypeEnum("Y", "Year", DAYS_PER_YEAR, 1.0);

  private double days;
  private double years;

  private PeriodTypeEnum(String code, String label, double days, double years) {
    super(code, label);
    this.days = days;
    this.years = years;
  }

  public static PeriodTypeEnum valueOf(String code) {
    if (code == null)
      return null;
    // Unknown codes yield an ad-hoc instance with zero duration
    try {
      // Upper-casing applies only to the lookup, so "m" finds MONTH, while the fallback instance
      // keeps the caller's original spelling.
      return StringCodedLabeledEnumImpl.getByCode(PeriodTypeEnum.class, code.toUpperCase());
    }
    catch (IllegalArgumentException e) {
      return new PeriodTypeEnum(code, code, 0.0, 0.0);
    }
  }

  public double getDays() {
    return days;
  }

  public double getYears() {
    return years;
  }
}
