/*
 * Carries the terms of a novation as plain fields and moves them to and from a message. `populate`
 * reads every field from a `MessageableReader`, and `toMessageAdapter` writes them to a
 * `MessageableWriter`, each after the superclass does its part and both using the same key
 * constants. The only logic beyond storage is a fill-in rule for amend upload terms. When those
 * terms carry neither a deal id nor a my deal id, they take the deal id, existing deal id and
 * existing legal entity from this object, both when set and again when written. `toString`
 * produces a multi-line text dump for reading.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.regreporting.RegReportingTermsImpl;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ProductTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable holder with no validation. Every field is a nullable reference, so any of them may be
 * null after `populate` if the message lacks its key.
 */
public class NovationTermsImpl extends TransactionTermsImpl implements NovationTerms{

    /**
     * The string values, not the constant names, are the message keys. The reader and writer must
     * use the same constant for a field, or a round trip loses it.
     */
    private static final String DEAL_PACKAGE_ID = "dealPackageId";
	private static final String DEAL_ID = "dealId";
    private static final String NOVATION_AMOUNT = "novationAmount";
    private static final String LEG_COUNT = "legCount";
    private static final String RELATED_TRANSACTION_IDS = "relatedTransactionIds";
    private static final String FEE_AMOUNT = "feeAmount";
    private static final String FEE_PAYER = "feePayer";
    private static final String FEE_PAY_DATE = "feePayDate";
    private static final String FEE_CURRENCY = "feeCurrency";
    private static final String TRANSFEROR = "transferor";
    private static final String TRANSFEREE = "transferee";
    private static final String NOVATION_DATE = "novationDate";
    private static final String TRANSACTION_REF_ID="transactionRefId";
    private static final String NOVATION_SPREAD = "novationSpread";
    /**
     * Unlike most keys this one is upper case. Keys are compared exactly as written, so its case
     * must be kept.
     */
    private static final String BLOCKREFERENCEID = "BLOCKREFERENCEID";
    /**
     * The constant names and key strings here are crossed. `newDealRefId` travels under
     * "NEW_NEWDEALREFID" and `adoptionDealRefId` under "NEWDEALREFID" (next line). Changing either
     * string stops messages that used it from being read into the same field.
     */
    private static final String NEWDEALREFID = "NEW_NEWDEALREFID";
    private static final String ADOPTIONDEALREFID = "NEWDEALREFID";
    private static final String MYEXISTINGDEALID = "MYEXISTINGDEALID";
    private static final String MYEXISTINGLEGALENTITY = "MYEXISTINGLEGALENTITY";
    /**
     * `novationPrice` is stored under the bare key "PRICE". A superclass key with the same string
     * would share the same slot in the message.
     */
    private static final String NOVATION_PRICE = "PRICE";
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";
    private static final String UPLOAD_TERMS = "uploadTerms";    
    private static final String UPLOAD_DEAL_TERMS = "uploadDealTerms";
    private static final String AMEND_UPLOAD_TERMS = "amendUploadTerms";
    private static final String UPFRONT_POINTS = "upfrontPoints";
    private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
    private static final String QUOTATION_STYLE = "quotationStyle";
    private static final String ENRICH_DEAL_DATA = "enrichDealData";
    private static final String PRODUCT_TYPE = "productType";
    private static final String APPROVE_NOT_FOUND_POSITION = "approveNotFoundPosition";
    private static final String RP_EE_REG_REPORTING_TERMS = "rpEeRegReportingTerms";
    private static final String OR_EE_REG_REPORTING_TERMS = "orEeRegReportingTerms";
    private static final String CLEARINGHOUSE="clearingHouse";
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
    private static final String NOVATION_PREMIUM_PERCENT = "novationPremiumPercent";

    private Integer dealPackageId;
    private String dealId;
    private BigDecimal novationAmount;
    private Integer legCount;
    /**
     * Kept as the exact list passed in, with no copy, so later changes by the caller appear here
     * and in the next message written.
     */
    private List<String> relatedTransactionIds;
    private BigDecimal feeAmount;
    private String feePayer;
	private Date feePayDate;
    private String transferor;
    private String transferee;
    /**
     * Written to messages only when not null, as its string form. `populate` turns that string
     * back into a `Currency`.
     */
    private Currency feeCurrency;
    private String feeCalculationModel;
    private Date novationDate;
    private String transactionRefId;
    private BigDecimal novationSpread;
    private String blockRefId;
    private String newDealRefId;
	private String adoptionDealRefId;
    private String myExistingDealId;
    private String myExistingLegalEntity;
    private BigDecimal novationPrice;
    private String primeBroker;
    /**
     * Set only together with `uploadDealTerms` through `setUploadTerms`. When written, a non-null
     * value must be an `UploadTermsImpl`, and `uploadDealTerms` a `CDSTermsImpl`, or the cast
     * fails.
     */
    private UploadTerms uploadTerms;
    private CDSTerms uploadDealTerms;
    /**
     * May be changed in place by this class: its deal id, my deal id and my legal entity are
     * filled from this object's fields when both ids are null. When written, a non-null value must
     * be an `AmendUploadTermsImpl`.
     */
    private AmendUploadTerms amendUploadTerms;
    private BigDecimal upfrontPoints;
    private QuotationStyleEnum quotationStyle;
    private Date eventDeterminationDate;

    /**
     * Raw collection whose elements are cast to `EnrichDealData` in `toString`, so it should hold
     * only that type. Messages carry it as a messageable list.
     */
    private Collection enrichDealData;
	private ProductTypeEnum productType;
    private Boolean approveNotFoundPosition;
    private String clearingHouse;
    private BigDecimal novationPremiumPercent;


    /**
     * Both reg reporting terms are written with a cast to `RegReportingTermsImpl`, so a non-null
     * value of any other implementation fails in `toMessageAdapter`.
     */
    private RegReportingTerms rpEeRegReportingTerms;
    private RegReportingTerms orEeRegReportingTerms;



    public Boolean getApproveNotFoundPosition() {
		return approveNotFoundPosition;
	}

	public void setApproveNotFoundPosition(Boolean approveNotFoundPosition) {
		this.approveNotFoundPosition = approveNotFoundPosition;
	}

	public ProductTypeEnum getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeEnum productType) {
		this.productType = productType;
	}

	/**
	 * Stores the prime broker's legal entity short name, written under the key
	 * "primeBrokerLegalEntityShortName".
	 */
	public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    public String getPrimeBroker() {
        return this.primeBroker;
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

	/**
	 * Does not update amend upload terms already held. The deal id reaches them only through
	 * `setAmendUploadTerms` or the check in `toMessageAdapter`.
	 */
	public void setDealId(String dealId) {
		this.dealId = dealId;		
	}

	public String getDealId() {
		return dealId;
	}
	
    public void setDealPackageId(Integer dpID) {
        this.dealPackageId = dpID;
    }

    public Integer getDealPackageId() {
        return dealPackageId;
    }

    public void setFeeAmount(BigDecimal amount) {
        this.feeAmount = amount;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeCurrency(Currency feeCurrency) {
        this.feeCurrency = feeCurrency;
    }

    public Currency getFeeCurrency() {
        return feeCurrency;
    }

	public void setFeePayDate(Date date) {
		this.feePayDate = date;		
	}

	public Date getFeePayDate() {
		return feePayDate;
	}

    public void setFeePayer(String payer) {
        this.feePayer = payer;
    }

    public String getFeePayer() {
        return feePayer;
    }

    public void setNovationAmount(BigDecimal amount) {
        this.novationAmount = amount;
    }

    public BigDecimal getNovationAmount() {
        return novationAmount;
    }

    public void setLegCount(Integer count) {
        this.legCount = count;
    }

    public Integer getLegCount() {
        return legCount;
    }

    public void setRelatedTransactionIds(List<String> ids){
        this.relatedTransactionIds = ids;
    }
    public List<String> getRelatedTransactionIds(){
        return relatedTransactionIds;
    }

	/**
	 * Despite the parameter name, this sets only the novation date. The trade date shown by
	 * `toString` comes from the superclass and is separate.
	 */
	public void setNovationDate(Date tradeDate) {
		this.novationDate = tradeDate;
	}

	public Date getNovationDate() {
		return novationDate;
	}

	public void setTransactionRefId(String txnId) {
		this.transactionRefId = txnId;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransferee(String party) {
		this.transferee = party;
	}

	public String getTransferee() {
		return transferee;
	}

	public void setTransferor(String party) {
		this.transferor = party;
	}

	public String getTransferor() {
		return transferor;
	}

	public BigDecimal getNovationSpread() {
		return novationSpread;
	}

	public void setNovationSpread(BigDecimal spread) {
		this.novationSpread = spread;
	}

	public String getBlockRefId() {
		return blockRefId;
	}

	public void setBlockRefId(String blockRefId) {
		this.blockRefId = blockRefId;
	}

	public String getNewDealRefId() {
		return newDealRefId;
	}

	public void setNewDealRefId(String newdealRefId) {
		this.newDealRefId = newdealRefId;
	}

	public String getAdoptionDealRefId() {
		return adoptionDealRefId;
	}

	/**
	 * Despite the parameter name, this sets only the adoption deal ref id, not `newDealRefId`.
	 */
	public void setAdoptionDealRefId(String newDealRefId) {
		this.adoptionDealRefId = newDealRefId;
	}

	public BigDecimal getNovationPrice() {
		return novationPrice;
	}

	public void setNovationPrice(BigDecimal price) {
		this.novationPrice = price;
	}


    @Override
    public void setUploadTerms(UploadTerms terms, CDSTerms dealTerms){
        this.uploadTerms = terms;
        uploadDealTerms = dealTerms;
    }

    @Override
    public UploadTerms getUploadTerms(){
        return uploadTerms;
    }

    @Override
    public CDSTerms getUploadDealTerms() {
        return uploadDealTerms;
    }

    /**
     * Stores the given terms and, only if they have neither a deal id nor a my deal id, copies in
     * this object's deal id, existing deal id and existing legal entity. The legal entity is
     * overwritten in that case even if the terms already had one. Example: terms with both ids
     * null while `dealId` is "D1" and `myExistingDealId` is null get deal id "D1" and a null my
     * deal id. If `dealId` was also null they stay id-less, so the same check in
     * `toMessageAdapter` can fill them later from newer values. Terms with either id set are left
     * as they are.
     */
    public void setAmendUploadTerms(AmendUploadTerms terms){
        this.amendUploadTerms = terms;
        if (amendUploadTerms != null && (amendUploadTerms.getDealId() == null && amendUploadTerms.getMyDealId() == null)) {
            amendUploadTerms.setDealId(this.dealId);
            amendUploadTerms.setMyDealId(this.myExistingDealId);
            amendUploadTerms.setMyLegalEntity(this.myExistingLegalEntity);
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

    @Override
    public QuotationStyleEnum getQuotationStyle() {
        return quotationStyle;
    }

    @Override
    public void setQuotationStyle(QuotationStyleEnum quotationStyle) {
        this.quotationStyle = quotationStyle;
    }

    /**
     * List of deal information for enriching deals.
     *
     * @return collection of EnrichDealData objects
     */
    @Override
    public Collection getEnrichDealData() {
        return enrichDealData;
    }

    @Override
    public void setEnrichDealData(Collection enrichDealData) {
        this.enrichDealData = enrichDealData;
    }

    /**
     *  Regulatory Reporting Counter Party Entity Reference Data for the RP/EE leg.
     *
     * @return  reg reporting terms for the RP/EE leg, may be null
     */
    @Override
    public RegReportingTerms getRpEeRegReportingTerms() {
        return rpEeRegReportingTerms;
    }

    /**
     *  Set optional Regulatory Reporting Counter Party Entity Reference Data for the RP/EE leg.
     */

    @Override
    public void setRpEeRegReportingTerms(RegReportingTerms rpEeRegReportingTerms) {
        this.rpEeRegReportingTerms = rpEeRegReportingTerms;
    }

    /**
     *  Regulatory Reporting Counter Party Entity Reference Data for the OR/EE leg.
     *
     * @return  reg reporting terms for the OR/EE leg, may be null
     */
    @Override
    public RegReportingTerms getOrEeRegReportingTerms() {
        return orEeRegReportingTerms;
    }


    /**
     *  Set optional Regulatory Reporting Counter Party Entity Reference Data for the OR/EE leg.
     */
    @Override
    public void setOrEeRegReportingTerms(RegReportingTerms orEeRegReportingTerms) {
        this.orEeRegReportingTerms = orEeRegReportingTerms;
    }

    /**
     * @return clearing house
     */
    @Override
    public String getClearingHouse() {
        return clearingHouse;
    }

    @Override
    public void setClearingHouse(String clearingHouse) {
        this.clearingHouse = clearingHouse;
    }


    /**
     * The Event Determination Date of the credit default swap novation transaction.
     */
    @Override
    public Date getEventDeterminationDate(){
        return  eventDeterminationDate;
    }

    /**
     * The Event Determination Date of the credit default swap novation transaction.
     */
    @Override
    public void setEventDeterminationDate(Date eventDeterminationDate){
        this.eventDeterminationDate = eventDeterminationDate;
    }

    @Override
    public BigDecimal getNovationPremiumPercent() {
        return novationPremiumPercent;
    }

    @Override
    public void setNovationPremiumPercent(BigDecimal novationPremiumPercent) {
        this.novationPremiumPercent = novationPremiumPercent;
    }

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
        setPrimeBroker(ma.getString(PRIME_BROKER));
		setDealPackageId(ma.getInteger(DEAL_PACKAGE_ID));
		setDealId(ma.getString(DEAL_ID));
        setNovationAmount(ma.getBigDecimal(NOVATION_AMOUNT));
        setLegCount(ma.getInteger(LEG_COUNT));
        setRelatedTransactionIds(ma.getSerializableList(RELATED_TRANSACTION_IDS));
        setFeeAmount(ma.getBigDecimal(FEE_AMOUNT));
        setFeePayer(ma.getString(FEE_PAYER));
		// Dates here go through `HelperDateConverter` as strings, matching how `toMessageAdapter`
		// writes them. `eventDeterminationDate` below uses the reader's ISO date form instead.
		setFeePayDate(HelperDateConverter.convert(ma.getString(FEE_PAY_DATE)));
        setFeeCurrency(Currency.valueOf(ma.getString(FEE_CURRENCY)));
        setFeeCalculationModel(ma.getString(FEE_CALCULATION_MODEL));
        setTransferor(ma.getString(TRANSFEROR));
        setTransferee(ma.getString(TRANSFEREE));
        setTransactionRefId(ma.getString(TRANSACTION_REF_ID));
        setNovationDate(HelperDateConverter.convert(ma.getString(NOVATION_DATE)));
        setNovationSpread(ma.getBigDecimal(NOVATION_SPREAD));
        setBlockRefId(ma.getString(BLOCKREFERENCEID));
        setNewDealRefId(ma.getString(NEWDEALREFID));
		setAdoptionDealRefId(ma.getString(ADOPTIONDEALREFID));
        setMyExistingDealId(ma.getString(MYEXISTINGDEALID));
        setMyExistingLegalEntity(ma.getString(MYEXISTINGLEGALENTITY));
        setNovationPrice(ma.getBigDecimal(NOVATION_PRICE));
        // Both messageables are cast to the interface types. A message holding some other
        // messageable type under these keys fails here with a `ClassCastException`.
        setUploadTerms((UploadTerms)ma.getMessageable(UPLOAD_TERMS),(CDSTerms)ma.getMessageable(UPLOAD_DEAL_TERMS));
        setAmendUploadTerms((AmendUploadTerms)ma.getMessageable(AMEND_UPLOAD_TERMS));
        setClearingHouse(ma.getString(CLEARINGHOUSE));
        setUpfrontPoints(ma.getBigDecimal(UPFRONT_POINTS));
        setQuotationStyle(ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class));
        // The list is kept as returned by the reader, with no element type check; `toString` later
        // casts each element to `EnrichDealData`.
        setEnrichDealData(ma.getMessageableList(ENRICH_DEAL_DATA));
		setProductType(ma.getLabeledEnum(PRODUCT_TYPE,ProductTypeEnum.class));
        setApproveNotFoundPosition(ma.getBoolean(APPROVE_NOT_FOUND_POSITION));
        // These fields are assigned directly rather than through their setters, which has the same
        // effect because the setters only assign.
        this.orEeRegReportingTerms = (RegReportingTerms)ma.getMessageable(OR_EE_REG_REPORTING_TERMS);
        this.rpEeRegReportingTerms = (RegReportingTerms)ma.getMessageable(RP_EE_REG_REPORTING_TERMS);

        this.eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);
        this.novationPremiumPercent = ma.getBigDecimal(NOVATION_PREMIUM_PERCENT);


	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
        ma.setString(PRIME_BROKER, getPrimeBroker());
		ma.setInteger(DEAL_PACKAGE_ID, getDealPackageId());
		ma.setString(DEAL_ID, getDealId());
        ma.setBigDecimal(NOVATION_AMOUNT, getNovationAmount());
        ma.setInteger(LEG_COUNT, getLegCount());
        ma.setSerializableList(RELATED_TRANSACTION_IDS, getRelatedTransactionIds());
        ma.setBigDecimal(FEE_AMOUNT, getFeeAmount());
        ma.setString(FEE_PAYER, getFeePayer());
		ma.setString(FEE_PAY_DATE, HelperDateConverter.convert(getFeePayDate()));
        ma.setString(FEE_CALCULATION_MODEL, getFeeCalculationModel());
        ma.setString(TRANSFEROR, getTransferor());
        ma.setString(TRANSFEREE, getTransferee());
        // Only this field is guarded because it is converted with `toString()` before writing,
        // which would fail on null.
        if (feeCurrency != null) {
            ma.setString(FEE_CURRENCY, getFeeCurrency().toString());
        }
        ma.setString(TRANSACTION_REF_ID, getTransactionRefId());
        ma.setString(NOVATION_DATE, HelperDateConverter.convert(getNovationDate()));
        ma.setBigDecimal(NOVATION_SPREAD,getNovationSpread());
        ma.setString(BLOCKREFERENCEID, getBlockRefId());
        ma.setString(NEWDEALREFID, getNewDealRefId());
		ma.setString(ADOPTIONDEALREFID, getAdoptionDealRefId());
        ma.setString(MYEXISTINGDEALID, getMyExistingDealId());
        ma.setString(MYEXISTINGLEGALENTITY, getMyExistingLegalEntity());
        ma.setBigDecimal(NOVATION_PRICE, getNovationPrice());
        ma.setString(CLEARINGHOUSE, getClearingHouse());
        // The casts narrow to concrete implementations for the writer. A null passes the cast
        // unchanged, but a non-null value of another implementation throws here.
        ma.setMessageable(UPLOAD_TERMS, (UploadTermsImpl)getUploadTerms());
        ma.setMessageable(UPLOAD_DEAL_TERMS, (CDSTermsImpl)getUploadDealTerms());
        //if amendUploadTerms has neither deal id nor my deal id, fill them in from these novation terms
        if (amendUploadTerms != null && (amendUploadTerms.getDealId() == null && amendUploadTerms.getMyDealId() == null)) {
            amendUploadTerms.setDealId(this.dealId);
            amendUploadTerms.setMyDealId(this.myExistingDealId);
            amendUploadTerms.setMyLegalEntity(this.myExistingLegalEntity);
        }
        // Written after the fill-in above so the message carries the filled ids.
        ma.setMessageable(AMEND_UPLOAD_TERMS, (AmendUploadTermsImpl)getAmendUploadTerms());
        ma.setBigDecimal(UPFRONT_POINTS, upfrontPoints);
        ma.setLabeledEnum(QUOTATION_STYLE, quotationStyle);
        ma.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);
		ma.setLabeledEnum(PRODUCT_TYPE, productType);
        ma.setBoolean(APPROVE_NOT_FOUND_POSITION, approveNotFoundPosition);
        ma.setMessageable(OR_EE_REG_REPORTING_TERMS, (RegReportingTermsImpl)orEeRegReportingTerms);
        ma.setMessageable(RP_EE_REG_REPORTING_TERMS, (RegReportingTermsImpl)rpEeRegReportingTerms);
        ma.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);
        ma.setBigDecimal(NOVATION_PREMIUM_PERCENT, novationPremiumPercent);


    }
    
	@Override
	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("NovationTerms:\n");
        result.append("---------------\n");
        result.append("\nDeal Id: ");
        result.append(getDealId());
        result.append("\nMy existing Deal Id: ");
        result.append(getMyExistingDealId());
        result.append("\nMy existing legal entity: ");
        result.append(getMyExistingLegalEntity());
        result.append("\nProduct Type: ");
        result.append(getProductType());
        result.append("\nNovation Amount: ");
        result.append(getNovationAmount());
        result.append("\nLeg Count: ");
        result.append(getLegCount());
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
        result.append("\nTransferee: ");
        result.append(getTransferee());
        result.append("\nTransaction Id: ");
        result.append(getTransactionRefId());
        result.append("\nNovation Date: ");
        result.append(getNovationDate());
        result.append("\nTrade Date: ");
        result.append(getTradeDate());
        result.append("\nNovation Spread: ");
        result.append(getNovationSpread());
        result.append("\nUpfront Points: ");
        result.append(getUpfrontPoints());
        result.append("\nBlock Ref Id: ");
        result.append(getBlockRefId());
        result.append("\nNew Deal Ref Id: ");
        result.append(getNewDealRefId());
        result.append("\nModified From Transaction Id: ");
        result.append(getModifiedFromTransactionId());
		result.append("\nAdoption Deal Ref Id: ");
		result.append(getAdoptionDealRefId());
        result.append("\nNovation Price: ");
        result.append(getNovationPrice());
        result.append("\nQuotationStyleEnum: ");
        result.append(quotationStyle);
        result.append("\n");
        result.append("Prime Broker: ");
        result.append(getPrimeBroker());
        result.append("\n");
        result.append("Clearing House: ");
        result.append(getClearingHouse());
        result.append("\n");
        result.append("Upload Terms: ");
        result.append(getUploadTerms());
        result.append("\n");
        result.append("Upload Deal Terms: ");
        result.append(getUploadDealTerms());
        result.append("\n");
        result.append("Ament Upload Terms: ");
        result.append(getAmendUploadTerms());
        result.append("\nEvent Determination Date: ");
        result.append(eventDeterminationDate);
        result.append("\n");
        result.append("\nNovation Premium Percent: ");
        result.append(novationPremiumPercent);
        result.append("\n");
		// Enrich deal data is printed only when present and non-empty. Each element is cast to
		// `EnrichDealData`, so any other element type throws, and the elements' texts are appended
		// back to back with no separator added.
		if (enrichDealData != null && enrichDealData.isEmpty() == false) {
			result.append("enrichDealData:\n");
			Iterator ot = enrichDealData.iterator();
			while (ot.hasNext()) {
				EnrichDealData leg = (EnrichDealData)ot.next();
				result.append(leg.toString());
			}
		}
        // Each reg reporting section, with its header, appears only when that terms object is set.
        if(orEeRegReportingTerms!=null){
            result.append("\nOR-EE RegReportingTerms: ");
            result.append("\n---------------\n");
            result.append(orEeRegReportingTerms);
            result.append("\n");
        }
        if(rpEeRegReportingTerms!=null){
            result.append("\nRP-EE RegReportingTerms: ");
            result.append("\n---------------\n");
            result.append(rpEeRegReportingTerms);
            result.append("\n");
        }

		return result.toString();
	}
}
