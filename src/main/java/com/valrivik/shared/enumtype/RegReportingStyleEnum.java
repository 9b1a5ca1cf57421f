/*
 * Defines no, single and multiple party reporting styles and derives one from a jurisdiction or a
 * collection of jurisdictions via their getReportingStyle. It also provides code and label lookups
 * that fall back to a new instance after a logged warning.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Collection;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * describes how deal should be reported.
 * valueOf(JurisdictionEnum) uses jurisdiction.getReportingStyle() to obtain reporting style
 * Default value = NO_REPORTING.
 */
public class RegReportingStyleEnum extends AbstractTZeroEnum{
  private static final Logger log = LoggerFactory.getLogger(RegReportingStyleEnum.class);

  public static final RegReportingStyleEnum NO_REPORTING = new RegReportingStyleEnum("N", "NoReporting");

  public static final RegReportingStyleEnum SINGLE_REPORTING_PARTY = new RegReportingStyleEnum("S", "SingleReportingParty");

  public static final RegReportingStyleEnum MULTIPLE_REPORTING_PARTY = new RegReportingStyleEnum("M", "MultipleReportingParty");

  private RegReportingStyleEnum(String code) {
    super(code);
  }

  private RegReportingStyleEnum(String code, String label) {
    super(code, label);
  }

  public static RegReportingStyleEnum valueOf(JurisdictionEnum jurisdiction) {
    // A null jurisdiction maps to NO_REPORTING; otherwise the jurisdiction's own style is returned
    // unchanged.
    return jurisdiction==null ? NO_REPORTING : jurisdiction.getReportingStyle();
  }

  /**
   * Null or empty input gives NO_REPORTING. Any jurisdiction whose style is SINGLE_REPORTING_PARTY
   * wins at once; otherwise the last non-null style in iteration order is returned, so [M, N]
   * gives NO_REPORTING. If every style is null the result is null, and a null element throws
   * NullPointerException.
   */
  public static RegReportingStyleEnum valueOf(Collection<JurisdictionEnum> jurisdictionCollection ) {
    if(CollectionUtils.isEmpty(jurisdictionCollection)) {
      return NO_REPORTING;
    }
    RegReportingStyleEnum reportingStyleForSet = null;
    for(JurisdictionEnum jurisdiction : jurisdictionCollection) {
      if(SINGLE_REPORTING_PARTY.equals(jurisdiction.getReportingStyle())) {
        return SINGLE_REPORTING_PARTY;
      }
      if(jurisdiction.getReportingStyle() != null){
        reportingStyleForSet = jurisdiction.getReportingStyle();
      }
    }
    return reportingStyleForSet;
  }

  public static Set<RegReportingStyleEnum> getValues() {
    return StringCodedLabeledEnumImpl.getEnumSet(RegReportingStyleEnum.class);
  }

  /**
   * An unknown code, such as "X", logs a warning and returns a new instance with code and label
   * "X" rather than one of the three constants.
   */
  public static RegReportingStyleEnum valueOf(String status) {
    try {
      return StringCodedLabeledEnumImpl.getByCode(RegReportingStyleEnum.class, status);
    } catch (Exception e) {
      log.warn("Unknown enum code " + status + " for " + RegReportingStyleEnum.class.getName(), e);
    }
    return new RegReportingStyleEnum(status, status);
  }

  public static RegReportingStyleEnum valueOfLabel(String label) {
    try {
      return StringCodedLabeledEnumImpl.getByLabel(RegReportingStyleEnum.class, label);
    } catch (Exception e) {
      log.warn("Unknown enum code " + label + " for " + RegReportingStyleEnum.class.getName(), e);
    }
    return new RegReportingStyleEnum(label, label);
  }
}
