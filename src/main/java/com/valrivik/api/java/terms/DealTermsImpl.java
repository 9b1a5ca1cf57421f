/*
 * Holds the terms of one deal between a buyer and a seller, and converts them to and from a keyed
 * message. toMessageAdapter writes each field under a string key and populate reads the same keys
 * back, while clone hands this object to MessageAdapter.cloneMessageable. Buyer and seller entity
 * names and trader usernames have no fields of their own: they live inside APITraderImpl objects
 * that the trader-object getters create on first use, so the flat accessors and the serialized
 * trader objects share that state. Most other members are plain field accessors, and toString
 * builds a multi-line text dump of the same values.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.terms.regreporting.RegReportingTermsImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.WorkflowDetails;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExecutionMethodType;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Shared dTos should be serializable as part of the protocol
 *
 */

public class DealTermsImpl implements DealTerms, Messageable, Cloneable {
	/**
	 * Message keys, where toMessageAdapter and populate use the same constant for each field;
	 * changing a key's text changes the name in the message, and a message written under the old
	 * name is no longer read back into that field.
	 */
	public static final String BUYER = "BUYER";
	public static final String SELLER = "SELLER";
	public static final String BUYERTRADER = "BUYERTRADER";
	public static final String SELLERTRADER = "SELLERTRADER";
	public static final String COMMENT = "COMMENT";
	public static final String BUYERDEALID = "BUYERDEALID";
	public static final String SELLERDEALID = "SELLERDEALID";
	public static final String TRADEDATE = "TRADEDATE";
	public static final String AMOUNT = "AMOUNT";
	public static final String CURRENCY = "CURRENCY";
	public static final String BUYERTRANSACTIONID = "BUYERTRANSACTIONID";
	public static final String SELLERTRANSACTIONID = "SELLERTRANSACTIONID";
	public static final String PRIMEBROKERTRANSACTIONID = "PRIMEBROKERTRANSACTIONID";
	public static final String TZERODEALID = "TZERODEALID";
	public static final String SOURCE = "SOURCE";
	public static final String SOURCEDEALID = "SOURCEDEALID";
	public static final String CLIENTDATA = "CLIENTDATA";
	/**
	 * Private keys, whose text is mixed in case and does not always match the field name, as with
	 * BUYER_INTERMEDIATION_LINK_ID below; the text, not the constant name, is what the message
	 * carries.
	 */
	private static final String MODIFIED_FROM_TRANSACTION_ID = "MODIFIED_FROM_TRANSACTION_ID";
	private static final String BUYERTRADEROBJECT = "BUYERTRADEROBJECT";
	private static final String SELLERTRADEROBJECT = "SELLERTRADEROBJECT";
	private static final String PBTRADEROBJECT = "PBTRADEROBJECT";
	private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";
	private static final String SELLER_WORKFLOW_DETAILS = "sellerWorkflowDetails";
	private static final String BUYER_WORKFLOW_DETAILS = "buyerWorkflowDetails";
	private static final String ADDITIONAL_TERMS = "additionalTerms";
    private static final String BUYER_SALES_PERSON = "buyerSalesPerson";
    private static final String SELLER_SALES_PERSON = "sellerSalesPerson";
    private static final String WAREHOUSESTATUS = "warehouseStatus";
    private static final String WAREHOUSETRI = "warehouseTRI";
    private static final String CONFIRMATIONMETHOD = "confirmationMethod";
    private static final String CLEARINGHOUSE = "clearingHouse";
    private static final String FCM_FACING_BUYER = "fcmFacingBuyer";
    private static final String FCM_FACING_SELLER = "fcmFacingSeller";
    private static final String CALCCITY = "calcCity";
    private static final String FCM_FACING_BUYER_TRADER_OBJECT = "fcmFacingBuyerTraderObject";
    private static final String FCM_FACING_SELLER_TRADER_OBJECT = "fcmFacingSellerTraderObject";
    private static final String REG_REPORTING_TERMS = "regReportingTerms";
    private static final String EXECUTION_METHOD = "executionMethod";
    private static final String SELLER_INTERMEDIATION_LINK_ID = "sellerIntermediationLinkId";
    private static final String BUYER_INTERMEDIATION_LINK_ID = "brokerIntermediationLinkId";

    private String primeBroker;
    private String comment;
    private String  buyerDealId;
    private String  sellerDealId;
    private Date    tradeDate;
    private BigDecimal amount;
    private com.valrivik.shared.enumtype.Currency currency;
    private String  buyerTransactionId;
    private String sellerTransactionId;
    private String primeBrokerTransactionId;
    private String tzeroDealId;
    private String source;
    private String sourceDealId;
    /**
     * These stay null until their getters run; the buyer and seller objects also hold the entity
     * and username exposed by getBuyer, getBuyerTrader, getSeller and getSellerTrader.
     */
    private APITraderImpl  buyerTraderObject;
    private APITraderImpl  sellerTraderObject;
    private APITraderImpl  primeBrokerTraderObject;
    private APITraderImpl  fcmFacingBuyerTraderObject;
    private APITraderImpl  fcmFacingSellerTraderObject;
    private WarehouseStatusEnum warehouseStatus;
    private String warehouseTRI;
    private String confirmationMethod;
    private String clearingHouse;
    /**
     * Left null until getClientData or setClientData runs, and toMessageAdapter writes the field
     * as it stands, so it may be written as null.
     */
    private Collection<EnrichDealClientData> clientData;
    private String modifiedFromTransactionId;
    /**
     * Reached only through getBuyerOld, getSellerOld and their setters; unlike getBuyer and
     * getSeller they do not read the trader objects, and toMessageAdapter, populate and toString
     * do not touch them.
     */
    private String buyer;
    private String seller;

	/**
	 * Short name of the prime broker's legal entity, written under PRIME_BROKER and kept apart
	 * from primeBrokerTraderObject.
	 */
	public void setPrimeBroker(String legalEntityShortName) {
		this.primeBroker = legalEntityShortName;
	}
	
	public String getPrimeBroker(){
		return primeBroker;
	}
	
    /**
     * These start as empty WorkflowDetailsImpl instances, and toMessageAdapter casts them to
     * WorkflowDetailsImpl, so any other WorkflowDetails given to the setters makes serialization
     * throw ClassCastException.
     */
    private WorkflowDetails sellerWorkflowDetails = new WorkflowDetailsImpl();
    private WorkflowDetails buyerWorkflowDetails = new WorkflowDetailsImpl();
    private String additionalTerms;
    private String buyerSalesPerson;
    private String sellerSalesPerson;
    private String fcmFacingBuyer;
    private String fcmFacingSeller;
    private String calcCity;
    /**
     * Serialized through a cast to RegReportingTermsImpl, so a value set here must be that class
     * or null.
     */
    private RegReportingTerms regReportingTerms;
    private ExecutionMethodType executionMethod;
    private String sellerIntermediationLinkId;
    private String buyerIntermediationLinkId;

    public String getCalcCity() {
		return calcCity;
	}

	public void setCalcCity(String calcCity) {
		this.calcCity = calcCity;
	}
	
	public String getConfirmationMethod() {
		return confirmationMethod;
	}

	public void setConfirmationMethod(String confirmationMethod) {
		this.confirmationMethod = confirmationMethod;
	}
    
    public String getClearingHouse() {
		return clearingHouse;
	}

	public void setClearingHouse(String clearingHouse) {
		this.clearingHouse = clearingHouse;
	}
	
    public WarehouseStatusEnum getWarehouseStatus() {
        return warehouseStatus;
    }

    public void setWarehouseStatus(WarehouseStatusEnum warehouseStatus) {
        this.warehouseStatus = warehouseStatus;
    }

    public String getWarehouseTRI() {
        return warehouseTRI;
    }

    public void setWarehouseTRI(String warehouseTRI) {
        this.warehouseTRI = warehouseTRI;
    }
    
    public String getBuyerSalesPerson() {
		return buyerSalesPerson;
	}

	public void setBuyerSalesPerson(String buyerSalesPerson) {
		this.buyerSalesPerson = buyerSalesPerson;
	}

	public String getSellerSalesPerson() {
		return sellerSalesPerson;
	}

	public void setSellerSalesPerson(String sellerSalesPerson) {
		this.sellerSalesPerson = sellerSalesPerson;
	}
	
	public String getAdditionalTerms() {
		return additionalTerms;
	}
	public void setAdditionalTerms(String additionalTerms) {
		this.additionalTerms = additionalTerms;
	}
	public WorkflowDetails getBuyerWorkflowDetails() {
		return buyerWorkflowDetails;
	}
	public void setBuyerWorkflowDetails(WorkflowDetails buyerWorkflowDetails) {
		this.buyerWorkflowDetails = buyerWorkflowDetails;
	}
	public WorkflowDetails getSellerWorkflowDetails() {
		return sellerWorkflowDetails;
	}
	public void setSellerWorkflowDetails(WorkflowDetails sellerWorkflowDetails) {
		this.sellerWorkflowDetails = sellerWorkflowDetails;
	}
	/**
	 * Plain field pair for the buyer, separate from getBuyer, which reads the buyer trader object.
	 */
	public String getBuyerOld() {
		return buyer;
	}

	public void setBuyerOld(String buyer) {
		this.buyer = buyer;
	}

	public String getSellerOld() {
		return seller;
	}

	public void setSellerOld(String seller) {
		this.seller = seller;
	}
	
	/**
	 * Goes through getBuyerTraderObject, which creates an empty trader object when none is set, so
	 * reading the buyer can have the side effect of creating that object.
	 */
	public String getBuyer() {
        return getBuyerTraderObject().getEntity();
    }

	/**
	 * Writes into the current buyer trader object; a later setBuyerTraderObject replaces that
	 * object and, with it, this value.
	 */
	public void setBuyer(String buyer) {this.getBuyerTraderObject().setEntity(buyer);}

	public String getBuyerTrader() {
        return getBuyerTraderObject().getUsername();
    }
	
	public void setBuyerTrader(String trader) {this.getBuyerTraderObject().setUsername(trader);}
	
	/**
	 * First and last names have no message key of their own and travel only inside the serialized
	 * trader object.
	 */
	public String getBuyerTraderFirstName() {
        return getBuyerTraderObject().getFirstName();
    }
	
	public void setBuyerTraderFirstName(String firstName) {this.getBuyerTraderObject().setFirstName(firstName);}
	
	public String getBuyerTraderLastName() {
        return getBuyerTraderObject().getLastName();
    }
	
	public void setBuyerTraderLastName(String lastName) {this.getBuyerTraderObject().setLastName(lastName);}
	
	/**
	 * Mirrors getBuyer against the seller trader object, with the same lazy creation.
	 */
	public String getSeller() {
        return getSellerTraderObject().getEntity();
    }

	public void setSeller(String seller) {this.getSellerTraderObject().setEntity(seller);}

	public String getSellerTrader() {
        return getSellerTraderObject().getUsername();
    }
	
	public void setSellerTrader(String trader) {this.getSellerTraderObject().setUsername(trader);}
	
	public String getSellerTraderFirstName() {
        return getSellerTraderObject().getFirstName();
    }
	
	public void setSellerTraderFirstName(String firstName) {this.getSellerTraderObject().setFirstName(firstName);}
	
	public String getSellerTraderLastName() {
        return getSellerTraderObject().getLastName();
    }
	
	public void setSellerTraderLastName(String lastName) {this.getSellerTraderObject().setLastName(lastName);}
	
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getBuyerDealId() { return buyerDealId; }
    public void   setBuyerDealId(String id) { this.buyerDealId = id;}
    public String getSellerDealId() { return sellerDealId; }
    public void   setSellerDealId(String id) { this.sellerDealId = id; }
    public Date getTradeDate() { return tradeDate;}
    public void setTradeDate(Date date) { this.tradeDate = date;}
    public BigDecimal getAmount() { return amount;}
    public void setAmount(BigDecimal amount) { this.amount = amount;}
    public com.valrivik.shared.enumtype.Currency getCurrency() { return currency; }

	public void setCurrency(com.valrivik.shared.enumtype.Currency currency) {
		this.currency = currency;
	}

	public String getBuyerTransactionId() { return buyerTransactionId; }
    public void setBuyerTransactionId(String id) { this.buyerTransactionId = id;}
    public String getSellerTransactionId() { return sellerTransactionId; }
    public void setSellerTransactionId(String id) { this.sellerTransactionId = id;}
    public String getPrimeBrokerTransactionId() { return primeBrokerTransactionId; }
    public void setPrimeBrokerTransactionId(String id) { this.primeBrokerTransactionId = id;}
    public String getTzeroDealId() {
        return tzeroDealId;
    }
    public void setTzeroDealId(String tzeroDealId) {
        this.tzeroDealId = tzeroDealId;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getSourceDealId() {
        return sourceDealId;
    }
    public void setSourceDealId(String sourceDealId) {
        this.sourceDealId = sourceDealId;
    }

	
	public void setClientData(Collection<EnrichDealClientData> aClientData) { clientData = aClientData; }

	/**
	 * Creates and stores an empty ArrayList on the first call, so callers can add to the returned
	 * collection and keep the additions; later calls return the same list.
	 */
	public Collection<EnrichDealClientData> getClientData() { if (clientData==null) clientData = new ArrayList<EnrichDealClientData>(); return clientData; }

	public String getFcmFacingBuyer() {
		return fcmFacingBuyer;
	}

	public void setFcmFacingBuyer(String buyerFcm) {
		
		fcmFacingBuyer = buyerFcm;
	}

	public String getFcmFacingSeller() {
		return fcmFacingSeller;
	}

	public void setFcmFacingSeller(String sellerFcm) {
		fcmFacingSeller = sellerFcm;
	}

	public RegReportingTerms getRegReportingTerms() {
		return regReportingTerms;
	}

	public void setRegReportingTerms(RegReportingTerms regReportingTerms) {
		this.regReportingTerms = regReportingTerms;
	}

	@Override
	public void setExecutionMethod(ExecutionMethodType executionMethod) {
		this.executionMethod = executionMethod;
	}

	@Override
	public ExecutionMethodType getExecutionMethod() {
		return executionMethod;
	}

	@Override
	public void setSellerIntermediationLinkId(String sellerIntermediationLinkId) {
		this.sellerIntermediationLinkId = sellerIntermediationLinkId;
	}

	@Override
	public String getSellerIntermediationLinkId() {
		return sellerIntermediationLinkId;
	}

	@Override
	public void setBuyerIntermediationLinkId(String buyerIntermediationLinkId) {
		this.buyerIntermediationLinkId = buyerIntermediationLinkId;
	}

	@Override
	public String getBuyerIntermediationLinkId() {
		return buyerIntermediationLinkId;
	}


	/**
	 * Line order has one effect here: the getBuyer, getSeller and trader getters on the first
	 * lines create the buyer and seller trader objects, so those two are never null when written
	 * below. The prime broker and FCM trader objects are written from the raw fields and may be
	 * null.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
        ma.setString( BUYER,           getBuyer() );
        ma.setString( SELLER,          getSeller() );
        ma.setString( BUYERTRADER,	   getBuyerTrader() );
        ma.setString( SELLERTRADER,	   getSellerTrader() );
        ma.setString( COMMENT,         comment );
        ma.setString( BUYERDEALID,     buyerDealId );
        ma.setString( SELLERDEALID,    sellerDealId );
        // The trade date crosses the message as text, written with setDateAsString and read back
        // with getDateFromString.
        ma.setDateAsString( TRADEDATE, tradeDate );
		// The currency is stored as its toString text, which populate turns back with
		// Currency.valueOf, so the two must agree.
		if (getCurrency()!=null)
			ma.setString( CURRENCY, getCurrency().toString() );
        ma.setBigDecimal( AMOUNT, amount );
        ma.setString( BUYERTRANSACTIONID,   buyerTransactionId );
        ma.setString( SELLERTRANSACTIONID,  sellerTransactionId );
        ma.setString( PRIMEBROKERTRANSACTIONID,  primeBrokerTransactionId );
        ma.setString( TZERODEALID,  tzeroDealId );
        ma.setString( SOURCE,  source );
        ma.setString( SOURCEDEALID,  sourceDealId );
        // Uses the raw field, not getClientData, so a list that was never touched is written as
        // null rather than empty.
        ma.setMessageableList( CLIENTDATA,  clientData );
        ma.setString( MODIFIED_FROM_TRANSACTION_ID, modifiedFromTransactionId);
        // Buyer, seller and prime broker trader objects go through setSerializable, but the FCM
        // ones go through setMessageable; populate reads each with the matching getter, and both
        // sides must use the same kind for each key.
        ma.setSerializable( BUYERTRADEROBJECT, buyerTraderObject);
        ma.setSerializable( SELLERTRADEROBJECT, sellerTraderObject);
        ma.setSerializable( PBTRADEROBJECT, primeBrokerTraderObject);
        ma.setMessageable(FCM_FACING_BUYER_TRADER_OBJECT, fcmFacingBuyerTraderObject);
        ma.setMessageable(FCM_FACING_SELLER_TRADER_OBJECT, fcmFacingSellerTraderObject);
        ma.setString(PRIME_BROKER, getPrimeBroker());
        ma.setMessageable(SELLER_WORKFLOW_DETAILS, (WorkflowDetailsImpl) sellerWorkflowDetails);
        ma.setMessageable(BUYER_WORKFLOW_DETAILS, (WorkflowDetailsImpl) buyerWorkflowDetails);
        ma.setString(ADDITIONAL_TERMS, getAdditionalTerms());
        ma.setString(BUYER_SALES_PERSON, buyerSalesPerson);
        ma.setString(SELLER_SALES_PERSON, sellerSalesPerson);
        // Enums go out through setLabeledEnum and come back through getLabeledEnum with the enum
        // class.
        ma.setLabeledEnum( WAREHOUSESTATUS, warehouseStatus);
        ma.setString(WAREHOUSETRI, warehouseTRI);
        ma.setString(CONFIRMATIONMETHOD, confirmationMethod);
        ma.setString(CLEARINGHOUSE, clearingHouse);
        ma.setString(FCM_FACING_BUYER, fcmFacingBuyer);
        ma.setString(FCM_FACING_SELLER, fcmFacingSeller);
        ma.setString(CALCCITY, calcCity);
        ma.setMessageable(REG_REPORTING_TERMS, (RegReportingTermsImpl) regReportingTerms);
        ma.setLabeledEnum(EXECUTION_METHOD, executionMethod);
        ma.setString(BUYER_INTERMEDIATION_LINK_ID, buyerIntermediationLinkId);
        ma.setString(SELLER_INTERMEDIATION_LINK_ID, sellerIntermediationLinkId);
	}

	/**
	 * Reads the keys written by toMessageAdapter; each serialized field is overwritten with
	 * whatever the reader returns for its key.
	 */
	@Override
	public void populate(MessageableReader ma) {
        // Trader objects must be restored before the flat buyer and seller values, because
        // setBuyer and the rest write into these objects; reversed, the restored objects would
        // replace those values. If the reader gives null, the lazy getters create a fresh object
        // for setBuyer to write into.
        setBuyerTraderObject((APITraderImpl) ma.getSerializable( BUYERTRADEROBJECT ));
        setSellerTraderObject((APITraderImpl) ma.getSerializable( SELLERTRADEROBJECT ));
        setPrimeBrokerTraderObject((APITraderImpl) ma.getSerializable( PBTRADEROBJECT ));
        setFcmFacingBuyerTraderObject((APITraderImpl) ma.getMessageable( FCM_FACING_BUYER_TRADER_OBJECT ));
        setFcmFacingSellerTraderObject((APITraderImpl) ma.getMessageable( FCM_FACING_SELLER_TRADER_OBJECT ));
		// For example, a restored buyer object holding entity X with the BUYER key holding Y
		// leaves getBuyer returning Y, while first and last names keep the object's values because
		// they have no key.
		setBuyer(ma.getString( BUYER ));
        setSeller(ma.getString( SELLER ));
        setBuyerTrader(ma.getString(BUYERTRADER));
        setSellerTrader(ma.getString(SELLERTRADER));
        setComment(ma.getString( COMMENT ));
        setBuyerDealId(ma.getString( BUYERDEALID ));
        setSellerDealId(ma.getString( SELLERDEALID ));
        setTradeDate(ma.getDateFromString( TRADEDATE));
        // currency is only written when set
        String currencyName = ma.getString( CURRENCY);
        // The stored text is handed to Currency.valueOf, so it must be a name that method accepts;
        // a null string leaves the currency null.
        setCurrency(currencyName == null ? null : com.valrivik.shared.enumtype.Currency.valueOf(currencyName));
        setAmount( ma.getBigDecimal( AMOUNT ) );
        setBuyerTransactionId(ma.getString( BUYERTRANSACTIONID ));
        setSellerTransactionId(ma.getString( SELLERTRANSACTIONID ));
        setPrimeBrokerTransactionId(ma.getString( PRIMEBROKERTRANSACTIONID ));
        setTzeroDealId(ma.getString( TZERODEALID ));
        setSource(ma.getString( SOURCE) );
        setSourceDealId(ma.getString( SOURCEDEALID ) );
        // Stores the reader's list as it is; if that list is null, getClientData later swaps in an
        // empty one.
        setClientData(ma.getMessageableList( CLIENTDATA ));
        setModifiedFromTransactionId(ma.getString( MODIFIED_FROM_TRANSACTION_ID ));
        setPrimeBroker(ma.getString(PRIME_BROKER));
        // Replaces the default empty workflow details with the reader's result, which is not
        // checked for null here.
        setSellerWorkflowDetails((WorkflowDetailsImpl) ma.getMessageable(SELLER_WORKFLOW_DETAILS));
        setBuyerWorkflowDetails((WorkflowDetailsImpl) ma.getMessageable(BUYER_WORKFLOW_DETAILS));
        setAdditionalTerms(ma.getString(ADDITIONAL_TERMS));
        // From here fields are assigned directly instead of through setters. The setters are plain
        // assignments, so the effect is the same, but logic added to a setter would not run here.
        buyerSalesPerson = ma.getString(BUYER_SALES_PERSON);
        sellerSalesPerson = ma.getString(SELLER_SALES_PERSON);
        warehouseStatus = ma.getLabeledEnum( WAREHOUSESTATUS, WarehouseStatusEnum.class);
        warehouseTRI= ma.getString(WAREHOUSETRI);
        confirmationMethod = ma.getString(CONFIRMATIONMETHOD);
        clearingHouse = ma.getString(CLEARINGHOUSE);
        fcmFacingBuyer = ma.getString(FCM_FACING_BUYER);
        fcmFacingSeller = ma.getString(FCM_FACING_SELLER);
        calcCity = ma.getString(CALCCITY);
        // The cast keeps regReportingTerms a RegReportingTermsImpl, which toMessageAdapter
        // requires when writing it again.
        regReportingTerms = (RegReportingTermsImpl) ma.getMessageable(REG_REPORTING_TERMS);
        executionMethod = ma.getLabeledEnum(EXECUTION_METHOD, ExecutionMethodType.class);
        buyerIntermediationLinkId = ma.getString(BUYER_INTERMEDIATION_LINK_ID);
        sellerIntermediationLinkId = ma.getString(SELLER_INTERMEDIATION_LINK_ID);
	}
	
    /**
     * Generate a String representation of the deal terms
     */
    public String toString() {
        // Calls getBuyer and the other trader getters, so printing creates any missing buyer and
        // seller trader objects. StringBuffer.append prints unset fields as the text null, except
        // the execution method, which prints as empty.
        StringBuffer result = new StringBuffer();
        result.append("\nDealTerms:\n");
        result.append("----------\n");
        result.append("Buyer: ");
        result.append(this.getBuyer());
        result.append("\nBuyer Trader: ");
        result.append(this.getBuyerTrader()); result.append(" "); result.append(this.getBuyerTraderFirstName()); result.append(" "); result.append(this.getBuyerTraderLastName());
        result.append("\nSeller: "); result.append(this.getSeller());
        result.append("\nSeller Trader: ");
        result.append(this.getSellerTrader()); result.append(" "); result.append(this.getSellerTraderFirstName()); result.append(" "); result.append(this.getSellerTraderLastName());
        result.append("\nComment: ");result.append(comment);
        result.append("\nBuyer Deal ID: ");     result.append(buyerDealId);
        result.append("\nSeller Deal ID: ");     result.append(sellerDealId);
        result.append("\nBuyer Transaction ID: ");     result.append(buyerTransactionId);
        result.append("\nSeller Transaction ID: ");     result.append(sellerTransactionId);
        result.append("\nPrimeBroker Transaction ID: ");     result.append(primeBrokerTransactionId);
        result.append("\nTrade Date: ");     result.append(tradeDate);
        result.append("\nAmount: ");     result.append(amount);
        result.append("\nCurrency: ");     result.append(currency);
        result.append("\nTzero Deal Id: "); result.append(tzeroDealId);
        result.append("\nSource: "); result.append(source);
        result.append("\nSource Deal Id: "); result.append(sourceDealId);
        result.append("\nClient Data: "); result.append(clientData);
        result.append("\nPrime Broker: "); result.append(this.getPrimeBroker());
        result.append("\nSeller Workflow Details: ");
        result.append(this.getSellerWorkflowDetails());
        result.append("\nBuyer Workflow Details: ");
        result.append(this.getBuyerWorkflowDetails());
        result.append("\nAdditional Terms: ");
        result.append(this.getAdditionalTerms());
        result.append("\nBuyer Sales Person: ");
        result.append(this.getBuyerSalesPerson());
        result.append("\n");
        result.append("\nSeller Sales Person: ");
        result.append(this.getSellerSalesPerson());
        result.append("\nWarehouse Status: ").append(this.getWarehouseStatus());
        result.append("\nConfirmation Method: ").append(this.getConfirmationMethod());
        result.append("\nClearing House: ").append(this.getClearingHouse());
        result.append("\nDTCC Trade Reference Identifier: ").append(this.getWarehouseTRI());
        result.append("\nFCM Facing Buyer: "); result.append(this.fcmFacingBuyer);
        result.append("\nFCM Facing Seller: "); result.append(this.fcmFacingSeller);
        result.append("\nCalc City: "); result.append(this.calcCity);
        result.append("\nClearing House: "); result.append(this.clearingHouse);
        result.append("\nExecution Method: "); result.append(this.executionMethod == null ? "" : this.executionMethod.toString());
        result.append("\nBuyer Intermediation Link Id: "); result.append(this.buyerIntermediationLinkId);
        result.append("\nSeller Intermediation Link Id: "); result.append(this.sellerIntermediationLinkId);
        // The reg reporting block and its heading appear only when terms are set, and use that
        // object's own toString.
        if (regReportingTerms != null) {
        	result.append("\nReg Reporting:");
        	result.append("\n---------------\n");
        	result.append(regReportingTerms);
        }
        result.append("\n");
        return result.toString();
    }

	/**
	 * Returns whatever MessageAdapter.cloneMessageable produces for this object instead of calling
	 * Object.clone.
	 */
	public Object clone() {
		return MessageAdapter.cloneMessageable(this);
	}
	
	public String getModifiedFromTransactionId() {
		return modifiedFromTransactionId;
	}
	public void setModifiedFromTransactionId(String modifiedFromTransactionId) {
		this.modifiedFromTransactionId = modifiedFromTransactionId;
	}

	/**
	 * Each trader-object getter creates and keeps an empty APITraderImpl when the field is null,
	 * so it never returns null; a null passed to a setter lasts only until the next get.
	 */
	public APITraderImpl getBuyerTraderObject() {
		if (buyerTraderObject == null)
            buyerTraderObject = new APITraderImpl();
		return buyerTraderObject;
	}

	/**
	 * Replaces the object that getBuyer, getBuyerTrader and the buyer name accessors read and
	 * write.
	 */
	public void setBuyerTraderObject(APITraderImpl buyerTraderObject) {
		this.buyerTraderObject = buyerTraderObject;
	}

	public APITraderImpl getSellerTraderObject() {
		if (sellerTraderObject == null)
            sellerTraderObject = new APITraderImpl();
		return sellerTraderObject;
	}

	public void setSellerTraderObject(APITraderImpl sellerTraderObject) {
		this.sellerTraderObject = sellerTraderObject;
	}

	/**
	 * The prime broker and FCM objects are created the same way, but toMessageAdapter reads their
	 * fields directly, so they are written as null until a getter or setter fills them.
	 */
	public APITraderImpl getPrimeBrokerTraderObject() {
		if (primeBrokerTraderObject == null)
            primeBrokerTraderObject = new APITraderImpl();
		return primeBrokerTraderObject;
	}

	public void setPrimeBrokerTraderObject(APITraderImpl primeBrokerTraderObject) {
		this.primeBrokerTraderObject = primeBrokerTraderObject;
	}

	public APITraderImpl getFcmFacingBuyerTraderObject() {
		if (fcmFacingBuyerTraderObject == null)
            fcmFacingBuyerTraderObject = new APITraderImpl();
		return fcmFacingBuyerTraderObject;
	}

	public void setFcmFacingBuyerTraderObject(APITraderImpl fcmFacingBuyerTraderObject) {
		this.fcmFacingBuyerTraderObject = fcmFacingBuyerTraderObject;
	}

	public APITraderImpl getFcmFacingSellerTraderObject() {
		if (fcmFacingSellerTraderObject == null)
            fcmFacingSellerTraderObject = new APITraderImpl();
		return fcmFacingSellerTraderObject;
	}

	public void setFcmFacingSellerTraderObject(APITraderImpl fcmFacingSellerTraderObject) {
		this.fcmFacingSellerTraderObject = fcmFacingSellerTraderObject;
	}
}
