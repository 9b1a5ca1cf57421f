/*
 * Holds the terms of a trade termination as a mutable bean and moves them to and from a keyed
 * message. toMessageAdapter lets the parent class write its part first, then writes each field
 * under its key constant. populate reads the parent's part, then reads each key back through the
 * setters, so the two methods must stay in step key by key for a value to survive a round trip.
 * The amend-upload sub-terms share this object's deal identifiers: both setAmendUploadTerms and
 * toMessageAdapter copy them down when the sub-terms carry none. toString gives a labelled,
 * multi-line text of most fields.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * The shared transaction fields come from TransactionTermsImpl, whose toMessageAdapter and
 * populate run first, so they travel in the same message as the termination fields.
 */
public class TerminationTermsImpl extends TransactionTermsImpl implements TerminationTerms {
    /**
     * Message keys, one per field: each string is the name a value is written under and later
     * looked up by, so changing one alters the message format for both directions. The strings do
     * not follow one style ("theDealId", upper-case "BLOCKREFERENCEID", and "PRICE" for the
     * termination price), so go by the string, not the constant's name.
     */
    private static final String DEAL_ID = "theDealId";
    private static final String TERMINATION_AMOUNT = "terminationAmount";
    private static final String FEE_AMOUNT = "feeAmount";
    private static final String FEE_CURRENCY = "feeCurrency";
    private static final String FEE_PAYER = "feePayer";
    private static final String FEE_PAY_DATE = "feePayDate";
    private static final String TERMINATION_DATE = "terminationDate";
    private static final String TRANSACTION_REF_ID = "transactionRefId";
    private static final String TERMINATION_SPREAD = "terminationSpread";
    private static final String BLOCKREFERENCEID = "BLOCKREFERENCEID";
    private static final String MYEXISTINGDEALID = "MYEXISTINGDEALID";
    private static final String MYEXISTINGLEGALENTITY = "MYEXISTINGLEGALENTITY";
    private static final String EXPLICITTERMINATIONTYPE = "EXPLICITTERMINATIONTYPE";
    private static final String TERMINATION_PRICE = "PRICE";
    /**
     * The same key string that TranchePrimeBrokerTermsImpl uses for its prime broker.
     */
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";
    private static final String RELATED_NOVATION_RP = "relatedNovationRP";
    private static final String LEG_COUNT = "legCount";
    private static final String UPLOAD_TERMS = "uploadTerms";
    private static final String UPLOAD_DEAL_TERMS = "uploadDealTerms";
    private static final String AMEND_UPLOAD_TERMS = "amendUploadTerms";
    private static final String UPFRONT_POINTS = "upfrontPoints";
    private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
    private static final String QUOTATION_STYLE = "quotationStyle";
    private static final String ENRICH_DEAL_DATA = "enrichDealData";
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
    private static final String TERMINATION_PREMIUM_PERCENT = "terminationPremiumPercent";


    /**
     * Every field starts out null. toMessageAdapter checks only feeCurrency for null before
     * writing; the other fields go to the writer, or through the date converter, whatever their
     * value.
     */
    private String dealId;
    private BigDecimal terminationAmount;
    private BigDecimal feeAmount;
    private Currency feeCurrency;
    private String feePayer;
    private Date feePayDate;
    private String feeCalculationModel;
    private Date terminationDate;
    private String transactionRefId;
    private BigDecimal terminationSpread;
    private String blockRefId;
    private String myExistingDealId;
    private String myExistingLegalEntity;
    /**
     * Written and read with the writer's and reader's labeled-enum calls, unlike feeCurrency,
     * which travels as its string form.
     */
    private TerminationFullOrPartialEnum explicitTerminationType;
    private BigDecimal terminationPrice;
    private String primeBroker;
    private String relatedNovationRP;
    /**
     * Boxed, so a count that was never set or read stays null instead of becoming zero.
     */
    private Integer legCount;
    /**
     * uploadTerms and uploadDealTerms are only ever assigned together, by setUploadTerms.
     */
    private UploadTerms uploadTerms;
    private CDSTerms uploadDealTerms;
    private AmendUploadTerms amendUploadTerms;
    private BigDecimal upfrontPoints;
    private QuotationStyleEnum quotationStyle;
    private Date eventDeterminationDate;
    /**
     * The setter keeps the caller's collection itself, so later changes to it show up here and in
     * the written message.
     */
    private Collection<EnrichDealData> enrichDealData;
    private BigDecimal terminationPremiumPercent;

    public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    public String getPrimeBroker() {
        return primeBroker;
    }

    public void setRelatedNovationRP(String rp) {
        this.relatedNovationRP = rp;
    }

    public String getRelatedNovationRP() {
        return relatedNovationRP;
    }

    public void setLegCount(Integer count) {
        this.legCount = count;
    }

    public Integer getLegCount() {
        return legCount;
    }

    public String getMyExistingDealId() {
        return myExistingDealId;
    }

    public void setMyExistingDealId(String myExistingDealId) {
        this.myExistingDealId = myExistingDealId;
    }

    public String getMyExistingLegalEntity() {
        return myExistingLegalEntity;
    }

    public void setMyExistingLegalEntity(String myExistingLegalEntity) {
        this.myExistingLegalEntity = myExistingLegalEntity;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public void setTransactionRefId(String txnId) {
        this.transactionRefId = txnId;
    }

    public BigDecimal getTerminationAmount() {
        return terminationAmount;
    }

    public void setTerminationAmount(BigDecimal amount) {
        this.terminationAmount = amount;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal amount) {
        this.feeAmount = amount;
    }

    public void setFeeCurrency(Currency currency) {
        this.feeCurrency = currency;
    }

    public Currency getFeeCurrency() {
        return feeCurrency;
    }

    public String getFeePayer() {
        return feePayer;
    }

    public void setFeePayer(String payer) {
        this.feePayer = payer;
    }

    public Date getFeePayDate() {
        return feePayDate;
    }

    public void setFeePayDate(Date date) {
        this.feePayDate = date;
    }

    public Date getTerminationDate() {
        return terminationDate;
    }

    public void setTerminationDate(Date terminationDate) {
        this.terminationDate = terminationDate;
    }

    public BigDecimal getTerminationSpread() {
        return terminationSpread;
    }

    public void setTerminationSpread(BigDecimal terminationSpread) {
        this.terminationSpread = terminationSpread;
    }

    public String getBlockRefId() {
        return blockRefId;
    }

    public void setBlockRefId(String blockRefId) {
        this.blockRefId = blockRefId;
    }

    public TerminationFullOrPartialEnum getExplicitTerminationType() {
        return explicitTerminationType;
    }

    public void setExplicitTerminationType(TerminationFullOrPartialEnum explicitTerminationType) {
        this.explicitTerminationType = explicitTerminationType;
    }

    public BigDecimal getTerminationPrice() {
        return terminationPrice;
    }

    public void setTerminationPrice(BigDecimal price) {
        this.terminationPrice = price;
    }

    /**
     * Both upload parts are replaced in one call. Passing null for either one clears it, even if
     * only the other was meant to change.
     */
    public void setUploadTerms(UploadTerms terms, CDSTerms dealTerms) {
        this.uploadTerms = terms;
        this.uploadDealTerms = dealTerms;
    }

    public UploadTerms getUploadTerms() {
        return uploadTerms;
    }

    public CDSTerms getUploadDealTerms() {
        return uploadDealTerms;
    }

    /**
     * Stores the amend sub-terms and changes the object passed in. Only when it carries neither a
     * deal id nor a my-deal id, it receives this object's dealId, myExistingDealId and
     * myExistingLegalEntity as they stand at call time, so set those three first. For example,
     * sub-terms with dealId null and myDealId "X" are left untouched, and their legal entity is
     * not filled either.
     */
    public void setAmendUploadTerms(AmendUploadTerms terms) {
        this.amendUploadTerms = terms;
        // If myDealId and dealId are not provided at the sub-struct the parent struct will try to provide them from the parent values
        if (amendUploadTerms != null) {
            // Both ids must be null for the copy to happen. The copied values can themselves be
            // null if the matching fields here are unset.
            if (amendUploadTerms.getDealId() == null && amendUploadTerms.getMyDealId() == null) {
                amendUploadTerms.setDealId(this.dealId);
                amendUploadTerms.setMyDealId(this.myExistingDealId);
                amendUploadTerms.setMyLegalEntity(this.myExistingLegalEntity);
            }
        }
    }

    public AmendUploadTerms getAmendUploadTerms() {
        return amendUploadTerms;
    }

    public BigDecimal getUpfrontPoints() {
        return upfrontPoints;
    }

    public void setUpfrontPoints(BigDecimal upfrontPoints) {
        this.upfrontPoints = upfrontPoints;
    }

    public String getFeeCalculationModel() {
        return feeCalculationModel;
    }

    public void setFeeCalculationModel(String feeCalculationModel) {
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

    public void setEnrichDealData(Collection<EnrichDealData> enrichDealData) {
        this.enrichDealData = enrichDealData;
    }

    public Date getEventDeterminationDate() {
        return eventDeterminationDate;
    }

    public void setEventDeterminationDate(Date eventDeterminationDate) {
        this.eventDeterminationDate = eventDeterminationDate;
    }

    public void setTerminationPremiumPercent(BigDecimal terminationPremiumPercent) {
        this.terminationPremiumPercent = terminationPremiumPercent;
    }

    public BigDecimal getTerminationPremiumPercent() {
        return terminationPremiumPercent;
    }

    /**
     * Writes the parent's fields, then this class's fields. Before writing the amend sub-terms it
     * repeats the id backfill from setAmendUploadTerms, so ids set here after the sub-terms were
     * attached still reach them. That backfill changes the held sub-terms as a side effect of
     * writing.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // The parent writes first, so its keys are in the message before this class's keys.
        super.toMessageAdapter(ma);
        ma.setString(PRIME_BROKER, this.getPrimeBroker());
        ma.setString(RELATED_NOVATION_RP, this.getRelatedNovationRP());
        ma.setInteger(LEG_COUNT, this.getLegCount());
        ma.setString(DEAL_ID, this.getDealId());
        ma.setBigDecimal(TERMINATION_AMOUNT, this.getTerminationAmount());
        ma.setBigDecimal(FEE_AMOUNT, this.getFeeAmount());
        // Written as the currency's toString text only when set. When null, the key is left out of
        // the message entirely, unlike every other field.
        if (feeCurrency != null) {
            ma.setString(FEE_CURRENCY, this.getFeeCurrency().toString());
        }
        ma.setString(FEE_PAYER, this.getFeePayer());
        // feePayDate and terminationDate are written as strings through HelperDateConverter, while
        // eventDeterminationDate further down uses the writer's ISO date call. populate mirrors
        // each choice, so changing the format on one side alone breaks reading.
        ma.setString(FEE_PAY_DATE, HelperDateConverter.convert(this.getFeePayDate()));
        ma.setString(FEE_CALCULATION_MODEL, this.getFeeCalculationModel());
        ma.setString(TRANSACTION_REF_ID, this.getTransactionRefId());
        ma.setString(TERMINATION_DATE, HelperDateConverter.convert(this.getTerminationDate()));
        ma.setBigDecimal(TERMINATION_SPREAD, this.getTerminationSpread());
        ma.setString(BLOCKREFERENCEID, this.getBlockRefId());
        ma.setString(MYEXISTINGDEALID, this.getMyExistingDealId());
        ma.setString(MYEXISTINGLEGALENTITY, this.getMyExistingLegalEntity());
        ma.setLabeledEnum(EXPLICITTERMINATIONTYPE, this.getExplicitTerminationType());
        ma.setBigDecimal(TERMINATION_PRICE, this.getTerminationPrice());
        // These casts require the stored objects to be the concrete Impl classes. Any other
        // implementation of the interface fails here with a ClassCastException, while null passes
        // the cast.
        ma.setMessageable(UPLOAD_TERMS, (UploadTermsImpl) this.getUploadTerms());
        ma.setMessageable(UPLOAD_DEAL_TERMS, (CDSTermsImpl) this.getUploadDealTerms());
        // The same condition and copy as in setAmendUploadTerms. It is needed here because the
        // parent's ids may have been set after the sub-terms were attached.
        if (amendUploadTerms != null) {
            if (amendUploadTerms.getDealId() == null && amendUploadTerms.getMyDealId() == null) {
                amendUploadTerms.setDealId(this.dealId);
                amendUploadTerms.setMyDealId(this.myExistingDealId);
                amendUploadTerms.setMyLegalEntity(this.myExistingLegalEntity);
            }
        }
        ma.setMessageable(AMEND_UPLOAD_TERMS, (AmendUploadTermsImpl) this.getAmendUploadTerms());
        // From here on the fields are read directly instead of through getters. The values are the
        // same, since each getter returns its field.
        ma.setBigDecimal(UPFRONT_POINTS, this.upfrontPoints);
        ma.setLabeledEnum(QUOTATION_STYLE, this.quotationStyle);
        // The whole collection goes under one key as a list of messageables, in its iteration
        // order.
        ma.setMessageableList(ENRICH_DEAL_DATA, this.enrichDealData);
        ma.setIsoDate(EVENT_DETERMINATION_DATE, this.eventDeterminationDate);
        ma.setBigDecimal(TERMINATION_PREMIUM_PERCENT, this.terminationPremiumPercent);
    }

    /**
     * Reads the parent's fields, then each of this class's keys, through the setters. It expects a
     * message laid out by toMessageAdapter with the same key strings and formats.
     */
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        this.setPrimeBroker(ma.getString(PRIME_BROKER));
        this.setRelatedNovationRP(ma.getString(RELATED_NOVATION_RP));
        this.setLegCount(ma.getInteger(LEG_COUNT));
        this.setDealId(ma.getString(DEAL_ID));
        this.setTerminationAmount(ma.getBigDecimal(TERMINATION_AMOUNT));
        this.setFeeAmount(ma.getBigDecimal(FEE_AMOUNT));
        // Rebuilds the currency from the text that toMessageAdapter wrote, through
        // Currency.valueOf.
        this.setFeeCurrency(Currency.valueOf(ma.getString(FEE_CURRENCY)));
        this.setFeePayer(ma.getString(FEE_PAYER));
        this.setFeePayDate(HelperDateConverter.convert(ma.getString(FEE_PAY_DATE)));
        this.setFeeCalculationModel(ma.getString(FEE_CALCULATION_MODEL));
        this.setTransactionRefId(ma.getString(TRANSACTION_REF_ID));
        this.setTerminationDate(HelperDateConverter.convert(ma.getString(TERMINATION_DATE)));
        this.setTerminationSpread(ma.getBigDecimal(TERMINATION_SPREAD));
        this.setBlockRefId(ma.getString(BLOCKREFERENCEID));
        this.setMyExistingDealId(ma.getString(MYEXISTINGDEALID));
        this.setMyExistingLegalEntity(ma.getString(MYEXISTINGLEGALENTITY));
        this.setExplicitTerminationType(ma.getLabeledEnum(EXPLICITTERMINATIONTYPE, TerminationFullOrPartialEnum.class));
        this.setTerminationPrice(ma.getBigDecimal(TERMINATION_PRICE));
        // Each messageable is cast back to its interface, and the two upload parts go through the
        // single paired setter.
        this.setUploadTerms((UploadTerms) ma.getMessageable(UPLOAD_TERMS), (CDSTerms) ma.getMessageable(UPLOAD_DEAL_TERMS));
        // Runs after dealId, myExistingDealId and myExistingLegalEntity are read above, so the
        // backfill in setAmendUploadTerms copies the message's values. Moving this line earlier
        // would copy whatever those fields held before.
        this.setAmendUploadTerms((AmendUploadTerms) ma.getMessageable(AMEND_UPLOAD_TERMS));
        this.setUpfrontPoints(ma.getBigDecimal(UPFRONT_POINTS));
        this.setQuotationStyle(ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class));
        this.setEnrichDealData(ma.getMessageableList(ENRICH_DEAL_DATA));
        // Assigned directly instead of through setEventDeterminationDate. The effect is the same,
        // since that setter only assigns.
        eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);
        this.setTerminationPremiumPercent(ma.getBigDecimal(TERMINATION_PREMIUM_PERCENT));
    }

    /**
     * Builds a labelled, newline-separated text of the fields, leaving out transactionRefId.
     * Nested terms print through their own toString, and any null field prints as the text "null".
     */
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("Termination Terms:\n");
        result.append("---------------\n");
        result.append("\nDeal Id: ");
        result.append(this.getDealId());
        result.append("\nMy existing Deal Id: ");
        result.append(this.getMyExistingDealId());
        result.append("\nMy existing legal entity: ");
        result.append(this.getMyExistingLegalEntity());
        result.append("\nTermination Amount: ");
        result.append(this.getTerminationAmount());
        result.append("\nFee Amount: ");
        result.append(this.getFeeAmount());
        result.append("\nFee Currency: ");
        result.append(this.getFeeCurrency());
        result.append("\nFee Payer: ");
        result.append(this.getFeePayer());
        result.append("\nFee Pay Date: ");
        result.append(this.getFeePayDate());
        result.append("\nFee Calculation Model: ");
        result.append(this.getFeeCalculationModel());
        result.append("\nTermination Date: ");
        result.append(this.getTerminationDate());
        result.append("\nTermination Spread: ");
        result.append(this.getTerminationSpread());
        result.append("\nUpfront Points: ");
        result.append(this.getUpfrontPoints());
        result.append("\nQuotationStyleEnum: ");
        result.append(quotationStyle);
        result.append("\nBlock Ref Id: ");
        result.append(this.getBlockRefId());
        result.append("\nExplicit Termination Type: ");
        result.append(this.getExplicitTerminationType());
        result.append("\nPrice: ");
        result.append(this.getTerminationPrice());
        result.append("\n");
        result.append("Prime Broker: ");
        result.append(this.getPrimeBroker());
        result.append("\n");
        result.append("Remaining Party from Related Novation: ");
        result.append(this.getRelatedNovationRP());
        result.append("\n");
        result.append("Leg Count: ");
        result.append(this.getLegCount());
        result.append("\n");
        result.append("Upload Terms: ");
        result.append(this.getUploadTerms());
        result.append("\n");
        result.append("Upload Deal Terms: ");
        result.append(this.getUploadDealTerms());
        result.append("\nEvent Determination Date: ");
        result.append(this.eventDeterminationDate);
        result.append("\n");
        result.append("Ament Upload Terms: ");
        result.append(this.getAmendUploadTerms());
        // Enrich entries are appended only when the collection holds at least one, one after
        // another with no separator between them. A null or empty collection prints nothing for
        // this section.
        if (enrichDealData != null && !enrichDealData.isEmpty()) {
            result.append("enrichDealData:\n");
            Iterator it = enrichDealData.iterator();
            while (it.hasNext()) {
                EnrichDealData leg = (EnrichDealData) it.next();
                result.append(leg.toString());
            }
        }
        result.append("\n");
        result.append("Termination Premium Percent: ");
        result.append(this.getTerminationPremiumPercent());
        return result.toString();
    }
}
