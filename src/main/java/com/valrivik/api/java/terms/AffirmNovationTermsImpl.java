/*
 * Holds the terms of a novation affirmation (fees, deal references, parties, nested CDS terms, a
 * leg check, enrichment data and three sets of regulatory reporting terms) and moves them to and
 * from a keyed message. populate reads the TransactionTermsImpl part first and then each of this
 * class's own fields from a MessageableReader. toMessageAdapter writes the superclass fields first
 * and then its own fields to a MessageableWriter, using the same key constants in both directions
 * so that a written message can be read back. toString builds a multi-line text dump and includes
 * nested objects and the enrichment list only when they are present.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.regreporting.RegReportingTermsImpl;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.NovationCDSTerms;
import com.valrivik.api.terms.NovationLegCheck;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Implementation for AffirmNovationTerms.
 * 
 */

public class AffirmNovationTermsImpl extends TransactionTermsImpl implements AffirmNovationTerms {

   /**
    * Message keys, each used by both populate and toMessageAdapter, so changing a value changes
    * what is written and what can be read back.
    */
   private static final String FEE_AMOUNT = "feeAmount";
   private static final String FEE_PAYER = "feePayer";
   private static final String FEE_PAY_DATE = "feePayDate";
   private static final String FEE_CURRENCY = "feeCurrency";
   private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
   private static final String TRANSACTION_REF_ID = "transactionRefId";
   /**
    * The deal-reference keys differ from the field names: newDealRef travels under DEAL_REF and
    * adoptionDealRefId travels under ADOPTION_REF.
    */
   private static final String NEWDEALID = "DEAL_REF";
    private static final String OLDDEALID = "ADOPTION_REF";
   private static final String REMAININGPARTYTWO = "REMAININGPARTYTWO";
   private static final String TRANSFEREELEGALENTITY = "TRANSFEREELEGALENTITY";
   private static final String NEWDEALTERMS = "NEWDEALTERMS";
    
   private static final String TRANSFEREE_STIPULATION = "transfereeStipulation";

   private static final String ENRICH_DEAL_DATA = "enrichDealData";

   private static final String NOVATIONLEGCHECK = "novationLegCheck";
   private static final String TRANSACTION_ID = "transactionId";
   private static final String RP_EE_REG_REPORTING_TERMS = "rpEeRegReportingTerms";
   private static final String OR_EE_REG_REPORTING_TERMS = "orEeRegReportingTerms";
   private static final String ADOPTION_REG_REPORTING_TERMS = "adoptionRegReportingTerms";
   private static final String CLEARINGHOUSE = "clearingHouse";
   private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
   private static final String NOVATION_PREMIUM_PERCENT = "novationPremiumPercent";

   private Collection<EnrichDealData> enrichDealData;
   private BigDecimal feeAmount;
   private String feePayer;
   private Date feePayDate;
   private Currency feeCurrency;
   private String feeCalculationModel;
   private Date eventDeterminationDate;
   /**
    * transactionRefId and transactionId are separate fields, each carried under its own key.
    */
   private String transactionRefId;
   private String newDealRef;
   private String adoptionDealRefId;
   private String remainingPartyTwo;
   private String transferee;
   /**
    * Held as the concrete Impl type because setNovationCDSTerms casts its argument, so passing a
    * non-null NovationCDSTerms of another implementation fails with a ClassCastException.
    */
   private NovationCDSTermsImpl novationCDSTerms;
   private String transfereeStipulation;
   /**
    * The same cast applies in setNovationLegCheck: only NovationLegCheckImpl instances or null can
    * be stored.
    */
   private NovationLegCheckImpl novationLegCheck;
   private String clearingHouse;
   private String transactionId;
   /**
    * Three independent reporting-term sets, each under its own key; any of them may be null, and
    * toString prints only the ones that are set.
    */
   private RegReportingTerms rpEeRegReportingTerms;
   private RegReportingTerms orEeRegReportingTerms;

   private RegReportingTerms adoptionRegReportingTerms;

   private BigDecimal novationPremiumPercent;

   public String getTransactionId() {
      return transactionId;
   }

   public void setTransactionId(final String transactionId) {
      this.transactionId = transactionId;
   }

   @Override
   public NovationLegCheck getNovationLegCheck() {
      return this.novationLegCheck;
   }

   @Override
   public void setNovationLegCheck(final NovationLegCheck novationLegCheck) {
      this.novationLegCheck = (NovationLegCheckImpl) novationLegCheck;
   }

   @Override
   public Collection<EnrichDealData> getEnrichDealData() {
      return this.enrichDealData;
   }

   @Override
   public void setEnrichDealData(final Collection<EnrichDealData> enrichDealData) {
      this.enrichDealData = enrichDealData;
   }

   @Override
   public String getTransferee() {
      return transferee;
   }

   @Override
   public void setTransferee(final String transferee) {
      this.transferee = transferee;
   }

   @Override
   public String getRemainingPartyTwo() {
      return this.remainingPartyTwo;
   }

   @Override
   public void setRemainingPartyTwo(final String remainingPartyTwo) {
      this.remainingPartyTwo = remainingPartyTwo;
   }


   @Override
   public void setFeeAmount(final BigDecimal amount) {

      this.feeAmount = amount;
   }

   @Override
   public BigDecimal getFeeAmount() {

      return this.feeAmount;
   }

   @Override
   public void setFeeCurrency(final Currency feeCurrency) {

      this.feeCurrency = feeCurrency;
   }

   @Override
   public Currency getFeeCurrency() {

      return this.feeCurrency;
   }

   @Override
   public void setFeePayDate(final Date date) {

      this.feePayDate = date;
   }

   @Override
   public Date getFeePayDate() {

      return this.feePayDate;
   }

   @Override
   public void setFeePayer(final String payer) {

      this.feePayer = payer;
   }

   @Override
   public String getFeePayer() {

      return this.feePayer;
   }

   @Override
   public void setTransactionRefId(final String txnId) {

      this.transactionRefId = txnId;
   }

   @Override
   public String getTransactionRefId() {

      return this.transactionRefId;
   }

   @Override
   public String getNewDealRefId() {

      return this.newDealRef;
   }

   @Override
   public void setNewDealRefId(final String dealId) {

      this.newDealRef = dealId;
   }

   @Override
   public String getAdoptionDealRefId() {
        return adoptionDealRefId;
    }

    @Override
    public void setAdoptionDealRefId(String adoptionDealRefId) {
        this.adoptionDealRefId = adoptionDealRefId;
    }

    /**
    * @param transfereeStipulation the transfereeStipulation to set
    */
   @Override
   public void setTransfereeStipulation(final String transfereeStipulation) {

      this.transfereeStipulation = transfereeStipulation;
   }

   /**
    * @return the transfereeStipulation
    */
   @Override
   public String getTransfereeStipulation() {

      return this.transfereeStipulation;
   }

   @Override
   public NovationCDSTerms getNovationCDSTerms() {

      return novationCDSTerms;
   }

   @Override
   public void setNovationCDSTerms(final NovationCDSTerms novationCDSTerms) {

      this.novationCDSTerms = (NovationCDSTermsImpl) novationCDSTerms;

   }

   @Override
   public String getFeeCalculationModel() {

      return this.feeCalculationModel;
   }

   @Override
   public void setFeeCalculationModel(final String feeCalculationModel) {

      this.feeCalculationModel = feeCalculationModel;
   }

   @Override
   public RegReportingTerms getRpEeRegReportingTerms() {
      return rpEeRegReportingTerms;
   }

   @Override
   public void setRpEeRegReportingTerms(final RegReportingTerms regReportingTerms) {
      rpEeRegReportingTerms = regReportingTerms;
   }

   @Override
   public RegReportingTerms getOrEeRegReportingTerms() {
      return orEeRegReportingTerms;
   }

   @Override
   public void setOrEeRegReportingTerms(final RegReportingTerms regReportingTerms) {
      orEeRegReportingTerms = regReportingTerms;
   }

   @Override
   public RegReportingTerms getAdoptionRegReportingTerms() {
      return adoptionRegReportingTerms;
   }

   @Override
   public void setAdoptionRegReportingTerms(final RegReportingTerms regReportingTerms) {
      this.adoptionRegReportingTerms = regReportingTerms;
   }

   @Override
   public String getClearingHouse() {
      return clearingHouse;
   }

   @Override
   public void setClearingHouse(final String clearingHouse) {
      this.clearingHouse = clearingHouse;
   }

   @Override
   public Date getEventDeterminationDate() {
      return eventDeterminationDate;
   }

   @Override
   public void setEventDeterminationDate(final Date eventDeterminationDate) {
      this.eventDeterminationDate = eventDeterminationDate;
   }

   @Override
   public BigDecimal getNovationPremiumPercent() {
      return novationPremiumPercent;
   }

   @Override
   public void setNovationPremiumPercent(final BigDecimal novationPremiumPercent) {
      this.novationPremiumPercent = novationPremiumPercent;
   }

   @Override
   public void populate(final MessageableReader reader) {

      // Superclass fields are read first, in the same order toMessageAdapter writes them.
      super.populate(reader);
      setFeeAmount(reader.getBigDecimal(FEE_AMOUNT));
      setFeePayer(reader.getString(FEE_PAYER));

      // The fee pay date travels as a string converted by HelperDateConverter, while
      // eventDeterminationDate uses the reader's ISO date form; each date must use the same
      // conversion on both the read and write sides.
      setFeePayDate(HelperDateConverter.convert(reader.getString(FEE_PAY_DATE)));

      // The currency is read back by constant name with Currency.valueOf, which matches the
      // toString form written by toMessageAdapter; the round trip depends on those two agreeing.
      setFeeCurrency(Currency.valueOf(reader.getString(FEE_CURRENCY)));
      setFeeCalculationModel(reader.getString(FEE_CALCULATION_MODEL));
      setTransactionRefId(reader.getString(TRANSACTION_REF_ID));

        setNewDealRefId(reader.getString(NEWDEALID));
        setAdoptionDealRefId(reader.getString(OLDDEALID));
        setRemainingPartyTwo(reader.getString(REMAININGPARTYTWO));
      setTransferee(reader.getString(TRANSFEREELEGALENTITY));
      // The nested terms are cast here to the interface and again to NovationCDSTermsImpl in the
      // setter, so the message must carry that concrete type, or nothing, under NEWDEALTERMS.
      setNovationCDSTerms((NovationCDSTerms) reader.getMessageable(NEWDEALTERMS));

      setTransfereeStipulation(reader.getString(TRANSFEREE_STIPULATION));
      // The list is stored as the reader returns it, and toString later casts each element to
      // EnrichDealData.
      setEnrichDealData(reader.getMessageableList(ENRICH_DEAL_DATA));

      setNovationLegCheck((NovationLegCheck) reader.getMessageable(NOVATIONLEGCHECK));
      setTransactionId(reader.getString(TRANSACTION_ID));

      setClearingHouse(reader.getString(CLEARINGHOUSE));

      // These fields are assigned directly rather than through their setters; the setters only
      // assign, so the effect is the same.
      this.orEeRegReportingTerms = (RegReportingTerms) reader.getMessageable(OR_EE_REG_REPORTING_TERMS);
      this.rpEeRegReportingTerms = (RegReportingTerms) reader.getMessageable(RP_EE_REG_REPORTING_TERMS);
      this.adoptionRegReportingTerms = (RegReportingTerms) reader.getMessageable(ADOPTION_REG_REPORTING_TERMS);
      this.eventDeterminationDate = reader.getIsoDate(EVENT_DETERMINATION_DATE);
      setNovationPremiumPercent(reader.getBigDecimal(NOVATION_PREMIUM_PERCENT));

   }

   @Override
   public void toMessageAdapter(final MessageableWriter writer) {

      // Superclass fields are written before this class's own keys, mirroring populate.
      super.toMessageAdapter(writer);

      writer.setBigDecimal(FEE_AMOUNT, getFeeAmount());
      writer.setString(FEE_PAYER, getFeePayer());
      writer.setString(FEE_PAY_DATE, HelperDateConverter.convert(getFeePayDate()));
        writer.setString(NEWDEALID, newDealRef);
        writer.setString(OLDDEALID, adoptionDealRefId);

      // The currency is the only field skipped when null, because toString would otherwise be
      // called on null; every other field is passed to the writer even when it is null.
      if (this.feeCurrency != null) {
         writer.setString(FEE_CURRENCY, getFeeCurrency().toString());
      }

      writer.setString(FEE_CALCULATION_MODEL, getFeeCalculationModel());
      writer.setString(TRANSACTION_REF_ID, getTransactionRefId());

        writer.setString(REMAININGPARTYTWO, getRemainingPartyTwo());
      writer.setString(TRANSFEREELEGALENTITY, getTransferee());
      writer.setString(TRANSFEREE_STIPULATION, getTransfereeStipulation());

      writer.setMessageable(NEWDEALTERMS, this.novationCDSTerms);

      writer.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);

      writer.setMessageable(NOVATIONLEGCHECK, this.novationLegCheck);
      writer.setString(TRANSACTION_ID, this.transactionId);

      writer.setString(CLEARINGHOUSE, this.clearingHouse);
      // These casts mean a reporting-terms field set to another RegReportingTerms implementation
      // fails only when the object is written, not when it is set.
      writer.setMessageable(OR_EE_REG_REPORTING_TERMS, (RegReportingTermsImpl) this.orEeRegReportingTerms);
      writer.setMessageable(RP_EE_REG_REPORTING_TERMS, (RegReportingTermsImpl) this.rpEeRegReportingTerms);
      writer.setMessageable(ADOPTION_REG_REPORTING_TERMS, (RegReportingTermsImpl) this.adoptionRegReportingTerms);
      writer.setIsoDate(EVENT_DETERMINATION_DATE, this.eventDeterminationDate);
      writer.setBigDecimal(NOVATION_PREMIUM_PERCENT, getNovationPremiumPercent());

   }

   @Override
   public String toString() {

      // Null fields appear as the text null, because StringBuffer.append prints null references
      // that way.
      final StringBuffer result = new StringBuffer();

      result.append("AffirmNovationTerms:\n");
      result.append("---------------\n");
      result.append("\nFee Amount: ");
      result.append(getFeeAmount());
      result.append("\nFee Payer: ");
      result.append(getFeePayer());
      result.append("\nFee Pay Date: ");
      result.append(getFeePayDate());
      result.append("\nFee Currency: ");
      result.append(getFeeCurrency());
      result.append("\nFee Calculation Model: ");
      result.append(getFeeCalculationModel());
      result.append("\nEvent Determination Date: ");
      result.append(getEventDeterminationDate());
      result.append("\nTransaction Ref Id: ");
      result.append(getTransactionRefId());
      result.append("\n");
        result.append("\nNew Deal Id: ");
      result.append(getNewDealRefId());
        result.append("\nRemaining Party Two: ");
      result.append(getRemainingPartyTwo());
      result.append("\nTransferee: ");
      result.append(getTransferee());
      result.append("\n");
      result.append("Transferee Stipulation: ");
      result.append("\n");
      result.append(getTransfereeStipulation());

      // Enrichment entries are printed only for a non-null, non-empty collection, each through its
      // own toString with no separator between entries.
      if (enrichDealData != null && !enrichDealData.isEmpty()) {
         result.append("enrichDealData:\n");
         // The raw Iterator needs the explicit cast, so an element of another type would fail here
         // with a ClassCastException.
         Iterator ot = enrichDealData.iterator();
         while (ot.hasNext()) {
            EnrichDealData leg = (EnrichDealData) ot.next();
            result.append(leg.toString());
         }
      }

      // The nested CDS terms and the leg check are appended only when set, each followed by a
      // newline.
      if (getNovationCDSTerms() != null) {
         result.append(getNovationCDSTerms());
         result.append("\n");
      }

      if (getNovationLegCheck() != null) {
         result.append(getNovationLegCheck());
         result.append("\n");
      }
      result.append("\nTransaction Id: ");
      result.append(getTransactionId());
      result.append("\n");
      result.append("\nClearing House: ");
      result.append(getClearingHouse());
      result.append("\nNovation Premium Percent: ");
      result.append(getNovationPremiumPercent());
      result.append("\n");
      // Each reporting-term set gets its own heading and underline and is skipped when null; the
      // adoption set is labelled PB Adoption.
      if (orEeRegReportingTerms != null) {
         result.append("\nOR-EE RegReportingTerms: ");
         result.append("\n---------------\n");
         result.append(orEeRegReportingTerms);
         result.append("\n");
      }
      if (rpEeRegReportingTerms != null) {
         result.append("\nRP-EE RegReportingTerms: ");
         result.append("\n---------------\n");
         result.append(rpEeRegReportingTerms);
         result.append("\n");
      }
      if (adoptionRegReportingTerms != null) {
         result.append("\nPB Adoption RegReportingTerms: ");
         result.append("\n---------------\n");
         result.append(adoptionRegReportingTerms);
         result.append("\n");
      }
      return result.toString();

   }
}
