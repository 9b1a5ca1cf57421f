/*
 * Holds the terms of an option and moves them to and from a message: style, strike, premium,
 * dates, settlement type and underlying parties. toMessageAdapter writes each field under a public
 * key constant, and populate reads the same keys in the same order. A field added to one method
 * must therefore be added to the other with the same key. Enums go through labelled-enum calls and
 * dates through ISO-date calls on both sides. toString prints each key constant as the label
 * beside its value.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.OptionTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.OptionStyleEnum;
import com.valrivik.shared.enumtype.OptionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.SettlementTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Option Terms implementation.
 */
public class OptionTermsImpl implements OptionTerms, Messageable
{
	// Constants
	public static final String OPTION_STYLE = "optionStyle";
	/**
	 * The keys are public, so other code can refer to the same entries by name. They also serve as
	 * the labels in toString, so renaming one changes both the message key and the printed label.
	 */
	public static final String STRIKE_PRICE = "strikePrice";
	public static final String QUOTATION_STYLE = "quotationStyle";
	public static final String PREMIUM_RATE = "premiumRate";
	public static final String PREMIUM_AMOUNT = "premiumAmount";
	public static final String PREMIUM_CURRENCY = "premiumCurrency";
	public static final String PREMIUM_PAYMENT_DATE = "premiumPaymentDate";
	public static final String EXPIRATION_DATE = "expirationDate";
	public static final String OPTION_TYPE = "optionType";
	public static final String LOCKOUT_DATE = "lockoutDate";
	public static final String SETTLEMENT_TYPE = "settlementType";
	public static final String UNDERLYING_BUYER = "underlyingBuyer";
	public static final String UNDERLYING_SELLER = "underlyingSeller";
	public static final String UNDERLYING_CLEARING_HOUSE = "underlyingClearingHouse";
	public static final String UNDERLYING_TRANSACTION_TYPE = "underlyingTransactionType";

	// Instance variables
	private OptionStyleEnum optionStyle;
	/**
	 * All fields start null. Nothing here checks one field against another, such as premiumRate
	 * against premiumAmount or lockoutDate against expirationDate. Date setters keep the caller's
	 * reference, so changing that Date object later changes the stored value too.
	 */
	private BigDecimal strikePrice;
	private QuotationStyleEnum quotationStyle;
	private BigDecimal premiumRate;
	private BigDecimal premiumAmount;
	private Currency premiumCurrency;
	private Date premiumPaymentDate;
	private Date expirationDate;
	private OptionTypeEnum optionType;
	private Date lockoutDate;
	private SettlementTypeEnum settlementType;
	private String underlyingBuyer;
	private String underlyingSeller;
	private String underlyingClearingHouse;
	private String underlyingTransactionType;

	// Construction

	/**
	 * Constructor takes no arguments.
	 */
	public OptionTermsImpl()
	{
		// The class extends nothing, so this calls Object's constructor; every field stays null
		// until set or populated.
		super();
	}

	public OptionStyleEnum getOptionStyle()
	{
		return optionStyle;
	}

	public void setOptionStyle(OptionStyleEnum optionStyle)
	{
		this.optionStyle = optionStyle;
	}

	public BigDecimal getStrikePrice()
	{
		return strikePrice;
	}

	public void setStrikePrice(BigDecimal strikePrice)
	{
		this.strikePrice = strikePrice;
	}

	public QuotationStyleEnum getQuotationStyle()
	{
		return quotationStyle;
	}

	public void setQuotationStyle(QuotationStyleEnum quotationStyle)
	{
		this.quotationStyle = quotationStyle;
	}

	public BigDecimal getPremiumAmount()
	{
		return premiumAmount;
	}

	public void setPremiumAmount(BigDecimal premiumAmount)
	{
		this.premiumAmount = premiumAmount;
	}

	public Currency getPremiumCurrency()
	{
		return premiumCurrency;
	}

	public void setPremiumCurrency(Currency premiumCurrency)
	{
		this.premiumCurrency = premiumCurrency;
	}

	public Date getPremiumPaymentDate()
	{
		return premiumPaymentDate;
	}

	public void setPremiumPaymentDate(Date premiumPaymentDate)
	{
		this.premiumPaymentDate = premiumPaymentDate;
	}

	public Date getExpirationDate()
	{
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate)
	{
		this.expirationDate = expirationDate;
	}

	public OptionTypeEnum getOptionType()
	{
		return optionType;
	}

	public void setOptionType(OptionTypeEnum optionType)
	{
		this.optionType = optionType;
	}

	public Date getLockoutDate()
	{
		return lockoutDate;
	}

	public void setLockoutDate(Date lockoutDate)
	{
		this.lockoutDate = lockoutDate;
	}

	public SettlementTypeEnum getSettlementType()
	{
		return settlementType;
	}

	public void setSettlementType(SettlementTypeEnum settlementType)
	{
		this.settlementType = settlementType;
	}

	public String getUnderlyingBuyer()
	{
		return underlyingBuyer;
	}

	public void setUnderlyingBuyer(String underlyingBuyer)
	{
		this.underlyingBuyer = underlyingBuyer;
	}

	public String getUnderlyingSeller()
	{
		return underlyingSeller;
	}

	public void setUnderlyingSeller(String underlyingSeller)
	{
		this.underlyingSeller = underlyingSeller;
	}

	/**
	 * @return the underlyingClearingHouse
	 */
	public String getUnderlyingClearingHouse()
	{
		return underlyingClearingHouse;
	}

	/**
	 * @param underlyingCcp the underlyingClearingHouse to set
	 */
	public void setUnderlyingClearingHouse(String underlyingCcp)
	{
		this.underlyingClearingHouse = underlyingCcp;
	}

	/**
	 * @return the underlyingTransactionType
	 */
	public String getUnderlyingTransactionType()
	{
		return underlyingTransactionType;
	}

	/**
	 * @param underlyingTransactionType the underlyingTransactionType to set
	 */
	public void setUnderlyingTransactionType(String underlyingTransactionType)
	{
		this.underlyingTransactionType = underlyingTransactionType;
	}

	/**
	 * premiumRate and premiumAmount are stored independently; neither setter derives one from the
	 * other.
	 */
	public BigDecimal getPremiumRate()
	{
		return premiumRate;
	}

	public void setPremiumRate(BigDecimal premiumRate)
	{
		this.premiumRate = premiumRate;
	}
	
	/**
	 * Write Messageable contents to the MessageableWriter.
	 * 
	 * @param ma
	 *            MessageableWriter message adapter
	 */
	public void toMessageAdapter(MessageableWriter ma)
	{
		// All fifteen fields are written whether set or not, in the order populate reads them.
		// There is no super call because the only superclass is Object.
		ma.setLabeledEnum(OPTION_STYLE, optionStyle);
		ma.setBigDecimal(STRIKE_PRICE, strikePrice);
		ma.setLabeledEnum(QUOTATION_STYLE, quotationStyle);
		ma.setBigDecimal(PREMIUM_RATE, premiumRate);
		ma.setBigDecimal(PREMIUM_AMOUNT, premiumAmount);
		ma.setLabeledEnum(PREMIUM_CURRENCY, premiumCurrency);
		ma.setIsoDate(PREMIUM_PAYMENT_DATE, premiumPaymentDate);
		ma.setIsoDate(EXPIRATION_DATE, expirationDate);
		ma.setLabeledEnum(OPTION_TYPE, optionType);
		ma.setIsoDate(LOCKOUT_DATE, lockoutDate);
		ma.setLabeledEnum(SETTLEMENT_TYPE, settlementType);
		ma.setString(UNDERLYING_BUYER, underlyingBuyer);
		ma.setString(UNDERLYING_SELLER, underlyingSeller);
		ma.setString(UNDERLYING_CLEARING_HOUSE, underlyingClearingHouse);
		ma.setString(UNDERLYING_TRANSACTION_TYPE, underlyingTransactionType);
	}

	/**
	 * Read Messageable contents from the MessageableReader.
	 * 
	 * @param ma
	 *            MessageableReader message adapter
	 */
	public void populate(MessageableReader ma)
	{
		// Every field is assigned from the reader, so a value set before populate is replaced by
		// whatever the reader returns for its key.
		optionStyle = ma.getLabeledEnum(OPTION_STYLE, OptionStyleEnum.class);
		strikePrice = ma.getBigDecimal(STRIKE_PRICE);
		quotationStyle = ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class);
		premiumRate = ma.getBigDecimal(PREMIUM_RATE);
		premiumAmount = ma.getBigDecimal(PREMIUM_AMOUNT);
		premiumCurrency = ma.getLabeledEnum(PREMIUM_CURRENCY, Currency.class);
		premiumPaymentDate = ma.getIsoDate(PREMIUM_PAYMENT_DATE);
		expirationDate = ma.getIsoDate(EXPIRATION_DATE);
		optionType = ma.getLabeledEnum(OPTION_TYPE, OptionTypeEnum.class);
		lockoutDate = ma.getIsoDate(LOCKOUT_DATE);
		settlementType = ma.getLabeledEnum(SETTLEMENT_TYPE, SettlementTypeEnum.class);
		underlyingBuyer = ma.getString(UNDERLYING_BUYER);
		underlyingSeller = ma.getString(UNDERLYING_SELLER);
		underlyingClearingHouse = ma.getString(UNDERLYING_CLEARING_HOUSE);
		underlyingTransactionType = ma.getString(UNDERLYING_TRANSACTION_TYPE);
	}

	/**
	 * @return a multi-line listing of all the attributes of this object
	 */
	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		//push up to parent
		buf.append(super.toString());
		//then append myself
		buf.append("\nOptionTerms:\n");
		buf.append("----------\n");
		// Each line reads key, colon, value, so an unset strike prints as strikePrice: null.
		buf.append(OPTION_STYLE).append(": ").append(optionStyle).append("\n");
		buf.append(STRIKE_PRICE).append(": ").append(strikePrice).append("\n");
		buf.append(QUOTATION_STYLE).append(": ").append(quotationStyle).append("\n");
		buf.append(PREMIUM_RATE).append(": ").append(premiumRate).append("\n");
		buf.append(PREMIUM_AMOUNT).append(": ").append(premiumAmount).append("\n");
		buf.append(PREMIUM_CURRENCY).append(": ").append(premiumCurrency).append("\n");
		buf.append(PREMIUM_PAYMENT_DATE).append(": ").append(premiumPaymentDate).append("\n");
		buf.append(EXPIRATION_DATE).append(": ").append(expirationDate).append("\n");
		buf.append(OPTION_TYPE).append(": ").append(optionType).append("\n");
		buf.append(LOCKOUT_DATE).append(": ").append(lockoutDate).append("\n");
		buf.append(SETTLEMENT_TYPE).append(": ").append(settlementType).append("\n");
		buf.append(UNDERLYING_BUYER).append(": ").append(underlyingBuyer).append("\n");
		buf.append(UNDERLYING_SELLER).append(": ").append(underlyingSeller).append("\n");
		buf.append(UNDERLYING_CLEARING_HOUSE).append(": ").append(underlyingClearingHouse).append("\n");
		buf.append(UNDERLYING_TRANSACTION_TYPE).append(": ").append(underlyingTransactionType).append("\n");
		
		return buf.toString();
	}

}
