package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;
import com.valrivik.shared.enumtype.OptionStyleEnum;
import com.valrivik.shared.enumtype.OptionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.SettlementTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The option terms shared by OptionIndexDeal and OptionSingleNameDeal. The premium currency is
 * separate from the deal currency, and the premium rate corresponds to the premium amount. The
 * underlying buyer, seller and clearing house are plain strings rather than Trader objects.
 */
public interface OptionDetails
{
    /**
     * @return the option style.
     */
    OptionStyleEnum getOptionStyle();

    /**
     * @return the strike price.
     */
    BigDecimal getStrikePrice();

    /**
     * @return the quotation style.
     */
    QuotationStyleEnum getQuotationStyle();

    /**
     * @return The premium amount.
     */
    BigDecimal getPremiumAmount();

    /**
     * @return The premium currency.
     */
    Currency getPremiumCurrency();

    /**
     * @return The premium payment date.
     */
    Date getPremiumPaymentDate();

    /**
     * @return The expiration date.
     */
    Date getExpirationDate();

    /**
     * @return The option type.
     */
    OptionTypeEnum getOptionType();

    /**
     * @return The lockout date.
     */
    Date getLockoutDate();

    /**
     * @return The settlement type.
     */
    SettlementTypeEnum getSettlementType();

    /**
     * @return The exercise event type.
     */
    ExerciseEventTypeEnum getExerciseEventType();

    /**
     * @return The underlying buyer.
     */
    String getUnderlyingBuyer();

    /**
     * @return The underlying seller.
     */
    String getUnderlyingSeller();

    /**
     * @return The underlying clearing house.
     */
    String getUnderlyingClearingHouse();

    /**
     * @return Underlying transaction type.
     */
    String getUnderlyingTransactionType();

    /**
     * @return The premium rate that corresponds to the premium amount.
     */
    BigDecimal getPremiumRate();
}
