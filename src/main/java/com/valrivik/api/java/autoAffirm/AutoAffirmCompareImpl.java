/*
 * Holds the result of comparing one set of auto-affirm terms against another: a numeric score, two
 * sets of unequal fields, a tolerance flag, the compared terms and a collection of transaction
 * ids. Callers fill it through plain getters and setters. populate and toMessageAdapter move the
 * same six values to and from a keyed message through the velterio reader and writer, each value
 * under one string key from the constants below. A round trip only works while both methods use
 * the same key for each field.
 */
package com.valrivik.api.java.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.autoAffirm.AutoAffirmCompare;
import com.valrivik.api.java.terms.autoAffirm.AutoAffirmTermsImpl;
import com.valrivik.api.java.util.APIUnequalFieldsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.api.util.UnequalFields;

import java.util.ArrayList;
import java.util.Collection;

public class AutoAffirmCompareImpl implements AutoAffirmCompare, Messageable {

    private static final String COMPARE_SCORE = "COMPARE_SCORE";
    private static final String MISMATCHED_FIELDS = "MISMATCHED_FIELDS";
    private static final String TOLERANCE_FIELDS = "TOLERANCE_FIELDS";
    private static final String TOLERANCE = "TOLERANCE";
    private static final String COMPARED_TERMS = "COMPARED_TERMS";
    /**
     * Transaction ids travel under the literal key text "null", the same text AutoAffirmImpl uses
     * for its own transaction ids, so messages written with this key can only be read back with
     * exactly this text.
     */
    private static final String TRANSACTIONS = "null";

    private Integer compareScore;
    private AutoAffirmTerms comparedAutoAffirmTerms;
    private UnequalFields mismatchedFields;
    private UnequalFields toleranceFields;
    private Collection transactions;
    private boolean tolerance;

    public Integer getCompareScore() {
        return compareScore;
    }

    public void setCompareScore(Integer compareScore) {
        this.compareScore = compareScore;
    }

    public AutoAffirmTerms getComparedAutoAffirmTerms() {
        return comparedAutoAffirmTerms;
    }

    public void setComparedAutoAffirmTerms(AutoAffirmTerms comparedAutoAffirmTerms) {
        this.comparedAutoAffirmTerms = comparedAutoAffirmTerms;
    }

    public UnequalFields getMismatchedFields() {
        return mismatchedFields;
    }

    public void setMismatchedFields(UnequalFields mismatchedFields) {
        this.mismatchedFields = mismatchedFields;
    }

    public UnequalFields getToleranceFields() {
        return toleranceFields;
    }

    public void setToleranceFields(UnequalFields toleranceFields) {
        this.toleranceFields = toleranceFields;
    }

    public Collection getTransactionIds() {
        return transactions;
    }

    public void setTransactionIds(Collection transactions) {
        this.transactions = transactions;
    }

    public boolean hasTolerance() {
        return tolerance;
    }

    public void setTolerance(boolean tolerance) {
        this.tolerance = tolerance;
    }

    public void populate(final MessageableReader ma) {
        compareScore = ma.getInteger(COMPARE_SCORE);
        mismatchedFields = (UnequalFields) ma.getMessageable(MISMATCHED_FIELDS);
        toleranceFields = (UnequalFields) ma.getMessageable(TOLERANCE_FIELDS);
        tolerance = ma.getBoolean(TOLERANCE);
        comparedAutoAffirmTerms = (AutoAffirmTerms) ma.getMessageable(COMPARED_TERMS);
        // Unlike the other collection holders in this package, transactions gets no empty fallback
        // here, so whatever the reader yields for the key is stored as is.
        transactions = ma.getSerializableList(TRANSACTIONS);
    }

    public void toMessageAdapter(final MessageableWriter ma) {
        ma.setInteger(COMPARE_SCORE, compareScore);
        // The casts require the stored unequal-fields and terms objects to be APIUnequalFieldsImpl
        // and AutoAffirmTermsImpl; any other implementation of these interfaces throws
        // ClassCastException here, while null passes the cast.
        ma.setMessageable(MISMATCHED_FIELDS, (APIUnequalFieldsImpl) mismatchedFields);
        ma.setMessageable(TOLERANCE_FIELDS, (APIUnequalFieldsImpl) toleranceFields);
        ma.setBoolean(TOLERANCE, tolerance);
        ma.setMessageable(COMPARED_TERMS, (AutoAffirmTermsImpl) comparedAutoAffirmTerms);
        // A null collection is skipped, so nothing is written under this key; otherwise the ids
        // are copied into a fresh ArrayList before writing, and later changes to the caller's
        // collection do not reach the message.
        if (transactions != null) {
            ma.setSerializableList(TRANSACTIONS, new ArrayList(transactions));
        }
    }
}
