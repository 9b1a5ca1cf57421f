package com.valrivik.api.cdsmodel;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Specifies the relationship between how many days appear between the reference date (probably the
 * current day) and whatever relative date the horizon point specifies (e.g. "5 days," "8 weeks,"
 * etc.).
 */
public class DayCountConvention extends AbstractTZeroEnum {
   private static final Logger log = LoggerFactory.getLogger(DayCountConvention.class);

   public static final DayCountConvention DCC_ACT_360 = new DayCountConvention("ACT/360");
   public static final DayCountConvention DCC_ACT_365 = new DayCountConvention("ACT/365");
   public static final DayCountConvention DCC_30_360 = new DayCountConvention("30/360");

   /**
    * The code doubles as the label, so an instance's label is always the same string as its code,
    * e.g. "ACT/360".
    */
   private DayCountConvention(String code) {
      super(code, code);
   }

   public static DayCountConvention valueOf(String code) {
      try {
         // Any exception from the lookup, not only an unmatched code, leads to the ad hoc instance
         // below.
         return StringCodedLabeledEnumImpl.getByCode(DayCountConvention.class, code);
      } catch (Exception ex) {
         // unknown codes are kept as ad hoc instances rather than rejected
         log.warn("Unknown enum code " + code + " for " + DayCountConvention.class.getName(), ex);
         // Each call with an unknown code builds a new object, so two such results are never the
         // same instance.
         return new DayCountConvention(code);
      }
   }
}
