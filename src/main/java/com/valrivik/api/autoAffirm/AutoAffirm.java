package com.valrivik.api.autoAffirm;

import com.valrivik.api.ValidationError;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.enumtype.AutoAffirmState;

import java.util.Collection;
import java.util.Date;

/**
 * Interface to an AutoAffirm object. Contains all the details of an auto-affirmation submission.
 *
 */
public interface AutoAffirm
{
    /**
     * Determines whether this autoAffirm can be submitted.
     *
     * @return true if the autoAffirm can be submitted.
     */
    public boolean canSubmit();

    /**
     * Whether autoAffirm can be recalled.
     *
     * @return true if this autoAffirm can be reacalled.
     */
    public boolean canRecall();

    /**
     * This returns the autoAffirm id, this is different from the blockAutoAffirmId, which is the same across multiple submissions that belong together.
     * @return String
     */
    public String getId();

    /**
     *
     * @return AutoAffirmState
     */
    public AutoAffirmState getAutoAffirmState();

    /**
     * @return transaction collection
     */
    public Collection getTransactions();

    /**
     * @return AutoAffirmTerms
     */
    public AutoAffirmTerms getAutoAffirmTerms();

    /**
     *
     * @return Trader
     */
    public Trader getSubmitter();

    /**
     * Returns the blockAutoAffirmID , which is the same across multiple submissions that belong together.
     * @return String
     */
    public String getBlockAutoAffirmId();

    /**
     * Returns the validation errors.
     *
     * @return the validation errors.
     */
    public Collection<ValidationError> getValidationErrors();

    /**
     * Returns the time the autoAffirm was created.
     *
     * @return the time the autoAffirm was created.
     */
    public Date getCreatedTime();

    /**
     *  Returns the time the autoAffirm was modified.
     *
     * @return the time the autoAffirm was modified.
     */
    public Date getModifiedTime();

    /**
     * Tells whether this is a re-submit attempt or not.
     *
     * @return true if resubmit.
     */
    public boolean isResubmitAttempt();

    /**
     * Tells whether this amendment has been processed properly by the system.  This is relevant for the
     * amendment histories and dtcc positions, because if this value is false even when the amendment
     * is matched, the transactions for this amendment autoAffirm probably didn't create the amendment
     * histories and didn't update the DTCC positions.
     *
     * @return true if the amendment is processed.
     */
    public boolean isAmendmentProcessed();

    /**
     * An indicator whether this autoAffirm's novation payment is matching with its immediate parent autoAffirm's buyer/seller payment.
     * This value is valid for the autoAffirm view of the original autoAffirm because the lifecycle detail is not in this autoAffirm
     * (the lifecycle detail is part of the Obligations, which can be retrieved from the Obligations tab).
     *
     * @return true if this autoAffirm's novation payment is matching with its parent.
     */
    public Boolean isNovationPaymentMatched();

    /**
     * The state of the affirmation equals confirmation.
     *
     * @return the affirmation equals confirmation state
     */
    public AffirmEqualsCState getAffirmEqualsCState();

    /**
     * The ack value from a submitter on auto-affirmation's attachment.
     *
     * @return the submitter ack on attachment value
     */
    public Boolean getSubmitterattachAck();

    /**
     * Sets the submitter ack on an auto-affrimation attachment
     *
     * @param submitterattachAck
     *            the new value
     */
    public void setSubmitterattachAck(Boolean submitterattachAck);

    /**
     * The date at which an attachment was last updated on this auto-affirm
     * @return Date
     */
    public Date getAttachmentTime();

    /**
     * Sets the date at which an attachment was last updated on this auto-affirm
     * @param attachmentTime
     */
    public void setAttachmentTime(Date attachmentTime);

    /**
     * The counterparty ack on this autoaffirm's attachment
     *
     * @return the counterparty ack on attachment value
     */
    public Boolean getCounterpartyattachAck();

    /**
     * Sets the counterparty's ack on this autoaffirm's attachment
     *
     * @param counterpartyattachAck the counterparty ack value
     */
    public void setCounterpartyattachAck(Boolean counterpartyattachAck);

    /**
     * The PB/Institution ack on this autoaffirm's attachment
     *
     * @return the PB/Institution ack on attachment value
     */
    public Boolean getPbinstitutionattachAck();

    /**
     * Sets the PB/Institution's ack on this autoaffirm's attachment
     *
     * @param pbinstitutionattachAck the PB/Institution ack value
     */
    public void setPbinstitutionattachAck(Boolean pbinstitutionattachAck);

    /**
     * Gets the ID of the parent transaction from which the autoaffirm originated, if any
     * @return the parent transaction ID
     */
    public Integer getParentTransaction();

    /**
     * Sets the ID of the parent transaction from which this autoaffirm originated
     * @param parentTransaction
     */
    public void setParentTransaction(Integer parentTransaction);

}
