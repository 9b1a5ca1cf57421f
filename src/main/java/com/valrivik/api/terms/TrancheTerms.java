package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This class is used to define the method signatures for cds tranche category.
 * This sample uses IndexTerms.
 */
public interface TrancheTerms extends IndexTerms {

    /**
     * Attachment and detachment points have separate setters, and nothing in this interface ties
     * one to the other.
     */
    BigDecimal getAttachmentPoint();

    void setAttachmentPoint(BigDecimal attachmentPoint);

    BigDecimal getDetachmentPoint();

    void setDetachmentPoint(BigDecimal detachmentPoint);

    BigDecimal getSpread();

    void setSpread(BigDecimal spread);

    Date getFirstPeriodAccrualStart();

    void setFirstPeriodAccrualStart(Date firstPeriodAccrualStart);

    Date getFirstPaymentDate();

    void setFirstPaymentDate(Date firstPaymentDate);

    /**
     * Quotation style uses the same QuotationStyleEnum as TerminationTerms and OptionTerms.
     */
    QuotationStyleEnum getQuotationStyle();

    void setQuotationStyle(QuotationStyleEnum quotationStyle);
}
