/*
 * Extends AutoAffirmTerms with novation fields for the EE variant: transferor, prime broker and
 * clearing house, spread, price, upfront points and premium percent, a PaymentTerms fee block, an
 * AutoAffirmType, the novation date and two RegReportingTerms sets.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.AutoAffirmType;

import java.math.BigDecimal;
import java.util.Date;

public interface NovationEEAutoAffirmTerms extends AutoAffirmTerms{

    String getTransferor();
    void setTransferor(String transferor);

    BigDecimal getNovationSpread();
    void setNovationSpread(BigDecimal novationSpread);

    /**
     * Fee amount, currency, date and payer come through the nested PaymentTerms, not through
     * top-level fields.
     */
    PaymentTerms getNovationPaymentTerms();
    void setNovationPaymentTerms(PaymentTerms novationPaymentTerms);

    AutoAffirmType getAutoAffirmType();
    void setAutoAffirmType(AutoAffirmType autoAffirmType);

    Date getNovationDate();

    void setNovationDate(Date novationDate);

    void setPrimeBroker(String primeBroker);

    String getPrimeBroker();

    void setNovationPrice(BigDecimal novationPrice);

    BigDecimal getNovationPrice();

    BigDecimal getUpfrontPoints();
    void setUpfrontPoints(BigDecimal terminationPrice);

    /**
     * Regulatory reporting is held as two separate RegReportingTerms objects, one under the RpEe
     * name and one under the OrEe name.
     */
    RegReportingTerms getRpEeRegReportingTerms();
    void setRpEeRegReportingTerms(RegReportingTerms terminationRegReportingTerms);

    RegReportingTerms getOrEeRegReportingTerms();
    void setOrEeRegReportingTerms(RegReportingTerms terminationRegReportingTerms);

    String getClearingHouse();

    void setClearingHouse(String clearingHouse);

    BigDecimal getNovationPremiumPercent();

    void setNovationPremiumPercent(BigDecimal novationPremiumPercent);
}
