/*
 * Defines the real-time, PET and confirmation regulatory report types and resolves them by code or
 * label, falling back to a new instance on unknown input.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegReportTypeEnum extends AbstractTZeroEnum {
  private static final long serialVersionUID = 1975217210683949832L;

  private static final Logger log = LoggerFactory.getLogger(RegReportTypeEnum.class);

  public static final RegReportTypeEnum REAL_TIME = new RegReportTypeEnum("RT", "RT");
  public static final RegReportTypeEnum PET = new RegReportTypeEnum("PET", "PET");
  public static final RegReportTypeEnum CONFIRMATION = new RegReportTypeEnum("CONF", "Confirmation");

  private RegReportTypeEnum(String code, String label) {
    super(code, label);
  }

  public static Set<RegReportTypeEnum> getValues() {
    return StringCodedLabeledEnumImpl.getEnumSet(RegReportTypeEnum.class);
  }

  /**
   * Any exception from the lookup is logged as a warning with its stack trace, and then a fresh
   * instance is returned whose code and label both equal the input. Each such call builds a new
   * object, so the result is never the same instance as any constant.
   */
  public static RegReportTypeEnum valueOf(String status) {
    try {
      return StringCodedLabeledEnumImpl.getByCode(RegReportTypeEnum.class, status);
    }
    catch (Exception e) {
      log.warn("Unknown enum code " + status + " for " + RegReportTypeEnum.class.getName(), e);
    }
    return new RegReportTypeEnum(status, status);
  }

  /**
   * Uses the same fallback, keyed on label; note that REAL_TIME's label is "RT", not a longer
   * name.
   */
  public static RegReportTypeEnum valueOfLabel(String label) {
    try {
      return StringCodedLabeledEnumImpl.getByLabel(RegReportTypeEnum.class, label);
    }
    catch (Exception e) {
      log.warn("Unknown enum code " + label + " for " + RegReportTypeEnum.class.getName(), e);
    }
    return new RegReportTypeEnum(label, label);
  }
}
