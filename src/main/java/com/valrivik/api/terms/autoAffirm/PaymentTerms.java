/*
 * Groups one fee payment: a BigDecimal amount, its Currency, a fee date and a payer string;
 * NovationEEAutoAffirmTerms and TerminationAutoAffirmTerms embed it.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

public interface PaymentTerms {

    BigDecimal getFeeAmount();

    void setFeeAmount(BigDecimal feeAmount);

    Currency getFeeCurrency();

    void setFeeCurrency(Currency feeCurrency);

    Date getFeeDate();

    void setFeeDate(Date feeDate);

    String getFeePayer();

    void setFeePayer(String feePayer);
}
