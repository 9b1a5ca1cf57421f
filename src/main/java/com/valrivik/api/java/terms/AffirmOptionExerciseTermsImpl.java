/*
 * Holds the terms affirmed for an option exercise (transaction ids, fee details, quotation style,
 * enrichment data, event determination date and exercise premium percent) and converts them to and
 * from a keyed message. toMessageAdapter and populate each handle the TransactionTermsImpl fields
 * first and then write or read every own field under a shared key constant, so the two stay
 * symmetric. Enum values go through the labeled-enum form and dates through the ISO date form of
 * the writer and reader. toString renders a labelled multi-line dump.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.springframework.util.CollectionUtils;

/**
 * Implementation for AffirmOptionExerciseTerms.
 */
public class AffirmOptionExerciseTermsImpl extends TransactionTermsImpl implements AffirmOptionExerciseTerms {

   /**
    * Message keys shared by populate and toMessageAdapter, so changing any value changes what is
    * written and what can be read back.
    */
   private static final String TRANSACTION_ID = "transactionId";
   private static final String FEE_AMOUNT = "feeAmount";
   private static final String FEE_CURRENCY = "feeCurrency";
   private static final String FEE_PAYER = "feePayer";
   private static final String FEE_PAY_DATE = "feePayDate";
   private static final String TRANSACTION_REF_ID = "transactionRefId";
   private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
   private static final String QUOTATION_STYLE = "quotationStyle";
   private static final String ENRICH_DEAL_DATA = "enrichDealData";
   private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
   private static final String EXERCISE_PREMIUM_PERCENT = " exercisePremiumPercent";

   private String transactionId;
   private String transactionRefId;
   private Collection<EnrichDealData> enrichDealData;
   private BigDecimal feeAmount;
   private Currency feeCurrency;
   private String feePayer;
   private Date feePayDate;
   private String feeCalculationModel;
   private BigDecimal exercisePremiumPercent;
    private QuotationStyleEnum quotationStyle;
    private Date eventDeterminationDate;

   public String getTransactionRefId() {
      return transactionRefId;
   }

   public void setTransactionRefId(final String txnId) {
      this.transactionRefId = txnId;
   }

   public String getTransactionId() {
      return transactionId;
   }

   public void setTransactionId(final String transactionId) {
      this.transactionId = transactionId;
   }

   public BigDecimal getFeeAmount() {
      return feeAmount;
   }

   public void setFeeAmount(final BigDecimal amount) {
      this.feeAmount = amount;
   }

   public void setFeeCurrency(final Currency currency) {
      this.feeCurrency = currency;
   }

   public Currency getFeeCurrency() {
      return feeCurrency;
   }

   public String getFeePayer() {
      return feePayer;
   }

   public void setFeePayer(final String payer) {
      this.feePayer = payer;
   }

   public Date getFeePayDate() {
      return feePayDate;
   }

   public void setFeePayDate(final Date date) {
      this.feePayDate = date;
   }

   public String getFeeCalculationModel() {
      return feeCalculationModel;
   }

   public void setFeeCalculationModel(final String feeCalculationModel) {
      this.feeCalculationModel = feeCalculationModel;
   }

    public QuotationStyleEnum getQuotationStyle() {
        return quotationStyle;
    }

    public void setQuotationStyle(QuotationStyleEnum quotationStyle) {
        this.quotationStyle = quotationStyle;
    }

    public Collection<EnrichDealData> getEnrichDealData() {
        return enrichDealData;
    }

   public void setEnrichDealData(final Collection<EnrichDealData> enrichDealData) {
      this.enrichDealData = enrichDealData;
   }
   
   public Date getEventDeterminationDate() {
      return eventDeterminationDate;
   }

   public void setEventDeterminationDate(final Date eventDeterminationDate) {
      this.eventDeterminationDate = eventDeterminationDate;
   }

   public void setExercisePremiumPercent(final BigDecimal exercisePremiumPercent) {
      this.exercisePremiumPercent = exercisePremiumPercent;
   }

   public BigDecimal getExercisePremiumPercent() {
      return exercisePremiumPercent;
   }

   @Override
   public void toMessageAdapter(final MessageableWriter writer) {

      // Superclass fields go out first, matching the order in populate.
      super.toMessageAdapter(writer);

      // Every field is passed to the writer even when it is null; the currency is handed over as
      // the enum itself rather than its toString, so a null currency causes no call on null here.
      writer.setString(TRANSACTION_ID, transactionId);
      writer.setBigDecimal(FEE_AMOUNT, feeAmount);
      writer.setLabeledEnum(FEE_CURRENCY, feeCurrency);
      writer.setString(FEE_PAYER, feePayer);
      // The fee pay date uses the ISO date form here and getIsoDate in populate; changing one side
      // requires changing the other.
      writer.setIsoDate(FEE_PAY_DATE, feePayDate);
      writer.setString(FEE_CALCULATION_MODEL, feeCalculationModel);
      writer.setString(TRANSACTION_REF_ID, transactionRefId);
      writer.setLabeledEnum(QUOTATION_STYLE, quotationStyle);
      writer.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);
      writer.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);
      writer.setBigDecimal(EXERCISE_PREMIUM_PERCENT, exercisePremiumPercent);
      

   }

   @Override
   public void populate(final MessageableReader reader) {
      // Superclass fields are read first, in the same order toMessageAdapter writes them.
      super.populate(reader);
      
      transactionId = reader.getString(TRANSACTION_ID);
      feeAmount = reader.getBigDecimal(FEE_AMOUNT);
      // getLabeledEnum takes the target enum class so that the stored label can be turned back
      // into a Currency constant; quotationStyle is read the same way.
      feeCurrency = reader.getLabeledEnum(FEE_CURRENCY, Currency.class);
      feePayer = reader.getString(FEE_PAYER);
      feePayDate = reader.getIsoDate(FEE_PAY_DATE);
      feeCalculationModel = reader.getString(FEE_CALCULATION_MODEL);
      transactionRefId = reader.getString(TRANSACTION_REF_ID);
      quotationStyle = reader.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class);
      // The enrichment list is stored as the reader returns it.
      enrichDealData = reader.getMessageableList(ENRICH_DEAL_DATA);
      eventDeterminationDate = reader.getIsoDate(EVENT_DETERMINATION_DATE);
      exercisePremiumPercent = reader.getBigDecimal(EXERCISE_PREMIUM_PERCENT);
   }
   


   @Override
   public String toString() {

      // Null fields print as the text null through StringBuffer.append.
      final StringBuffer result = new StringBuffer();
      result.append("Affirm Option Exercise Terms:\n");
      result.append("---------------\n");
      result.append("\nTransaction ID: ");
      result.append(transactionId);
      result.append("\nTransaction REF ID: ");
      result.append(transactionRefId);
      result.append("\nFee Amount: ");
      result.append(feeAmount);
      result.append("\nFee Currency: ");
      result.append(feeCurrency);
      result.append("\nFee Payer: ");
      result.append(feePayer);
      result.append("\nFee Pay Date: ");
      result.append(feePayDate);
      result.append("\nFee Calculation Model: ");
      result.append(feeCalculationModel);
      result.append("\nQuotationStyleEnum: ");
      result.append(quotationStyle);
      result.append("\n");
      result.append("\nEvent Determination Date: ");
      result.append(eventDeterminationDate);
      result.append("\n");

      // CollectionUtils.isEmpty treats null and an empty collection alike, so the header appears
      // only when at least one entry exists; entries follow one another with no separator.
      if (!CollectionUtils.isEmpty(enrichDealData)) {
         result.append("enrichDealData:\n");
         for (final EnrichDealData leg : enrichDealData) {
            result.append(leg.toString());
         }
      }

      // The premium percent is always printed last, as null when it is unset.
      result.append("\n");
      result.append("Exercise Premium Percent: ");
      result.append(exercisePremiumPercent);

      return result.toString();
   }
}
