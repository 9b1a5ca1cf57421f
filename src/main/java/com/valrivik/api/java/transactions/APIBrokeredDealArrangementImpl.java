/*
 * Holds the broker-side terms of a brokered deal on top of the fields inherited from
 * APINewDealArrangementImpl, and carries them to and from a message. toMessageAdapter lets the
 * parent write its fields first, then writes each field here under its own string key. populate
 * mirrors it: the parent reads first, then each field is filled from the same keys. toString
 * appends a readable broker section after the parent's text. The fields are plain nullable values
 * with no validation, and the key constants are the only link between the writer and the reader.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.BrokeredDealArrangement;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extended by APIBrokeredDealCancelImpl and APIBrokeredDealUpdateImpl, which call this class's
 * populate and toMessageAdapter first and then add their own keys, so a field added here reaches
 * both of those message types as well.
 */
public class APIBrokeredDealArrangementImpl extends APINewDealArrangementImpl implements BrokeredDealArrangement {

	/**
	 * Each constant's text is the field name used in the message, shared by toMessageAdapter and
	 * populate; changing the text changes what is written and what is looked up, so messages
	 * written under the old text would no longer be read into that field.
	 */
	private static final String SELLERBROKERDEALID = "SELLERBROKERDEALID";
	private static final String BUYERBROKERDEALID = "BUYERBROKERDEALID";
	private static final String SELLERBROKER = "SELLERBROKER";
	private static final String BUYERBROKER = "BUYERBROKER";
	private static final String SELLERBROKERFEE = "SELLERBROKERFEE";
	private static final String BUYERBROKERFEE = "BUYERBROKERFEE";
	private static final String SELLERBROKERFEECURRENCY = "SELLERBROKERFEECURRENCY";
	private static final String BUYERBROKERFEECURRENCY = "BUYERBROKERFEECURRENCY";
	private static final String SELLERBROKERCONFIRMATION = "SELLERBROKERCONFIRMATION";
	private static final String BUYERBROKERCONFIRMATION = "BUYERBROKERCONFIRMATION";
	private static final String ISVOICEDEAL = "ISVOICEDEAL";
	private static final String BUYERTRADELOCATION = "BUYERTRADELOCATION";
	private static final String SELLERTRADELOCATION = "SELLERTRADELOCATION";
	private static final String INITIATINGTRADER = "INITIATINGTRADER";
	private static final String INITIATINGLEGALENTITY = "INITIATINGLEGALENTITY";
	private static final String PORTFOLIONAME = "PORTFOLIONAME";
	private static final String PORTFOLIOID = "PORTFOLIOID";
	private static final String BUYERSALESPERSON = "BUYERSALESPERSON";
	private static final String SELLERSALESPERSON = "SELLERSALESPERSON";
	private static final String BUYERDESIGNATEDBOOK = "BUYERDESIGNATEDBOOK";
	private static final String SELLERDESIGNATEDBOOK = "SELLERDESIGNATEDBOOK";
	private static final String AGGRESSORLEGALENTITY = "AGGRESSORLEGALENTITY";
	private static final String SELLERBOOK = "SELLERBOOK";
	private static final String BUYERBOOK = "BUYERBOOK";
	private static final String TRADEENTEREDTIME = "TRADEENTEREDTIME";
	
	private static final String BLOCKREFID = "BLOCKREFID";
	private static final String TRADEORIGIN = "TRADEORIGIN";

	/**
	 * The Java names of these constants differ from their key text, and IS_ATF's text is mixed
	 * case unlike the rest, so when matching against a message, use the string values exactly as
	 * written here.
	 */
	private static final String BUYER_SEF_FEE = "BUYERSEFFEE";
	private static final String SELLER_SEF_FEE = "SELLERSEFFEE";
	private static final String BUYER_SEF_FEE_CURRENCY = "BUYERSEFFEECURRENCY";
	private static final String SELLER_SEF_FEE_CURRENCY = "SELLERSEFFEECURRENCY";
	private static final String IS_ATF = "isAtf";

	private String buyerBrokerDealId;

	private String sellerBrokerDealId;

	private String buyerBroker;

	private String sellerBroker;

	/**
	 * The fee amount and its currency are separate fields under separate keys, so either can be
	 * set, written or read without the other.
	 */
	private BigDecimal buyerBrokerFee;

	private BigDecimal sellerBrokerFee;

	private Currency buyerBrokerFeeCurrency;

	private Currency sellerBrokerFeeCurrency;

	private String buyerBrokerConfirmation;

	private String sellerBrokerConfirmation;

	/**
	 * Three states. Null means not set, which isVoiceDeal() reports as false and getVoiceDeal()
	 * returns unchanged as null.
	 */
	private Boolean isVoiceDeal;

	private String buyerTradeLocation;

	private String sellerTradeLocation;

	private String buyerBook;

	private String sellerBook;

	/**
	 * The setter stores the caller's Date object itself, and Date is mutable, so later changes to
	 * that object show up here and in any message written afterwards.
	 */
	private Date tradeEnteredTime;

	private String initiatingTrader;

	private String initiatingLegalEntity;

	private String portfolioName;

	private String portfolioId;

	private String buyerSalesPerson;

	private String sellerSalesPerson;

	private String buyerDesignatedBook;

	private String sellerDesignatedBook;

	private String aggressorLegalEntity;

	private String blockRefId;

	private String tradeOrigin;

	/**
	 * Like the broker fees, each SEF fee is paired with a currency field that is written under its
	 * own key.
	 */
	private BigDecimal buyerSefFee;

	private BigDecimal sellerSefFee;

	private Currency buyerSefFeeCurrency;

	private Currency sellerSefFeeCurrency;

	/**
	 * Also reached through the deprecated getIsSef and setIsSef, so both pairs of accessors share
	 * this one value and one message key.
	 */
	private Boolean isAtf;


	/**
	 *
	 * @deprecated Same as getIsAtf()
	 */
	@Deprecated
	public Boolean getIsSef() {
		return getIsAtf();
	}

	/**
	 *
	 * @deprecated Same as setIsAtf(Boolean value)
	 */
	@Deprecated
	public void setIsSef(Boolean value) {
		// Writes through setIsAtf, so a value set by the old name is serialized under the isAtf
		// key; there is no separate SEF key.
		setIsAtf(value);
	}

	/**
	 *
	 * @return Boolean
	 */
	public Boolean getIsAtf() {
		return isAtf;
	}

	/**
	 *
	 * @param value Boolean
	 */
	public void setIsAtf(Boolean value) {
		isAtf = value;
	}

	/**
	 * 
	 * @return String
	 */
	public String getBuyerBrokerDealId() {
		return buyerBrokerDealId;
	}

	/**
	 * 
	 * @param buyerBrokerDealId
	 */
	public void setBuyerBrokerDealId(String buyerBrokerDealId) {
		this.buyerBrokerDealId = buyerBrokerDealId;
	}

	/**
	 * 
	 * @return String
	 */
	public String getSellerBrokerDealId() {
		return sellerBrokerDealId;
	}

	/**
	 * 
	 * @param sellerBrokerDealId
	 */
	public void setSellerBrokerDealId(String sellerBrokerDealId) {
		this.sellerBrokerDealId = sellerBrokerDealId;
	}

	/**
	 * 
	 * @return String
	 */
	public String getBuyerBroker() {
		return buyerBroker;
	}

	/**
	 * 
	 * @param buyerBroker
	 */
	public void setBuyerBroker(String buyerBroker) {
		this.buyerBroker = buyerBroker;
	}

	/**
	 * 
	 * @return String
	 */
	public String getSellerBroker() {
		return sellerBroker;
	}

	/**
	 * 
	 * @param sellerBroker
	 */
	public void setSellerBroker(String sellerBroker) {
		this.sellerBroker = sellerBroker;
	}

	/**
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBuyerBrokerFee() {
		return buyerBrokerFee;
	}

	/**
	 * 
	 * @param buyerBrokerFee
	 */
	public void setBuyerBrokerFee(BigDecimal buyerBrokerFee) {
		this.buyerBrokerFee = buyerBrokerFee;
	}

	/**
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getSellerBrokerFee() {
		return sellerBrokerFee;
	}

	/**
	 * 
	 * @param sellerBrokerFee
	 */
	public void setSellerBrokerFee(BigDecimal sellerBrokerFee) {
		this.sellerBrokerFee = sellerBrokerFee;
	}

	/**
	 * 
	 * @return Currency
	 */
	public Currency getBuyerBrokerFeeCurrency() {
		return buyerBrokerFeeCurrency;
	}

	/**
	 * 
	 * @param buyerBrokerFeeCurrency
	 */
	public void setBuyerBrokerFeeCurrency(Currency buyerBrokerFeeCurrency) {
		this.buyerBrokerFeeCurrency = buyerBrokerFeeCurrency;
	}

	/**
	 * 
	 * @return Currency
	 */
	public Currency getSellerBrokerFeeCurrency() {
		return sellerBrokerFeeCurrency;
	}

	/**
	 * 
	 * @param sellerBrokerFeeCurrency
	 */
	public void setSellerBrokerFeeCurrency(Currency sellerBrokerFeeCurrency) {
		this.sellerBrokerFeeCurrency = sellerBrokerFeeCurrency;
	}

	/**
	 * 
	 * @return String
	 */
	public String getBuyerBrokerConfirmation() {
		return buyerBrokerConfirmation;
	}

	/**
	 * @return boolean - whether deal is a voice deal.
	 */
	public boolean isVoiceDeal() {
		// Boolean.TRUE.equals maps both null and FALSE to false, so a caller that must tell "not
		// set" from "false" has to use getVoiceDeal instead.
		return Boolean.TRUE.equals(isVoiceDeal);
	}

	/**
	 * 
	 * @param buyerBrokerConfirmation
	 */
	public void setBuyerBrokerConfirmation(String buyerBrokerConfirmation) {
		this.buyerBrokerConfirmation = buyerBrokerConfirmation;
	}

	/**
	 * 
	 * @return String
	 */
	public String getSellerBrokerConfirmation() {
		return sellerBrokerConfirmation;
	}

	/**
	 * 
	 * @param sellerBrokerConfirmation
	 */
	public void setSellerBrokerConfirmation(String sellerBrokerConfirmation) {
		this.sellerBrokerConfirmation = sellerBrokerConfirmation;
	}

	/**
	 * 
	 * 
	 * @return Boolean
	 */
	public Boolean getVoiceDeal() {
		// Returns the raw wrapper, possibly null; this, not isVoiceDeal(), is the value that
		// toMessageAdapter writes and toString prints.
		return isVoiceDeal;
	}
	
	/**
	 * 
	 * @param voiceDeal
	 */
	public void setVoiceDeal(Boolean voiceDeal) {
		this.isVoiceDeal = voiceDeal;
	}

	/**
	 * 
	 * @return String
	 */
	public String getBuyerTradeLocation() {
		return buyerTradeLocation;
	}

	/**
	 * 
	 * @param buyerTradeLocation
	 */
	public void setBuyerTradeLocation(String buyerTradeLocation) {
		this.buyerTradeLocation = buyerTradeLocation;
	}

	/**
	 * 
	 * @return String
	 */
	public String getSellerTradeLocation() {
		return sellerTradeLocation;
	}

	/**
	 * 
	 * @param sellerTradeLocation
	 */
	public void setSellerTradeLocation(String sellerTradeLocation) {
		this.sellerTradeLocation = sellerTradeLocation;
	}

	/**
	 * 
	 * @return String
	 */
	public String getInitiatingTrader() {
		return initiatingTrader;
	}

	/**
	 * 
	 * @param initiatingTrader
	 */
	public void setInitiatingTrader(String initiatingTrader) {
		this.initiatingTrader = initiatingTrader;
	}

	/**
	 * 
	 * @return String
	 */
	public String getInitiatingLegalEntity() {
		return initiatingLegalEntity;
	}

	/**
	 * 
	 * @param initiatingLegalEntity
	 */
	public void setInitiatingLegalEntity(String initiatingLegalEntity) {
		this.initiatingLegalEntity = initiatingLegalEntity;
	}

	/**
	 * 
	 * @return String
	 */
	public String getPortfolioName() {
		return portfolioName;
	}

	/**
	 * 
	 * @param portfolioName
	 */
	public void setPortfolioName(String portfolioName) {
		this.portfolioName = portfolioName;
	}

	/**
	 * 
	 * @return String
	 */
	public String getPortfolioId() {
		return portfolioId;
	}

	/**
	 * 
	 * @param portfolioID
	 */
	public void setPortfolioId(String portfolioID) {
		portfolioId = portfolioID;
	}

	/**
	 * 
	 * @return String
	 */
	public String getBuyerSalesPerson() {
		return buyerSalesPerson;
	}

	/**
	 * 
	 * @param buyerSalesPerson
	 */
	public void setBuyerSalesPerson(String buyerSalesPerson) {
		this.buyerSalesPerson = buyerSalesPerson;
	}

	/**
	 * 
	 * @return String
	 */
	public String getSellerSalesPerson() {
		return sellerSalesPerson;
	}

	/**
	 * 
	 * @param sellerSalesPerson
	 */
	public void setSellerSalesPerson(String sellerSalesPerson) {
		this.sellerSalesPerson = sellerSalesPerson;
	}

	/**
	 * 
	 * @return String
	 */
	public String getAggressorLegalEntity() {
		return aggressorLegalEntity;
	}

	/**
	 * 
	 * @param aggressorLegalEntity
	 */
	public void setAggressorLegalEntity(String aggressorLegalEntity) {
		this.aggressorLegalEntity = aggressorLegalEntity;
	}

	/**
	 * 
	 * @return String
	 */
	public String getBuyerBook() {
		return buyerBook;
	}

	/**
	 * 
	 * @param buyerBook
	 */
	public void setBuyerBook(String buyerBook) {
		this.buyerBook = buyerBook;
	}

	/**
	 * 
	 * @return String
	 */
	public String getSellerBook() {
		return sellerBook;
	}

	/**
	 * 
	 * @param sellerBook
	 */
	public void setSellerBook(String sellerBook) {
		this.sellerBook = sellerBook;
	}

	/**
	 * 
	 * @return Date
	 */
	public Date getTradeEnteredTime() {
		return tradeEnteredTime;
	}

	/**
	 * 
	 * @param tradeEnteredTime
	 */
	public void setTradeEnteredTime(Date tradeEnteredTime) {
		this.tradeEnteredTime = tradeEnteredTime;
	}

	/**
	 * 
	 * @return String
	 */
	@Override
	public String getBlockRefId() {
		// Marked as an override, so these accessors replace ones declared higher up the type
		// hierarchy, and code holding the parent type reads this class's blockRefId.
		return blockRefId;
	}

	/**
	 * 
	 * @param blockRefId
	 */
	@Override
	public void setBlockRefId(String blockRefId) {
		this.blockRefId = blockRefId;
	}

	public String getBuyerDesignatedBook() {
		return buyerDesignatedBook;
	}

	public void setBuyerDesignatedBook(String buyerDesignatedBook) {
		this.buyerDesignatedBook = buyerDesignatedBook;
	}
	
	public String getSellerDesignatedBook() {
		return sellerDesignatedBook;
	}

	public void setSellerDesignatedBook(String sellerDesignatedBook) {
		this.sellerDesignatedBook = sellerDesignatedBook;
	}

	public String getTradeOrigin() {
		return tradeOrigin;
	}

	public void setTradeOrigin(String tradeOrigin) {
		this.tradeOrigin = tradeOrigin;
	}

	public BigDecimal getBuyerSefFee() {
		return buyerSefFee;
	}

	public void setBuyerSefFee(BigDecimal buyerSefFee) {
		this.buyerSefFee = buyerSefFee;
	}

	public BigDecimal getSellerSefFee() {
		return sellerSefFee;
	}

	public void setSellerSefFee(BigDecimal sellerSefFee) {
		this.sellerSefFee = sellerSefFee;
	}

	public Currency getBuyerSefFeeCurrency() {
		return buyerSefFeeCurrency;
	}

	public void setBuyerSefFeeCurrency(Currency buyerSefFeeCurrency) {
		this.buyerSefFeeCurrency = buyerSefFeeCurrency;
	}

	public Currency getSellerSefFeeCurrency() {
		return sellerSefFeeCurrency;
	}

	public void setSellerSefFeeCurrency(Currency sellerSefFeeCurrency) {
		this.sellerSefFeeCurrency = sellerSefFeeCurrency;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// The parent's fields go in first; without this call the message would carry only the
		// broker terms and lose every inherited field.
		super.toMessageAdapter(ma);
		ma.setString(BUYERBROKER, this.buyerBroker);
		ma.setString(SELLERBROKER, this.sellerBroker);
		ma.setString(BUYERBROKERDEALID, this.buyerBrokerDealId);
		ma.setString(SELLERBROKERDEALID, this.sellerBrokerDealId);
		// Fees and the string fields are passed to the writer even when null; only the currency
		// fields below are guarded, because calling toString on a null Currency would throw
		// NullPointerException.
		ma.setBigDecimal(BUYERBROKERFEE, this.buyerBrokerFee);
		ma.setBigDecimal(SELLERBROKERFEE, this.sellerBrokerFee);
		// When no currency is set, the key is simply not written. The text written is
		// Currency.toString(), and populate turns it back with Currency.valueOf, so the two must
		// keep producing and accepting the same text.
		if (this.buyerBrokerFeeCurrency != null) {
			ma.setString(BUYERBROKERFEECURRENCY, this.buyerBrokerFeeCurrency
					.toString());
		}
		if (this.sellerBrokerFeeCurrency != null) {
			ma.setString(SELLERBROKERFEECURRENCY, this.sellerBrokerFeeCurrency
					.toString());
		}
		ma.setString(BUYERBROKERCONFIRMATION, this.buyerBrokerConfirmation);
		ma.setString(SELLERBROKERCONFIRMATION, this.sellerBrokerConfirmation);
		// Passes the wrapper field rather than isVoiceDeal(), so an unset value reaches the writer
		// as null instead of being turned into false.
		ma.setBoolean(ISVOICEDEAL, this.isVoiceDeal);
		ma.setString(BUYERTRADELOCATION, this.buyerTradeLocation);
		ma.setString(SELLERTRADELOCATION, this.sellerTradeLocation);

		ma.setString(INITIATINGTRADER, this.initiatingTrader);
		ma.setString(INITIATINGLEGALENTITY, this.initiatingLegalEntity);
		ma.setString(PORTFOLIONAME, this.portfolioName);
		ma.setString(PORTFOLIOID, this.portfolioId);
		ma.setString(BUYERSALESPERSON, this.buyerSalesPerson);
		ma.setString(SELLERSALESPERSON, this.sellerSalesPerson);
		ma.setString(AGGRESSORLEGALENTITY, this.aggressorLegalEntity);
		ma.setString(BUYERBOOK, this.buyerBook);
		ma.setString(SELLERBOOK, this.sellerBook);
		ma.setDate(TRADEENTEREDTIME, this.tradeEnteredTime);
		ma.setString(BLOCKREFID, this.blockRefId);

		ma.setString(SELLERDESIGNATEDBOOK, this.sellerDesignatedBook);
		ma.setString(BUYERDESIGNATEDBOOK, this.buyerDesignatedBook);
		ma.setString(TRADEORIGIN, this.tradeOrigin);
		ma.setBigDecimal(BUYER_SEF_FEE, this.buyerSefFee);
		ma.setBigDecimal(SELLER_SEF_FEE, this.sellerSefFee);
		// Same guard and toString/valueOf pairing as the broker fee currencies above.
		if (this.buyerSefFeeCurrency != null) {
			ma.setString(BUYER_SEF_FEE_CURRENCY, this.buyerSefFeeCurrency.toString());
		}
		if (this.sellerSefFeeCurrency != null) {
			ma.setString(SELLER_SEF_FEE_CURRENCY, this.sellerSefFeeCurrency.toString());
		}
		// The only place the ATF flag is written; values set through setIsSef end up here too.
		ma.setBoolean(IS_ATF, this.isAtf);

	}

	@Override
	public void populate(MessageableReader ma) {
		// The parent reads its own keys first, then each field here is filled from the same reader
		// using the constants that toMessageAdapter wrote with.
		super.populate(ma);
		this.setBuyerBroker(ma.getString(BUYERBROKER));
		this.setSellerBroker(ma.getString(SELLERBROKER));
		this.setBuyerBrokerDealId(ma.getString(BUYERBROKERDEALID));
		this.setSellerBrokerDealId(ma.getString(SELLERBROKERDEALID));
		this.setBuyerBrokerFee(ma.getBigDecimal(BUYERBROKERFEE));
		this.setSellerBrokerFee(ma.getBigDecimal(SELLERBROKERFEE));
		// Parses the text that toMessageAdapter wrote with Currency.toString(); the same pairing
		// applies to the seller currency on the next statement.
		this.setBuyerBrokerFeeCurrency(Currency.valueOf(ma
				.getString(BUYERBROKERFEECURRENCY)));
		this.setSellerBrokerFeeCurrency(Currency.valueOf(ma
				.getString(SELLERBROKERFEECURRENCY)));
		this.setBuyerBrokerConfirmation(ma.getString(BUYERBROKERCONFIRMATION));
		this.setSellerBrokerConfirmation(ma.getString(SELLERBROKERCONFIRMATION));
		// setVoiceDeal stores the reader's Boolean as is; the conversion of null to false happens
		// only later, in isVoiceDeal().
		this.setVoiceDeal(ma.getBoolean(ISVOICEDEAL));
		this.setBuyerTradeLocation(ma.getString(BUYERTRADELOCATION));
		this.setSellerTradeLocation(ma.getString(SELLERTRADELOCATION));
		this.setInitiatingTrader(ma.getString(INITIATINGTRADER));
		this.setInitiatingLegalEntity(ma.getString(INITIATINGLEGALENTITY));
		this.setPortfolioName(ma.getString(PORTFOLIONAME));
		this.setPortfolioId(ma.getString(PORTFOLIOID));
		this.setBuyerSalesPerson(ma.getString(BUYERSALESPERSON));
		this.setSellerSalesPerson(ma.getString(SELLERSALESPERSON));
		this.setAggressorLegalEntity(ma.getString(AGGRESSORLEGALENTITY));
		this.setBuyerBook(ma.getString(BUYERBOOK));
		this.setSellerBook(ma.getString(SELLERBOOK));
		// The Date returned by the reader is stored by reference through the setter, like any Date
		// passed to setTradeEnteredTime.
		this.setTradeEnteredTime(ma.getDate(TRADEENTEREDTIME));
		this.setBlockRefId(ma.getString(BLOCKREFID));
		this.setBuyerDesignatedBook(ma.getString(BUYERDESIGNATEDBOOK));
		this.setSellerDesignatedBook(ma.getString(SELLERDESIGNATEDBOOK));
		this.setTradeOrigin(ma.getString(TRADEORIGIN));
		// The SEF fields and isAtf are assigned directly rather than through their setters. The
		// effect is the same while the setters only store the value, but any logic later added to
		// those setters would not run on this path.
		this.buyerSefFee = ma.getBigDecimal(BUYER_SEF_FEE);
		this.sellerSefFee = ma.getBigDecimal(SELLER_SEF_FEE);
		this.buyerSefFeeCurrency = Currency.valueOf(ma.getString(BUYER_SEF_FEE_CURRENCY));
		this.sellerSefFeeCurrency = Currency.valueOf(ma.getString(SELLER_SEF_FEE_CURRENCY));
		this.isAtf = ma.getBoolean(IS_ATF);
	}

	@Override
	public String toString() {
		// Starts from the parent's text so this section follows the inherited fields.
		// StringBuffer.append writes a null object as the text null, so unset fields show as
		// "null" rather than failing.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("\nBroker Terms:\n");
		result.append("----------\n");
		result.append("Buyer Broker: ");
		result.append(this.buyerBroker);
		result.append("\nSeller Broker: ");
		result.append(this.sellerBroker);
		result.append("\nBuyer Broker Fee: ");
		result.append(this.buyerBrokerFee);
		result.append("\nSeller Broker Fee: ");
		result.append(this.sellerBrokerFee);
		result.append("\nBuyer Broker Fee Currency: ");
		result.append(this.buyerBrokerFeeCurrency);
		result.append("\nSeller Broker Fee Currency: ");
		result.append(this.sellerBrokerFeeCurrency);
		result.append("\nBuyer Broker Confirmation: ");
		result.append(this.buyerBrokerConfirmation);
		result.append("\nSeller Broker Confirmation: ");
		result.append(this.sellerBrokerConfirmation);
		result.append("\nBuyer Trade Location: ");
		result.append(this.buyerTradeLocation);
		result.append("\nSeller Trade Location: ");
		result.append(this.sellerTradeLocation);
		result.append("\nBuyer Broker Deal Id: ");
		result.append(this.buyerBrokerDealId);
		result.append("\nSeller Broker Deal Id: ");
		result.append(this.sellerBrokerDealId);
		result.append("\n");
		result.append("Initiating Trader: ");
		// From here on, values are read through the getters rather than the fields; the output is
		// the same while the getters just return their field.
		result.append(this.getInitiatingTrader());
		result.append("\n");
		result.append("Initiating Legal Entity: ");
		result.append(this.getInitiatingLegalEntity());
		result.append("\n");
		result.append("Portfolio Name: ");
		result.append(this.getPortfolioName());
		result.append("\n");
		result.append("Portfolio Id: ");
		result.append(this.getPortfolioId());
		result.append("\n");
		result.append("Buyer Sales Person: ");
		result.append(this.getBuyerSalesPerson());
		result.append("\n");
		result.append("Seller Sales Person: ");
		result.append(this.getSellerSalesPerson());
		result.append("\n");
		result.append("Aggressor Legal Entity: ");
		result.append(this.getAggressorLegalEntity());
		result.append("\n");
		result.append("Buyer Book: ");
		result.append(this.getBuyerBook());
		result.append("\n");
		result.append("Seller Book: ");
		result.append(this.getSellerBook());
		result.append("\n");
		result.append("Buyer Designated Book: ");
		result.append(this.getBuyerDesignatedBook());
		result.append("\n");
		result.append("Seller Designated Book: ");
		result.append(this.getSellerDesignatedBook());
		result.append("\n");
		// The label says execution time, but the value printed is tradeEnteredTime.
		result.append("Trade Execution Time: ");
		result.append(this.getTradeEnteredTime());
		result.append("\n");
		result.append("\nBlock Ref Id: ");
		result.append(this.blockRefId);
		result.append("\nTrade Origin: ");
		result.append(this.tradeOrigin);
		result.append("\n");
		// Prints the raw wrapper, so an unset voice flag shows as null, not false; the same holds
		// for the ATF flag below.
		result.append("\nIs Voice: ");
		result.append(this.isVoiceDeal);
		result.append("\nIs ATF: ");
		result.append(this.isAtf);
		result.append("\n");
		result.append("Buyer SEF Fee: ");
		result.append(this.getBuyerSefFee());
		result.append("\n");
		result.append("Buyer SEF Fee Currency: ");
		result.append(this.getBuyerSefFeeCurrency());
		result.append("\n");
		result.append("Seller SEF Fee: ");
		result.append(this.getSellerSefFee());
		result.append("\n");
		result.append("Seller SEF Fee Currency: ");
		result.append(this.getSellerSefFeeCurrency());
		result.append("\n");

		return result.toString();
	}

}
