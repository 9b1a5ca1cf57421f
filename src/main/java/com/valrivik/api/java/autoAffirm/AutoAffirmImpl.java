/*
 * Carries the state of one auto-affirm record: its ids, flags for what may be done next,
 * validation errors, transactions and their ids, terms, submitter, type, state, times,
 * acknowledgement flags and a parent transaction number. populate reads every field from a
 * MessageableReader, and toMessageAdapter writes the same fields under the same keys, so a record
 * written on one side can be rebuilt on the other. Four Boolean flags are stored as nullable
 * objects but exposed as primitive booleans, where null counts as false.
 */
package com.valrivik.api.java.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.terms.autoAffirm.AutoAffirmTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.enumtype.AutoAffirmState;
import com.valrivik.shared.enumtype.AutoAffirmSubmissionType;
import com.valrivik.shared.enumtype.AutoAffirmType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

public class AutoAffirmImpl implements Messageable, AutoAffirm {
    /**
     * Transaction ids are keyed by the literal text "null", the same text AutoAffirmCompareImpl
     * uses for its transaction ids; populate and toMessageAdapter must keep using this one
     * constant.
     */
    private final static String TXNIDS = "null";

    /**
     * The message is looked up purely by these texts, so each field's read in populate and write
     * in toMessageAdapter must use the same constant.
     */
    private static String AUTOAFFIRMID = "AUTOAFFIRMID";
    private static String TRANSACTIONS = "TRANSACTIONS";
    private static String AUTOAFFIRMTERMS = "AUTOAFFIRMTERMS";
    private static String SUBMITTER = "SUBMITTER";
    private static String AUTOAFFIRMTYPE = "AUTOAFFIRMTYPE";
    private static String BLOCKAUTOAFFIRMID = "BLOCKAUTOAFFIRMID";
    private static String AUTOAFFIRMSTATE = "AUTOAFFIRMSTATE";
    private static String ID = "ID";
    private static String CANSUBMIT = "CANSUBMIT";
    private static String CANRECALL = "CANRECALL";
    private static String VALIDATIONERRORS = "VALIDATIONERRORS";
    private static String CREATEDTIME = "CREATEDTIME";
    private static String MODIFIEDTIME = "MODIFIEDTIME";
    private static final String ISRESUBMITATTEMPT = "ISRESUBMITATTEMPT";
    private static final String HASAMEND = "HASAMEND";
    private static final String NOVATIONPAYMENTMATCHED = "novationPaymentMatched";
    /**
     * The key text ends with a space, and any other reader of the message must use it exactly,
     * trailing space included.
     */
    private static final String AFFIRM_EQUALS_C_STATE = "affirmEqualsCState ";
    private static final String ATTACHMENTTIME="attachmentTime";
    private static final String SUBMITTERATTACHACK="submitterattachAck";
    private static final String COUNTERPARTYATTACHACK="counterpartyattachAck";
    private static final String PBINSTITUTIONATTACHACK="pbinstitutionattachAck";
    private static final String SUBMISSIONTYPE="submissionType";
    private static final String PARENTTRANSACTION="parentTransaction";
    private String id;
    /**
     * canSubmit, canRecall, isResubmitAttempt and isAmendmentProcessed are nullable and go to the
     * message writer as they are, while their boolean accessors report false for both null and
     * FALSE.
     */
    private Boolean canSubmit;
    private Boolean canRecall;
    private Boolean isResubmitAttempt;
    private Boolean isAmendmentProcessed;
    /**
     * The collections start empty, so a freshly built record returns empty collections, but
     * populate and the setters replace them with whatever they are given.
     */
    private Collection validationErrors = new ArrayList();
    private String autoAffirmId;
    private Collection transactions = new ArrayList();
    private AutoAffirmTerms autoAffirmTerms;
    private Trader submitter;
    private AutoAffirmType autoAffirmType;
    private String blockAutoAffirmId;
    private AutoAffirmState autoAffirmState;
    private Date createdTime;
    private Date modifiedTime;
    private Collection transactionIds = new ArrayList();
    private Boolean novationPaymentMatched;
    /**
     * NOT_APPLICABLE holds only until populate runs, which overwrites it with the value the reader
     * returns for the key.
     */
    private AffirmEqualsCState affirmEqualsCState=AffirmEqualsCState.NOT_APPLICABLE;
    private Date attachmentTime;
    private Boolean submitterattachAck;
    private Boolean counterpartyattachAck;
    private Boolean pbinstitutionattachAck;
    private AutoAffirmSubmissionType submissionType ;
    private Integer parentTransaction ;

    /**
     * Unlike canSubmit, this returns the raw Boolean, so callers may receive null.
     */
    public Boolean isNovationPaymentMatched() {
        return novationPaymentMatched;
    }

    public void setNovationPaymentMatched(Boolean novationPaymentMatched) {
        this.novationPaymentMatched = novationPaymentMatched;
    }

    /**
     * Boolean.TRUE.equals turns the nullable field into a primitive: null gives false,
     * Boolean.FALSE gives false, and only Boolean.TRUE gives true.
     */
    public boolean isAmendmentProcessed() {
        return Boolean.TRUE.equals(isAmendmentProcessed);
    }

    public void setAmendmentProcessed(Boolean amendmentProcessed) {
        isAmendmentProcessed = amendmentProcessed;
    }

    /**
     * Every field is overwritten from the reader, so values set through setters before the call do
     * not survive it.
     */
    public void populate(final MessageableReader ma) {
        id = ma.getString(ID);
        canRecall = ma.getBoolean(CANRECALL);
        canSubmit = ma.getBoolean(CANSUBMIT);
        isResubmitAttempt = ma.getBoolean(ISRESUBMITATTEMPT);
        // The amendment flag is stored under HASAMEND, whose text differs from the field name, so
        // code reading the raw message must use that key.
        isAmendmentProcessed = ma.getBoolean(HASAMEND);
        validationErrors = ma.getMessageableList(VALIDATIONERRORS);
        // Only validationErrors gets a fallback here: a null list becomes an empty LinkedList,
        // while transactions and transactionIds keep whatever the reader returns.
        if (validationErrors == null) {
            validationErrors = new LinkedList();
        }
        createdTime = ma.getDate(CREATEDTIME);
        modifiedTime = ma.getDate(MODIFIEDTIME);
        autoAffirmId = ma.getString(AUTOAFFIRMID);
        // transactions is read as a list of messageable objects, while transactionIds below is
        // read as a serializable list, so the two collections carry different kinds of element.
        transactions = ma.getMessageableList(TRANSACTIONS);
        autoAffirmTerms = (AutoAffirmTerms) ma.getMessageable(AUTOAFFIRMTERMS);
        submitter = (Trader) ma.getMessageable(SUBMITTER);
        autoAffirmType = ma.getLabeledEnum(AUTOAFFIRMTYPE, AutoAffirmType.class);
        blockAutoAffirmId = ma.getString(BLOCKAUTOAFFIRMID);
        autoAffirmState = ma.getLabeledEnum(AUTOAFFIRMSTATE, AutoAffirmState.class);
        transactionIds = ma.getSerializableList(TXNIDS);
        novationPaymentMatched = ma.getBoolean(NOVATIONPAYMENTMATCHED);
        affirmEqualsCState = ma.getLabeledEnum(AFFIRM_EQUALS_C_STATE, AffirmEqualsCState.class);
        attachmentTime=ma.getDate(ATTACHMENTTIME);
        submitterattachAck= ma.getBoolean(SUBMITTERATTACHACK);
        counterpartyattachAck= ma.getBoolean(COUNTERPARTYATTACHACK);
        pbinstitutionattachAck=ma.getBoolean(PBINSTITUTIONATTACHACK);
        submissionType=ma.getLabeledEnum(SUBMISSIONTYPE,AutoAffirmSubmissionType.class);
        parentTransaction=ma.getInteger(PARENTTRANSACTION);
    }

    public void toMessageAdapter(final MessageableWriter ma) {
        ma.setString(ID, id);
        ma.setBoolean(CANRECALL, canRecall);
        ma.setBoolean(CANSUBMIT, canSubmit);
        ma.setBoolean(ISRESUBMITATTEMPT, isResubmitAttempt);
        ma.setBoolean(HASAMEND, isAmendmentProcessed);
        ma.setMessageableList(VALIDATIONERRORS, validationErrors);
        ma.setDate(CREATEDTIME, createdTime);
        ma.setDate(MODIFIEDTIME, modifiedTime);
        ma.setString(AUTOAFFIRMID, autoAffirmId);
        ma.setMessageableList(TRANSACTIONS, transactions);
        // The casts require AutoAffirmTermsImpl and APITraderImpl instances; any other
        // implementation of AutoAffirmTerms or Trader throws ClassCastException here, while null
        // passes the cast.
        ma.setMessageable(AUTOAFFIRMTERMS, (AutoAffirmTermsImpl) autoAffirmTerms);
        ma.setMessageable(SUBMITTER, (APITraderImpl) submitter);
        ma.setLabeledEnum(AUTOAFFIRMTYPE, autoAffirmType);
        ma.setString(BLOCKAUTOAFFIRMID, blockAutoAffirmId);
        ma.setLabeledEnum(AUTOAFFIRMSTATE, autoAffirmState);
        // A null transactionIds is written as an empty list, so this key always receives a list,
        // unlike AutoAffirmCompareImpl, which skips a null collection. Otherwise the ids are
        // copied into a new ArrayList.
        ma.setSerializableList(TXNIDS, (transactionIds == null) ? new ArrayList(0) : new ArrayList(transactionIds));
        ma.setBoolean(NOVATIONPAYMENTMATCHED, novationPaymentMatched);
        ma.setLabeledEnum(AFFIRM_EQUALS_C_STATE, affirmEqualsCState);
        ma.setDate(ATTACHMENTTIME,attachmentTime);
        ma.setBoolean(SUBMITTERATTACHACK,submitterattachAck);
        ma.setBoolean(COUNTERPARTYATTACHACK,counterpartyattachAck);
        ma.setBoolean(PBINSTITUTIONATTACHACK,pbinstitutionattachAck);
        ma.setLabeledEnum(SUBMISSIONTYPE,submissionType);
        ma.setInteger(PARENTTRANSACTION,parentTransaction);

    }

    /**
     * Returns the stored collection itself, so changes the caller makes show up in this record and
     * in the next toMessageAdapter call.
     */
    public Collection getTransactionIds() {
        return transactionIds;
    }

    public void setTransactionIds(Collection transactionIds) {
        this.transactionIds = transactionIds;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Collection getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(Collection validationErrors) {
        this.validationErrors = validationErrors;
    }

    /**
     * Null and Boolean.FALSE both give false; only an explicit TRUE yields true.
     */
    public boolean canSubmit() {
        return Boolean.TRUE.equals(canSubmit);
    }

    public void setCanSubmit(Boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    /**
     * Same null-as-false rule as canSubmit.
     */
    public boolean canRecall() {
        return Boolean.TRUE.equals(canRecall);
    }

    public void setCanRecall(Boolean canRecall) {
        this.canRecall = canRecall;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AutoAffirmState getAutoAffirmState() {
        return autoAffirmState;
    }

    public void setAutoAffirmState(AutoAffirmState autoAffirmState) {
        this.autoAffirmState = autoAffirmState;
    }

    public Collection getTransactions() {
        return transactions;
    }

    public void setTransactions(Collection transactions) {
        this.transactions = transactions;
    }

    public AutoAffirmTerms getAutoAffirmTerms() {
        return autoAffirmTerms;
    }

    public void setAutoAffirmTerms(AutoAffirmTerms autoAffirmTerms) {
        this.autoAffirmTerms = autoAffirmTerms;
    }

    public Trader getSubmitter() {
        return submitter;
    }

    public void setSubmitter(Trader submitter) {
        this.submitter = submitter;
    }

    public AutoAffirmType getAutoAffirmType() {
        return autoAffirmType;
    }

    public void setAutoAffirmType(AutoAffirmType autoAffirmType) {
        this.autoAffirmType = autoAffirmType;
    }

    public String getBlockAutoAffirmId() {
        return blockAutoAffirmId;
    }

    public void setBlockAutoAffirmId(String blockAutoAffirmId) {
        this.blockAutoAffirmId = blockAutoAffirmId;
    }

    public Integer getParentTransaction() {
        return parentTransaction;
    }

    public void setParentTransaction(Integer parentTransaction) {
        this.parentTransaction = parentTransaction;
    }

    @Override
    public String toString() {
        // String ids are wrapped in single quotes. Nested objects and collections appear through
        // their own toString, and a null field is appended as the text null.
        final StringBuffer sb = new StringBuffer();
        sb.append("AutoAffirmImpl");
        sb.append("{id='").append(id).append('\'');
        sb.append(", canSubmit=").append(canSubmit);
        sb.append(", canRecall=").append(canRecall);
        sb.append(", isResubmitAttempt=").append(isResubmitAttempt);
        sb.append(", isAmendmentProcessed=").append(isAmendmentProcessed);
        sb.append(", validationErrors=").append(validationErrors);
        sb.append(", autoAffirmId='").append(autoAffirmId).append('\'');
        sb.append(", transactions=").append(transactions);
        sb.append(", autoAffirmTerms=").append(autoAffirmTerms);
        sb.append(", submitter=").append(submitter);
        sb.append(", autoAffirmType=").append(autoAffirmType);
        sb.append(", blockAutoAffirmId='").append(blockAutoAffirmId).append('\'');
        sb.append(", autoAffirmState=").append(autoAffirmState);
        sb.append(", createdTime=").append(createdTime);
        sb.append(", modifiedTime=").append(modifiedTime);
        sb.append(", transactionIds=").append(transactionIds);
        sb.append(", novationPaymentMatched=").append(novationPaymentMatched);
        sb.append(", affirmEqualsCState=").append(affirmEqualsCState);
        sb.append(", attachmentTime=").append(attachmentTime);
        sb.append(", submitterattachAck=").append(submitterattachAck);
        sb.append(", counterpartyattachAck=").append(counterpartyattachAck);
        sb.append(", pbinstitutionattachAck=").append(pbinstitutionattachAck);
        sb.append(", parentTransaction=").append(parentTransaction);
        sb.append('}');
        return sb.toString();
    }

    public void setIsResubmitAttempt(Boolean val) {
        this.isResubmitAttempt = val;

    }

    /**
     * Same null-as-false rule as canSubmit: an unset flag reads as false.
     */
    public boolean isResubmitAttempt() {
        return Boolean.TRUE.equals(isResubmitAttempt);
    }


    public AffirmEqualsCState getAffirmEqualsCState() {
        return affirmEqualsCState;
    }

    /**
     * Accepts any value, including null, and replaces the NOT_APPLICABLE default.
     */
    public void setAffirmEqualsCState(AffirmEqualsCState aeqCInidicator) {
        this.affirmEqualsCState = aeqCInidicator;
    }

    /**
     * The attach acknowledgement flags return raw Booleans, so null is possible and stays distinct
     * from FALSE.
     */
    public Boolean getSubmitterattachAck() {
        return submitterattachAck;
    }

    public void setSubmitterattachAck(Boolean submitterattachAck) {
        this.submitterattachAck = submitterattachAck;
    }

    public Date getAttachmentTime() {
        return attachmentTime;
    }

    public void setAttachmentTime(Date attachmentTime) {
        this.attachmentTime = attachmentTime;
    }

    public Boolean getCounterpartyattachAck() {
        return counterpartyattachAck;
    }

    public void setCounterpartyattachAck(Boolean counterpartyattachAck) {
        this.counterpartyattachAck = counterpartyattachAck;
    }

    public Boolean getPbinstitutionattachAck() {
        return pbinstitutionattachAck;
    }

    public void setPbinstitutionattachAck(Boolean pbinstitutionattachAck) {
        this.pbinstitutionattachAck = pbinstitutionattachAck;
    }

    public AutoAffirmSubmissionType getSubmissionType() {
        return submissionType;
    }

    public void setSubmissionType(AutoAffirmSubmissionType submissionType) {
        this.submissionType = submissionType;
    }

}
