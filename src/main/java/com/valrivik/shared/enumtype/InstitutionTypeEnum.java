/*
 * Holds institution-type constants, each pairing a short code with a display label, and resolves
 * strings back to them through the StringCodedLabeledEnumImpl lookups. getValues returns the
 * registered set, valueOf finds a constant by code and valueOfLabel finds one by label. Neither
 * lookup passes a failure to its caller: an unmatched value comes back as a new instance whose
 * code and label are both the input.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class InstitutionTypeEnum extends AbstractTZeroEnum {
  private static final long serialVersionUID = -5064329566780458822L;

  private static final Logger log = LoggerFactory.getLogger(InstitutionTypeEnum.class);

  public static final InstitutionTypeEnum DEALER =  new InstitutionTypeEnum("D",  "Dealer");
  public static final InstitutionTypeEnum END_USER = new InstitutionTypeEnum("EU", "End User");
  public static final InstitutionTypeEnum IDB =      new InstitutionTypeEnum("IB", "Inter Dealer Brokerage");
  public static final InstitutionTypeEnum IA =       new InstitutionTypeEnum("IA", "Investment Advisor");
  public static final InstitutionTypeEnum PB =       new InstitutionTypeEnum("PB", "Prime Broker");
  public static final InstitutionTypeEnum BACK_OFFICE = new InstitutionTypeEnum("BO", "Cetip Back Office");
  public static final InstitutionTypeEnum PB_STEP_OUT = new InstitutionTypeEnum("PS", "Prime Broker Step Out");
  public static final InstitutionTypeEnum VENDOR = new InstitutionTypeEnum ("V", "Vendor");
  public static final InstitutionTypeEnum CLEARING_HOUSE = new InstitutionTypeEnum ("CL", "Clearing House");
  public static final InstitutionTypeEnum REGULATOR = new InstitutionTypeEnum ("R", "Regulator");


  public InstitutionTypeEnum(String code, String label) {
    super(code, label);
  }

  public static Set<InstitutionTypeEnum> getValues() {
    return StringCodedLabeledEnumImpl.getEnumSet(InstitutionTypeEnum.class);
  }

  /**
   * A null, empty or whitespace-only code returns null before any lookup; otherwise any Throwable
   * from getByCode, not only an Exception, is swallowed without logging, so valueOf("XX") returns
   * a new instance with code and label "XX".
   */
  public static InstitutionTypeEnum valueOf(String code){
    if(!StringUtils.hasText(code)){
      return null;
    }
    try{
      return StringCodedLabeledEnumImpl.getByCode(InstitutionTypeEnum.class, code);
    }
    catch (Throwable e) {
      // Unknown codes are returned as a new instance using the code as label
      return new InstitutionTypeEnum(code, code);
    }
  }

  /**
   * Unlike valueOf there is no blank check, and a failed lookup is logged as a warning before the
   * fallback, so valueOfLabel("Dealer") gives DEALER while an unmatched label becomes both code
   * and label of a new instance.
   */
  public static InstitutionTypeEnum valueOfLabel(final String label) {
    InstitutionTypeEnum item;
    try {
      item = StringCodedLabeledEnumImpl.getByLabel(InstitutionTypeEnum.class, label);
    }
    catch (Exception e){
      log.warn("Unknown enum code " + label + " for " + InstitutionTypeEnum.class.getName(), e);
      item = new InstitutionTypeEnum(label, label);
    }
    return item;
  }
}
