/*
 * Carries the terms of one terminated deal: identifiers on both sides, termination amounts,
 * currency, date and spread, booking data, fee details, trade direction, two Boolean flags and an
 * ISDA definition string. toMessageAdapter writes every field to a message writer under a key
 * constant, and populate reads each one back under the same constant, so the two methods must
 * change together. The fee currency is the one value that is written only when set and converted
 * by hand, rather than going through the labeled-enum calls. BatchBrokeredTerminationTermsImpl can
 * carry a collection of these in its DEALS list, and toString gives a multi-line text view.
 */
package com.valrivik.api.java.terms.idb;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.idb.TerminatedDealTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;
import com.valrivik.shared.enumtype.TradeDirectionEnum;

import java.math.BigDecimal;
import java.util.Date;

public class TerminatedDealTermsImpl implements TerminatedDealTerms, Messageable
{
	/**
	 * The first nine fields are package-private; the fields declared from entityId onward are
	 * private and are reached only through their accessors or populate.
	 */
	String participantDealId;
	String warehouseTRI;
	String counterPartyLegalEntity;
	/**
	 * The full-or-partial flag is sent through the labeled-enum calls under the key FORP.
	 */
	TerminationFullOrPartialEnum terminationFullOrPartial;
	BigDecimal terminationAmount;
	BigDecimal outstandingAmount;
	/**
	 * Unlike feeCurrency, the termination currency uses the labeled-enum calls, under the key CCY.
	 */
	Currency terminationCurrency;
	Date terminationDate;
	BigDecimal terminationSpread;
	private String entityId;
	private String book;
	private String designatedBook;
	private BigDecimal feeAmount;
	/**
	 * The fee currency is sent as plain text under the key feeCurrency rather than as a labeled
	 * enum; see toMessageAdapter and populate for how it is converted.
	 */
	private Currency feeCurrency;
	private String feePayer;
	private Date feePayDate;
	
	private String transactionReference;
	private String counterPartyDealId;
	private String counterPartyTransactionReference;
	
	private TradeDirectionEnum tradeDirection;
	
	
	private String dealId;
	/**
	 * These are Boolean wrappers rather than primitives, so each flag can stay null until it is
	 * set or read.
	 */
	private Boolean sendVit;
	private Boolean sendRegReport;
	private String isdaDefinition;
	
	/**
	 * The message keys mix upper-case short codes, such as MYID and TRI, with camel-case names,
	 * such as feeAmount. Each is the exact string that both toMessageAdapter and populate use, so
	 * altering one changes the message layout on both sides.
	 */
	private static final String SEND_VIT = "sendVit";
	private static final String SEND_REG_REPORT = "sendRegReport";
	
	/**
	 * participantDealId goes under MYID, warehouseTRI under TRI, entityId under ENTITY and
	 * designatedBook under DBOOK, so the keys do not match the field names.
	 */
	private static final String MYDEALID = "MYID";
	private static final String WAREHOUSETRI = "TRI";
	private static final String FULLORPARTIAL = "FORP";
	private static final String TERMINATIONAMOUNT = "TAMT";
	private static final String OUTSTANDINGAMOUNT = "OAMT";
	private static final String CURRENCY = "CCY";
	private static final String TERMINATIONDATE = "TERMINATIONDATE";
	private static final String ENTITYID = "ENTITY";
	private static final String BOOK = "BOOK";
	private static final String DESIGNATEDBOOK = "DBOOK";
	private static final String FEE_AMOUNT = "feeAmount";
	private static final String FEE_CURRENCY = "feeCurrency";
	private static final String FEE_PAYER = "feePayer";
	private static final String FEE_PAY_DATE = "feePayDate";
	private static final String COUNTERPARTYLEGALENTITY = "COUNTERPARTYLEGALENTITY";
	private static final String TERMINATIONSPREAD = "TERMINATIONSPREAD";
	private static final String TRANSACTIONREFERENCE = "TRANSACTIONREFERENCE";
	private static final String COUNTERPARTYDEALID = "COUNTERPARTYDEALID";
	private static final String COUNTERPARTYTRANSACTIONREFERENCE = "COUNTERPARTYTRANSACTIONREFERENCE";
	private static final String TRADE_DIRECTION = "tradeDirection";
	private static final String DEAL_ID = "dealId";
	private static final String ISDADEFINITION = "ISDADEFINITION";
	
	
    public Boolean getSendRegReport() { return sendRegReport; }
    public void setSendRegReport(Boolean sendRegReport) { this.sendRegReport = sendRegReport; }
	
    public Boolean getSendVit() { return sendVit; }
    public void setSendVit(Boolean sendVit) { this.sendVit = sendVit; }
    
    public String getDealId() { return dealId; }
    public void setDealId(String dealId) { this.dealId = dealId; }
    
	public String getCounterPartyTransactionReference()
	{
		return counterPartyTransactionReference;
	}
	public void setCounterPartyTransactionReference(
			String counterPartyTransactionReference)
	{
		this.counterPartyTransactionReference = counterPartyTransactionReference;
	}
	public String getCounterPartyDealId()
	{
		return counterPartyDealId;
	}
	public void setCounterPartyDealId(String counterPartyDealId)
	{
		this.counterPartyDealId = counterPartyDealId;
	}
	public String getTransactionReference()
	{
		return transactionReference;
	}
	public void setTransactionReference(String transactionReference)
	{
		this.transactionReference = transactionReference;
	}
	public BigDecimal getTerminationSpread()
	{
		return terminationSpread;
	}
	public void setTerminationSpread(BigDecimal terminationSpread)
	{
		this.terminationSpread = terminationSpread;
	}
	public String getCounterPartyLegalEntity()
	{
		return counterPartyLegalEntity;
	}

	public void setCounterPartyLegalEntity(String counterPartyLegalEntity)
	{
		this.counterPartyLegalEntity = counterPartyLegalEntity;
	}
	
	/**
	 * @return the feeAmount
	 */
	public BigDecimal getFeeAmount() {
		return feeAmount;
	}

	/**
	 * @param feeAmount the feeAmount to set
	 */
	public void setFeeAmount(BigDecimal feeAmount) {
		this.feeAmount = feeAmount;
	}

	/**
	 * @return the feeCurrency
	 */
	public Currency getFeeCurrency() {
		return feeCurrency;
	}

	/**
	 * @param feeCurrency the feeCurrency to set
	 */
	public void setFeeCurrency(Currency feeCurrency) {
		this.feeCurrency = feeCurrency;
	}

	/**
	 * @return the feePayer
	 */
	public String getFeePayer() {
		return feePayer;
	}

	/**
	 * @param feePayer the feePayer to set
	 */
	public void setFeePayer(String feePayer) {
		this.feePayer = feePayer;
	}

	/**
	 * @return the feePayDate
	 */
	public Date getFeePayDate() {
		return feePayDate;
	}

	/**
	 * @param feePayDate the feePayDate to set
	 */
	public void setFeePayDate(Date feePayDate) {
		this.feePayDate = feePayDate;
	}

	/**
	 * @return the participantDealId
	 */
	public String getParticipantDealId()
	{
		return participantDealId;
	}
	/**
	 * @param participantDealId the participantDealId to set
	 */
	public void setParticipantDealId(String participantDealId)
	{
		this.participantDealId = participantDealId;
	}
	/**
	 * @return the warehouseTRI
	 */
	public String getWarehouseTRI()
	{
		return warehouseTRI;
	}
	/**
	 * @param warehouseTRI the warehouseTRI to set
	 */
	public void setWarehouseTRI(String warehouseTRI)
	{
		this.warehouseTRI = warehouseTRI;
	}
	/**
	 * @return the terminationFullOrPartial
	 */
	public TerminationFullOrPartialEnum getTerminationFullOrPartial()
	{
		return terminationFullOrPartial;
	}
	/**
	 * @param terminationFullOrPartialEnum the terminationFullOrPartial to set
	 */
	public void setTerminationFullOrPartial(
			TerminationFullOrPartialEnum terminationFullOrPartialEnum)
	{
		this.terminationFullOrPartial = terminationFullOrPartialEnum;
	}
	/**
	 * @return the terminationAmount
	 */
	public BigDecimal getTerminationAmount()
	{
		return terminationAmount;
	}
	/**
	 * @param terminationAmount the terminationAmount to set
	 */
	public void setTerminationAmount(BigDecimal terminationAmount)
	{
		this.terminationAmount = terminationAmount;
	}
	/**
	 * @return the outstandingAmount
	 */
	public BigDecimal getOutstandingAmount()
	{
		return outstandingAmount;
	}
	/**
	 * @param outstandingAmount the outstandingAmount to set
	 */
	public void setOutstandingAmount(BigDecimal outstandingAmount)
	{
		this.outstandingAmount = outstandingAmount;
	}
	/**
	 * @return the terminationCurrency
	 */
	public Currency getTerminationCurrency()
	{
		return terminationCurrency;
	}
	/**
	 * @param terminationCurrency the terminationCurrency to set
	 */
	public void setTerminationCurrency(Currency terminationCurrency)
	{
		this.terminationCurrency = terminationCurrency;
	}
	/**
	 * @return the terminationDate
	 */
	public Date getTerminationDate()
	{
		return terminationDate;
	}
	/**
	 * @param terminationDate the terminationDate to set
	 */
	public void setTerminationDate(Date terminationDate)
	{
		this.terminationDate = terminationDate;
	}
	/**
	 * @return the entityId
	 */
	public String getEntityId()
	{
		return entityId;
	}
	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(String entityId)
	{
		this.entityId = entityId;
	}
	/**
	 * @return the book
	 */
	public String getBook()
	{
		return book;
	}
	/**
	 * @param book the book to set
	 */
	public void setBook(String book)
	{
		this.book = book;
	}
	/**
	 * @return the designatedBook
	 */
	public String getDesignatedBook()
	{
		return designatedBook;
	}
	/**
	 * @param designatedBook the designatedBook to set
	 */
	public void setDesignatedBook(String designatedBook)
	{
		this.designatedBook = designatedBook;
	}
	
	/**
	 * Leaves every field null; values arrive through the setters or through populate.
	 */
	public TerminatedDealTermsImpl()
	{
		
	}
	
	public TradeDirectionEnum getTradeDirection()
	{
		return tradeDirection;
	}
	public void setTradeDirection(TradeDirectionEnum tradeDirection)
	{
		this.tradeDirection = tradeDirection;
	}
	
	
	/**
	 * @return the isdaDefinition
	 */
	public String getIsdaDefinition() {
		return isdaDefinition;
	}
	/**
	 * @param isdaDefinition the isdaDefinition to set
	 */
	public void setIsdaDefinition(String isdaDefinition) {
		this.isdaDefinition = isdaDefinition;
	}
	
	
	/**
	 * Passes each field to the writer. The order of the calls here differs from populate, and each
	 * value is paired only with its own key.
	 */
	public void toMessageAdapter(MessageableWriter ma)    
    {

		ma.setBigDecimal(FEE_AMOUNT,  this.getFeeAmount());
		// The fee currency is written as the toString text of the Currency value, and only when it
		// is set; when it is null, no setString call is made for FEE_CURRENCY at all.
		if (feeCurrency != null)
			ma.setString(FEE_CURRENCY, this.getFeeCurrency().toString());
		ma.setString(FEE_PAYER, this.getFeePayer());
		ma.setDateAsString(FEE_PAY_DATE, this.getFeePayDate());
		ma.setBigDecimal(TERMINATIONAMOUNT, terminationAmount);
	    // Every enum other than the fee currency goes through setLabeledEnum here and comes back
	    // through getLabeledEnum with its class.
	    ma.setLabeledEnum(FULLORPARTIAL, terminationFullOrPartial);
	    ma.setString(WAREHOUSETRI, warehouseTRI);
	    ma.setString(MYDEALID, participantDealId);
	    ma.setBigDecimal(OUTSTANDINGAMOUNT, outstandingAmount);
	    ma.setLabeledEnum(CURRENCY, terminationCurrency);
	    ma.setDateAsString(TERMINATIONDATE, terminationDate);
	    ma.setString(ENTITYID, entityId);
	    ma.setString(BOOK, book);
	    ma.setString(DESIGNATEDBOOK, designatedBook);
	    ma.setString(COUNTERPARTYLEGALENTITY, counterPartyLegalEntity);
	    ma.setBigDecimal(TERMINATIONSPREAD, terminationSpread);
	    ma.setString(TRANSACTIONREFERENCE, transactionReference);
	    ma.setString(COUNTERPARTYDEALID, counterPartyDealId);
	    ma.setString(COUNTERPARTYTRANSACTIONREFERENCE, counterPartyTransactionReference);
	    ma.setLabeledEnum(TRADE_DIRECTION, tradeDirection);
	    ma.setString(DEAL_ID, dealId);
	    // The flags are passed as Boolean wrappers, so a null flag reaches setBoolean as null.
	    ma.setBoolean(SEND_VIT, sendVit);
	    ma.setBoolean(SEND_REG_REPORT, sendRegReport);
	    ma.setString(ISDADEFINITION, isdaDefinition);
	    
    }

    /**
     * Overwrites every field from the reader. The fee fields and the counterparty legal entity go
     * through their setters, and the rest are assigned directly; those setters only store the
     * value, so both routes have the same effect.
     */
    public void populate(MessageableReader ma)
    {
    	this.setFeeAmount(ma.getBigDecimal(FEE_AMOUNT));
    	// Rebuilds the fee currency by handing the text read under FEE_CURRENCY to
    	// Currency.valueOf, the reverse of the toString text written in toMessageAdapter.
    	this.setFeeCurrency(Currency.valueOf(ma.getString(FEE_CURRENCY)));
    	this.setFeePayer(ma.getString(FEE_PAYER));
    	this.setFeePayDate(ma.getDateFromString(FEE_PAY_DATE));
    	
    	this.setCounterPartyLegalEntity(ma.getString(COUNTERPARTYLEGALENTITY));
    	terminationAmount = ma.getBigDecimal(TERMINATIONAMOUNT);
    	// The enum class argument tells the reader which type to rebuild, while the termination,
    	// outstanding and spread amounts come back through getBigDecimal.
    	terminationFullOrPartial = ma.getLabeledEnum(FULLORPARTIAL, TerminationFullOrPartialEnum.class);
    	warehouseTRI = ma.getString(WAREHOUSETRI);
    	participantDealId = ma.getString(MYDEALID);
    	outstandingAmount = ma.getBigDecimal(OUTSTANDINGAMOUNT);
    	terminationCurrency = ma.getLabeledEnum(CURRENCY, Currency.class);
    	terminationDate = ma.getDateFromString(TERMINATIONDATE);
    	entityId = ma.getString(ENTITYID);
    	book = ma.getString(BOOK);
    	designatedBook = ma.getString(DESIGNATEDBOOK);
	    terminationSpread = ma.getBigDecimal(TERMINATIONSPREAD);
	    transactionReference = ma.getString(TRANSACTIONREFERENCE);
	    counterPartyDealId = ma.getString(COUNTERPARTYDEALID);
	    counterPartyTransactionReference = ma.getString(COUNTERPARTYTRANSACTIONREFERENCE);
	    tradeDirection = ma.getLabeledEnum(TRADE_DIRECTION, TradeDirectionEnum.class);
	    dealId = ma.getString(DEAL_ID);
	    // sendVit and sendRegReport are read back as Boolean wrappers under their camel-case keys.
	    sendVit = ma.getBoolean(SEND_VIT);
	    sendRegReport = ma.getBoolean(SEND_REG_REPORT);
	    isdaDefinition = ma.getString(ISDADEFINITION);
    }
    
    /**
     * Builds the text by mixing "LABEL : value" concatenation with separate label and value
     * appends, and both routes print a null value as null. For example, a dealId of "D7" gives the
     * first line "Deal Id", a tab, then ": D7".
     */
    public String toString()
    {
    	StringBuffer results = new StringBuffer();
    	results.append("Deal Id\t: " +dealId);
    	results.append("\n");
    	results.append("TERMINATION AMOUNT  : " +terminationAmount);
    	results.append("\n");
    	results.append("FULL OR PARTIAL  : " +terminationFullOrPartial);
    	results.append("\n");
    	results.append("WAREHOUSE TRI  : " +warehouseTRI);
    	results.append("\n");
    	results.append("MY DEAL ID : " +participantDealId);
    	results.append("\n");
    	results.append("OUTSTANDING AMOUNT : " +outstandingAmount);
    	results.append("\n");
    	results.append("CURRENCY : " +terminationCurrency);
    	results.append("\n");
    	results.append("TERMINATION DATE : " +terminationDate);
    	results.append("\n");
    	results.append("ENTITY : " +entityId);
    	results.append("\n");
    	results.append("BOOK : " +book);
    	results.append("\n");
    	// No newline follows the designated book value, but the next label starts with its own
    	// newline, so the lines still break.
    	results.append("DESIGNATED BOOK : " +designatedBook);
    	results.append("\nFee Amount: ");
    	results.append(this.getFeeAmount());
    	results.append("\nFee Currency: ");
    	results.append(this.getFeeCurrency());
    	results.append("\nFee Payer: ");
    	results.append(this.getFeePayer());
    	results.append("\nFee Pay Date: ");
    	results.append(this.getFeePayDate());
    	results.append("\nCoutnerparty Legal Enitty: ");
    	results.append(this.getCounterPartyLegalEntity());
    	results.append("\nTermination Spread: ");
    	results.append(this.getTerminationSpread());
    	results.append("\nTransaction Reference: ");
    	results.append(this.getTransactionReference());
    	results.append("\nCounter Party Deal Id: ");
    	results.append(this.getCounterPartyDealId());
    	results.append("\nCounter Transaction Reference: ");
    	results.append(this.getCounterPartyTransactionReference());
    	results.append("\nTrade Direction: ");
    	results.append(this.getTradeDirection());
    	results.append("\nSend VIT: ");
    	results.append(this.getSendVit());
    	
    	// The text ends with a newline after the ISDA definition.
    	results.append("\nISDA Definition: ");
    	results.append(this.getIsdaDefinition());
    	results.append("\n");
    	return results.toString();
    }

}
