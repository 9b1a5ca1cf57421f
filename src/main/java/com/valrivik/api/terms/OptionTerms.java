/*
 * Declares getter and setter pairs for an option's economic terms: style, type, strike and
 * quotation style, and the premium as amount, currency, payment date and rate. It also covers
 * expiration and lockout dates, settlement type, and the buyer, seller, clearing house and
 * transaction type of the underlying trade. OptionIndexTerms and OptionSingleNameTerms each expose
 * it through getOptionTerms and setOptionTerms.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.OptionStyleEnum;
import com.valrivik.shared.enumtype.OptionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.SettlementTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface OptionTerms {

    OptionStyleEnum getOptionStyle();

    void setOptionStyle(OptionStyleEnum optionStyle);

    BigDecimal getStrikePrice();

    void setStrikePrice(BigDecimal strikePrice);

    QuotationStyleEnum getQuotationStyle();

    void setQuotationStyle(QuotationStyleEnum quotationStyle);

    /**
     * The premium is held both as an amount here and as a rate further down, and the interface
     * defines no link between the two.
     */
    BigDecimal getPremiumAmount();

    void setPremiumAmount(BigDecimal premiumAmount);

    Currency getPremiumCurrency();

    void setPremiumCurrency(Currency premiumCurrency);

    Date getPremiumPaymentDate();

    void setPremiumPaymentDate(Date premiumPaymentDate);

    Date getExpirationDate();

    void setExpirationDate(Date expirationDate);

    OptionTypeEnum getOptionType();

    void setOptionType(OptionTypeEnum optionType);

    Date getLockoutDate();

    void setLockoutDate(Date lockoutDate);

    SettlementTypeEnum getSettlementType();

    void setSettlementType(SettlementTypeEnum settlementType);

    String getUnderlyingBuyer();

    void setUnderlyingBuyer(String buyer);

    String getUnderlyingSeller();

    void setUnderlyingSeller(String seller);

    String getUnderlyingClearingHouse();

    void setUnderlyingClearingHouse(String clearingHouse);

    String getUnderlyingTransactionType();

    void setUnderlyingTransactionType(String transactionType);

    BigDecimal getPremiumRate();

    void setPremiumRate(BigDecimal value);
}
