/*
 * Bundles an effective date, currency, bad-day convention, deposit curve and swap curve, and moves
 * them to and from a message. populate and toMessageAdapter use the same five keys in the same
 * order, so a written curve reads back into the same fields. The getters and setters expose each
 * field directly, with no checks.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.enumtype.Currency;

import java.util.Date;

/**
 * An interestRateCurve holds both the swapCurve and the depositCurve needed for discounting the CDS price.
 */
public class InterestRateCurve implements Messageable {
   // Field names
   private static final String EFFECTIVE_DATE = "effectiveAsOf";
   private static final String CURRENCY = "currency";
   private static final String BAD_DAY_CONVENTION = "badDayConvention";
   private static final String DEPOSIT_CURVE = "depositCurve";
   private static final String SWAP_CURVE = "swapCurve";

   //
   // Fields
   //
   private Date effectiveAsOf;
   private Currency currency;
   private BadDayConvention badDayConvention;
   /**
    * Both curves start as empty instances, so a new object has non-null curves until a setter or
    * populate replaces them.
    */
   private DepositCurve depositCurve = new DepositCurve();
   private SwapCurve swapCurve = new SwapCurve();

   /**
    * Default constructor.
    */
   public InterestRateCurve() {
   }

   //
   // Getters
   //
   public Date getEffectiveAsOf() {
      return effectiveAsOf;
   }

   public Currency getCurrency() {
      return currency;
   }

   public BadDayConvention getBadDayConvention() {
      return badDayConvention;
   }

   public DepositCurve getDepositCurve() {
      return depositCurve;
   }

   public SwapCurve getSwapCurve() {
      return swapCurve;
   }

   //
   // Setters
   //
   public void setEffectiveAsOf(Date effectiveAsOf) {
      this.effectiveAsOf = effectiveAsOf;
   }

   public void setCurrency(Currency currency) {
      this.currency = currency;
   }

   public void setBadDayConvention(BadDayConvention badDayConvention) {
      this.badDayConvention = badDayConvention;
   }

   /**
    * The given curve is stored by reference, so later changes the caller makes to it show through
    * this object.
    */
   public void setDepositCurve(DepositCurve depositCurve) {
      this.depositCurve = depositCurve;
   }

   public void setSwapCurve(SwapCurve swapCurve) {
      this.swapCurve = swapCurve;
   }

   @Override
   public void populate(MessageableReader reader) {
      // Each field is overwritten from the reader. The curves are cast to their concrete types, so
      // a message holding another Messageable type under either curve key throws
      // ClassCastException.
      effectiveAsOf = reader.getIsoDate(EFFECTIVE_DATE);
      currency = reader.getLabeledEnum(CURRENCY, Currency.class);
      badDayConvention = reader.getLabeledEnum(BAD_DAY_CONVENTION, BadDayConvention.class);
      depositCurve = (DepositCurve) reader.getMessageable(DEPOSIT_CURVE);
      swapCurve = (SwapCurve) reader.getMessageable(SWAP_CURVE);
   }

   @Override
   public void toMessageAdapter(MessageableWriter writer) {
      // The date goes out in ISO form and the enums as labeled values, matching the reader calls
      // in populate.
      writer.setIsoDate(EFFECTIVE_DATE, effectiveAsOf);
      writer.setLabeledEnum(CURRENCY, currency);
      writer.setLabeledEnum(BAD_DAY_CONVENTION, badDayConvention);
      writer.setMessageable(DEPOSIT_CURVE, depositCurve);
      writer.setMessageable(SWAP_CURVE, swapCurve);
   }
}
