/*
 * Extends the shared Curve with fixed-leg and floating-leg payment frequencies, kept as plain
 * strings. Its message methods first let the superclass handle the inherited curve data, then add
 * the two frequencies under public keys.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

/**
 * A user adjustable, self defining curve for interest rate curve definitions.
 * 
 */
public class SwapCurve extends Curve {
   // Field names
   public static final String FIXED_PAYMENT_FREQUENCY = "fixedPaymentFrequency";
   public static final String FLOATING_PAYMENT_FREQUENCY = "floatingPaymentFrequency";

   //
   // Fields
   //
   private String fixedPaymentFrequency;
   private String floatingPaymentFrequency;

   public SwapCurve() {
      // empty
   }

   //
   // Getters
   //
   public String getFixedPaymentFrequency() {
      return fixedPaymentFrequency;
   }

   public String getFloatingPaymentFrequency() {
      return floatingPaymentFrequency;
   }

   //
   // Setters
   //
   public void setFixedPaymentFrequency(String fixedPaymentFrequency) {
      this.fixedPaymentFrequency = fixedPaymentFrequency;
   }

   public void setFloatingPaymentFrequency(String floatingPaymentFrequency) {
      this.floatingPaymentFrequency = floatingPaymentFrequency;
   }

   //
   // Messageable methods
   //
   @Override
   public void populate(MessageableReader reader) {
      // Runs the Curve read first, then adds the two frequency strings; without the super call the
      // inherited curve data would stay unread.
      super.populate(reader);
      fixedPaymentFrequency = reader.getString(FIXED_PAYMENT_FREQUENCY);
      floatingPaymentFrequency = reader.getString(FLOATING_PAYMENT_FREQUENCY);
   }

   @Override
   public void toMessageAdapter(MessageableWriter writer) {
      // Mirrors populate: the superclass fields are written first, then both frequencies under the
      // same keys that populate reads.
      super.toMessageAdapter(writer);
      writer.setString(FIXED_PAYMENT_FREQUENCY, fixedPaymentFrequency);
      writer.setString(FLOATING_PAYMENT_FREQUENCY, floatingPaymentFrequency);
   }
}
