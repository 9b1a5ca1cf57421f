/*
 * Holds the terms of an option exercise and moves them to and from a message. Most accessors only
 * store and return a field. The exception is setAmendUploadTerms, which fills blank deal ids on
 * the amend terms from this object's own dealId, myExistingDealId and myExistingLegalEntity.
 * toMessageAdapter writes the parent's fields through super and then each field under a fixed
 * string key. populate reads those keys back in the same order, so the two methods and the key
 * constants must change together. toString builds a readable multi-line dump.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.OptionExerciseTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.springframework.util.CollectionUtils;

public class OptionExerciseTermsImpl extends TransactionTermsImpl implements OptionExerciseTerms
{
    // Constants
    private static final String DEAL_ID = "dealId";
    /**
     * toMessageAdapter and populate both use these key strings. Renaming one changes the name
     * written to the message, so messages that still carry the old key no longer fill that field.
     */
    private static final String EXERCISE_AMOUNT = "exerciseAmount";
    private static final String FEE_AMOUNT = "feeAmount";
    private static final String FEE_CURRENCY = "feeCurrency";
    private static final String FEE_PAYER = "feePayer";
    private static final String FEE_PAY_DATE = "feePayDate";
    private static final String EXERCISE_DATE = "exerciseDate";
    private static final String TRANSACTION_REF_ID = "transactionRefId";
    private static final String BLOCKREFERENCEID = "blockRefId";
    private static final String MYEXISTINGDEALID = "myExistingDealId";
    private static final String MYEXISTINGLEGALENTITY = "myExistingLegalEntity";
    private static final String PRIME_BROKER = "primeBroker";
    private static final String LEG_COUNT = "legCount";
    private static final String UPLOAD_TERMS = "uploadTerms";
    private static final String UPLOAD_DEAL_TERMS = "uploadDealTerms";
    private static final String AMEND_UPLOAD_TERMS = "amendUploadTerms";
    private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
    private static final String QUOTATION_STYLE = "quotationStyle";
    private static final String ENRICH_DEAL_DATA = "enrichDealData";
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
    private static final String EXERCISE_PREMIUM_PERCENT = "exercisePremiumPercent";
    private static final String EXERCISE_EVENT_TYPE = "exerciseEventType";


    /**
     * Every field starts as null and no setter checks its argument, so any field can be null when
     * written or printed. The Date fields keep the caller's reference, so later changes to that
     * Date object show through here.
     */
    private BigDecimal exerciseAmount;
    private Date exerciseDate;
    private String transactionRefId;
    private String primeBroker;
    private UploadTerms uploadTerms;
    private CDSTerms uploadDealTerms;
    private AmendUploadTerms amendUploadTerms;
    private String blockRefId;
    private String dealId;
    private Collection<EnrichDealData> enrichDealData;
    /**
     * A boxed Integer, so an unset leg count stays null rather than 0.
     */
    private Integer legCount;
    private String myExistingDealId;
    private String myExistingLegalEntity;
    private BigDecimal feeAmount;
    private Currency feeCurrency;
    private String feePayer;
    private Date feePayDate;
    private String feeCalculationModel;
    private BigDecimal exercisePremiumPercent;
    private QuotationStyleEnum quotationStyle;
    private Date eventDeterminationDate;
	private ExerciseEventTypeEnum exerciseEventType;


    public void setPrimeBroker(String legalEntityShortName) {
		this.primeBroker = legalEntityShortName;
	}

	public String getPrimeBroker() {
		return primeBroker;
	}	

	public void setLegCount(Integer count) {
		legCount = count;
	}	

	public Integer getLegCount() {
		return legCount;
	}	

	public String getMyExistingDealId()
	{
		return myExistingDealId;
	}

	public void setMyExistingDealId(String myExistingDealId)
	{
		this.myExistingDealId = myExistingDealId;
	}

	public String getMyExistingLegalEntity()
	{
		return myExistingLegalEntity;
	}

	public void setMyExistingLegalEntity(String myExistingLegalEntity)
	{
		this.myExistingLegalEntity = myExistingLegalEntity;
	}

	public String getDealId()
	{
		return dealId;
	}

	public void setDealId(String dealId)
	{
		this.dealId = dealId;
	}

	public String getTransactionRefId()
	{
		return transactionRefId;
	}

	public void setTransactionRefId(String txnId)
	{
		this.transactionRefId = txnId;
	}

	public BigDecimal getExerciseAmount()
	{
		return exerciseAmount;
	}

	public void setExerciseAmount(BigDecimal amount)
	{
		this.exerciseAmount = amount;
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

    public void setFeePayDate( Date date ) {
        this.feePayDate = date;
    }


    public Date getExerciseDate() {
		return exerciseDate;
	}

	public void setExerciseDate(Date exerciseDate) {
		this.exerciseDate = exerciseDate;
	}

	public String getBlockRefId() {
		return blockRefId;
	}

	public void setBlockRefId(String blockRefId) {
		this.blockRefId = blockRefId;
	}

	public CDSTerms getUploadDealTerms() {
		return uploadDealTerms;
	}

	public UploadTerms getUploadTerms() {
		return uploadTerms;
	}


	public void setUploadTerms(UploadTerms uploadTerms) {
		this.uploadTerms = uploadTerms;
	}


	public void setUploadDealTerms(CDSTerms uploadDealTerms) {
		this.uploadDealTerms = uploadDealTerms;
	}

	/**
	 * Stores the given object itself, not a copy. If it carries neither a deal id nor a my-deal
	 * id, this object's dealId, myExistingDealId and myExistingLegalEntity are set onto it. The
	 * values are read at call time, so calling this before setDealId copies null. Example: with
	 * dealId "D1" and both amend ids null, the amend gets dealId "D1". If the amend already has a
	 * dealId or a my-deal id, nothing is copied, not even the legal entity.
	 */
	public void setAmendUploadTerms(AmendUploadTerms terms)
	{
		this.amendUploadTerms = terms;
		if(amendUploadTerms != null && amendUploadTerms.getDealId() == null && amendUploadTerms.getMyDealId() == null)
		{
			amendUploadTerms.setDealId(dealId);
			amendUploadTerms.setMyDealId(myExistingDealId);
			amendUploadTerms.setMyLegalEntity(myExistingLegalEntity);
		}
	}

	public ExerciseEventTypeEnum getExerciseEventType() {
		return exerciseEventType;
	}

	public void setExerciseEventType(ExerciseEventTypeEnum exerciseEventType) {
		this.exerciseEventType = exerciseEventType;
	}

	public AmendUploadTerms getAmendUploadTerms()
	{
		return amendUploadTerms;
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

	public void setQuotationStyle(QuotationStyleEnum quotationStyle)
	{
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

	public void setExercisePremiumPercent(BigDecimal terminationPremiumPercent) {
		this.exercisePremiumPercent = terminationPremiumPercent;
	}

	public BigDecimal getExercisePremiumPercent() {
		return exercisePremiumPercent;
	}

	/**
	 * Parent fields are written first through super, then this class's fields. Enums go through
	 * setLabeledEnum and dates through setIsoDate, matching getLabeledEnum and getIsoDate in
	 * populate.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma)
    {
        super.toMessageAdapter(ma);
		ma.setString(PRIME_BROKER, primeBroker);
		ma.setInteger(LEG_COUNT, legCount);
        ma.setString(DEAL_ID, dealId);
        ma.setBigDecimal(EXERCISE_AMOUNT, exerciseAmount);
        ma.setBigDecimal(FEE_AMOUNT, feeAmount);
        ma.setLabeledEnum(FEE_CURRENCY, feeCurrency);
        ma.setString(FEE_PAYER, feePayer);
        ma.setIsoDate(FEE_PAY_DATE, feePayDate);
        ma.setString(FEE_CALCULATION_MODEL, feeCalculationModel);
        ma.setString(TRANSACTION_REF_ID, transactionRefId);
        ma.setIsoDate(EXERCISE_DATE, exerciseDate);
        ma.setString(BLOCKREFERENCEID, blockRefId);
        ma.setString(MYEXISTINGDEALID, myExistingDealId);
        ma.setString(MYEXISTINGLEGALENTITY, myExistingLegalEntity);
        // These casts require the stored upload terms to implement Messageable; any other
        // implementation throws ClassCastException here.
        ma.setMessageable(UPLOAD_TERMS, (Messageable) uploadTerms);
        ma.setMessageable(UPLOAD_DEAL_TERMS, (Messageable) uploadDealTerms);
		// Repeats the fill-in from setAmendUploadTerms at write time. Deal ids set after the amend
		// terms was attached still reach it, but only while its deal id and my-deal id are both
		// null. Writing a message therefore changes the stored amend object.
		if(amendUploadTerms != null && amendUploadTerms.getDealId() == null && amendUploadTerms.getMyDealId() == null)
		{
			amendUploadTerms.setDealId(dealId);
			amendUploadTerms.setMyDealId(myExistingDealId);
			amendUploadTerms.setMyLegalEntity(myExistingLegalEntity);
		}
		// The stored amend terms must be an AmendUploadTermsImpl or null; a null casts without
		// error, but any other AmendUploadTerms implementation throws ClassCastException.
		ma.setMessageable(AMEND_UPLOAD_TERMS, (AmendUploadTermsImpl)amendUploadTerms);
		ma.setLabeledEnum(QUOTATION_STYLE, quotationStyle);
		ma.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);
		ma.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);
		ma.setBigDecimal(EXERCISE_PREMIUM_PERCENT, exercisePremiumPercent);
		ma.setLabeledEnum(EXERCISE_EVENT_TYPE, exerciseEventType);
    }

    /**
     * Reads the parent's fields first, then assigns every field here from its key, replacing
     * whatever the object held. It does not fill blank ids on the amend terms; that happens on the
     * next toMessageAdapter call.
     */
    @Override
    public void populate(MessageableReader ma)
    {
        super.populate(ma);
		primeBroker = ma.getString(PRIME_BROKER);
		legCount = ma.getInteger(LEG_COUNT);
        dealId = ma.getString(DEAL_ID);
        exerciseAmount = ma.getBigDecimal(EXERCISE_AMOUNT);
        feeAmount = ma.getBigDecimal(FEE_AMOUNT);
        // Each enum read passes the same enum type that toMessageAdapter wrote under that key.
        feeCurrency = ma.getLabeledEnum(FEE_CURRENCY, Currency.class);
        feePayer = ma.getString(FEE_PAYER);
        feePayDate = ma.getIsoDate(FEE_PAY_DATE);
        feeCalculationModel = ma.getString(FEE_CALCULATION_MODEL);
        transactionRefId = ma.getString(TRANSACTION_REF_ID);
        exerciseDate = ma.getIsoDate(EXERCISE_DATE);
        blockRefId = ma.getString(BLOCKREFERENCEID);
        myExistingDealId = ma.getString(MYEXISTINGDEALID);
        myExistingLegalEntity = ma.getString(MYEXISTINGLEGALENTITY);
		// The result is cast to the interface type, so a message holding some other type under
		// these keys throws ClassCastException here.
		uploadTerms = (UploadTerms) ma.getMessageable(UPLOAD_TERMS);
        uploadDealTerms = (CDSTerms) ma.getMessageable(UPLOAD_DEAL_TERMS);
        amendUploadTerms = (AmendUploadTerms) ma.getMessageable(AMEND_UPLOAD_TERMS);
		quotationStyle = ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class);
		enrichDealData = ma.getMessageableList(ENRICH_DEAL_DATA);
		eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);
		exercisePremiumPercent = ma.getBigDecimal(EXERCISE_PREMIUM_PERCENT);
		exerciseEventType = ma.getLabeledEnum(EXERCISE_EVENT_TYPE, ExerciseEventTypeEnum.class);
    }

    /**
     * Null fields print as the text null, and nested terms print through their own toString.
     */
    @Override
    public String toString()
    {
    	StringBuffer result = new StringBuffer();
    	
    	result.append("Option Exercise Terms:\n");
    	result.append("---------------\n");
    	result.append("\nDeal Id: ");
    	result.append(dealId);
		result.append("\nMy existing Deal Id: ");
		result.append(myExistingDealId);
		result.append("\nMy existing legal entity: ");
		result.append(myExistingLegalEntity);
		result.append("\nExercise Amount: ");
		result.append(exerciseAmount);
		result.append("\nFee Amount: ");
		result.append(feeAmount);
		result.append("\nExercise Event Type: ");
		result.append(exerciseEventType);
		result.append("\nFee Currency: ");
		result.append(feeCurrency);
		result.append("\nFee Payer: ");
		result.append(feePayer);
		result.append("\nFee Pay Date: ");
		result.append( feePayDate );
		result.append("\nFee Calculation Model: ");
		result.append(feeCalculationModel);
		result.append("\nExercise Date: ");
		// Goes through the getter while the other lines read fields directly; the result is the
		// same because the getter only returns the field.
		result.append(getExerciseDate());
		result.append("\nQuotationStyleEnum: ");
		result.append(quotationStyle);
		result.append("\nBlock Ref Id: ");
		result.append(blockRefId);
        result.append("\n");
		result.append("Prime Broker: ");
		result.append(primeBroker);
		result.append("\n");
		result.append("\n");
		result.append("Leg Count: ");
		result.append(legCount);
		result.append("\n");
        result.append("Upload Deal Terms: ");
        result.append(uploadDealTerms);
		result.append("\nEvent Determination Date: ");
		result.append(eventDeterminationDate);
        result.append("\n");
        result.append("Ament Upload Terms: ");
        result.append(amendUploadTerms);
		// CollectionUtils.isEmpty is true for both null and an empty collection, so the
		// enrichDealData heading appears only when there is at least one entry. Entries are
		// appended back to back with no separator.
		if (!CollectionUtils.isEmpty(enrichDealData)) {
			result.append("enrichDealData:\n");
			for (EnrichDealData leg : enrichDealData) {
				result.append(leg.toString());
			}
		}
		result.append("\n");
		result.append("Exercise Premium Percent: ");
		result.append(exercisePremiumPercent);


    	
    	return result.toString();
    }


}
