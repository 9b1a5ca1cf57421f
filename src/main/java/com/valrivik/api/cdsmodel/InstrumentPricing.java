/*
 * Holds pricing fields for an instrument, such as ticker, coupon, recovery and curves, and
 * exchanges them as a message through the Messageable reader and writer. Only the spread curve
 * travels in the message: populate reads it and toMessageAdapter writes it, both under one key.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentPricing implements Messageable {
   // Field names
   private static final String SPREAD_CURVE = "spreadCurve";
   //
   // Fields
   //
   private Date priceDate;
   private String ticker;
   private String shortName;
   private String redCode;
   private String tier;
   private String ccy;
   private BigDecimal runningCoupon;
   private String source;
   private List<CurvePoint> upfront;
   private BigDecimal realRecovery;
   private BigDecimal assumedRecovery;
   private List<CurvePoint> spreadCurve;
   private String compositeCurveRating;
   private String sector;
   private String region;
   private String avRating;

   @Override
   public void populate(MessageableReader reader) {
      // Replaces the spread curve with the list read under SPREAD_CURVE; every other field keeps
      // its current value.
      spreadCurve = reader.getMessageableList(SPREAD_CURVE);
   }

   @Override
   public void toMessageAdapter(MessageableWriter writer) {
      // Writes under the same key that populate reads, so a written message reads back into the
      // same spread curve.
      writer.setMessageableList(SPREAD_CURVE, spreadCurve);
   }
}
