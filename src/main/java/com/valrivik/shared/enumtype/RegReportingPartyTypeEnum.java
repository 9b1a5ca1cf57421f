/*
 * Defines regulatory reporting party kinds, each with a numeric priority and an optional FpML
 * code. It offers lookups by code, label or FpML code and a priority comparison that accepts
 * nulls. Unknown codes and labels fall back to a new instance with priority 0 after a logged
 * warning.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegReportingPartyTypeEnum extends AbstractTZeroEnum {
  private static final long serialVersionUID = 1975217210683949832L;

  private static final Logger log = LoggerFactory.getLogger(RegReportingPartyTypeEnum.class);

  public static final RegReportingPartyTypeEnum DCO = new RegReportingPartyTypeEnum("DCO", 4, "DCO",null);
  public static final RegReportingPartyTypeEnum SD = new RegReportingPartyTypeEnum("SD", 3, "SD","SD");
  public static final RegReportingPartyTypeEnum MSP = new RegReportingPartyTypeEnum("MSP", 2, "MSP","MSP");
  public static final RegReportingPartyTypeEnum NON_SD_MSP = new RegReportingPartyTypeEnum("NON", 1, "NON_SD_MSP","non-SD/MSP");

  /**
   * DCO ranks 4, SD 3, MSP 2 and NON_SD_MSP 1; fallback instances get 0.
   */
  private int priority;

  private String fpmlCode;

  private RegReportingPartyTypeEnum(String code, int priority, String label, String fpmlCode) {
    super(code, label);
    this.priority = priority;
    this.fpmlCode = fpmlCode;
  }

  public String getFpmlCode() {
    return fpmlCode;
  }

  public static Set<RegReportingPartyTypeEnum> getValues() {
    return StringCodedLabeledEnumImpl.getEnumSet(RegReportingPartyTypeEnum.class);
  }

  public static RegReportingPartyTypeEnum valueOf(String status) {
    try {
      return StringCodedLabeledEnumImpl.getByCode(RegReportingPartyTypeEnum.class, status);
    } catch (Exception e) {
      log.warn("Unknown enum code " + status + " for " + RegReportingPartyTypeEnum.class.getName(), e);
    }
    return new RegReportingPartyTypeEnum(status, 0, status, status);
  }

  public static RegReportingPartyTypeEnum valueOfLabel(String label) {
    try {
      return StringCodedLabeledEnumImpl.getByLabel(RegReportingPartyTypeEnum.class, label);
    } catch (Exception e) {
      log.warn("Unknown enum code " + label + " for " + RegReportingPartyTypeEnum.class.getName(), e);
    }
    return new RegReportingPartyTypeEnum(label, 0, label, label);
  }

  /**
   * The match is case-insensitive, so "sd" finds SD. DCO carries a null FpML code and
   * equalsIgnoreCase(null) is false, so no string resolves to it. The no-match exception is itself
   * caught and wrapped again, so callers see a RuntimeException whose cause carries the same
   * message.
   */
  public static RegReportingPartyTypeEnum valueOfFpmlCode(String label) {
    if (label == null) {
      return null;
    }
    try {
      Set<RegReportingPartyTypeEnum> values = getValues();
      for (RegReportingPartyTypeEnum v : values) {
        if (label.equalsIgnoreCase(v.getFpmlCode())) {
          return v;
        }
      }
      throw new RuntimeException("Invalid FpML code: " + label);
    }
    catch (Exception e) {
      throw new RuntimeException("Invalid FpML code: " + label, e);
    }
  }

  public int getPriority() {
    return priority;
  }

  /**
   * Orders null below everything and otherwise by priority difference: compare(SD, MSP) = 3 - 2 =
   * 1 and compare(null, DCO) = -1. A fallback instance (priority 0) sorts below NON_SD_MSP
   * (priority 1).
   */
  public static int compare(RegReportingPartyTypeEnum a, RegReportingPartyTypeEnum b) {
    if (a == null) {
      if (b == null) {
        return 0;
      } else {
        return -1;
      }
    } else {
      if (b == null) {
        return 1;
      } else {
        return a.getPriority() - b.getPriority();
      }
    }
  }
}
