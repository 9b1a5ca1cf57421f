/*
 * Extends AutoAffirmTerms with termination fields: amount, spread, price, upfront points and
 * premium percent as BigDecimal, a nested PaymentTerms fee, three existing-deal identifiers, an
 * AutoAffirmType and the termination and termination trade dates.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.shared.enumtype.AutoAffirmType;

import java.math.BigDecimal;
import java.util.Date;

public interface TerminationAutoAffirmTerms extends AutoAffirmTerms{
    BigDecimal getTerminationAmount();

    void setTerminationAmount(BigDecimal terminationAmount);

    BigDecimal getTerminationSpread();
    void setTerminationSpread(BigDecimal terminationSpread);

    /**
     * The fee uses the same PaymentTerms type that NovationEEAutoAffirmTerms uses for its novation
     * fee.
     */
    PaymentTerms getTerminationPaymentTerms();
    void setTerminationPaymentTerms(PaymentTerms terminationPaymentTerms);

    /**
     * The same three deal identifier accessor pairs appear in NovationRPAutoAffirmTerms.
     */
    void setTzeroDealId(String tzeroDealId);

    String getTzeroDealId();

    void setMyExistingDealId(String myExistingDealId);

    String getMyExistingDealId();

    void setMyDTCCDealId(String myDTCCDealId);

    String getMyDTCCDealId();

    AutoAffirmType getAutoAffirmType();

    void setAutoAffirmType(AutoAffirmType autoAffirmType);

    Date getTerminationDate();

    void setTerminationDate(Date terminationDate);

    Date getTerminationTradeDate();

    void setTerminationTradeDate(Date terminationTradeDate);

    void setTerminationPrice(BigDecimal terminationPrice);

    BigDecimal getTerminationPrice();

    BigDecimal getUpfrontPoints();
    void setUpfrontPoints(BigDecimal terminationPrice);

    void setTerminationPremiumPercent(BigDecimal terminationPremiumPercent);

    BigDecimal getTerminationPremiumPercent();
}
