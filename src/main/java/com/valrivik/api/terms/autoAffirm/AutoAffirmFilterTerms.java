/*
 * Gathers optional criteria for searching auto-affirm records: collections of states, ids,
 * submission reference ids, block ids and submission types, created and modified date windows, a
 * counterparty flag and a result cap.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.shared.enumtype.AutoAffirmState;

import java.util.Collection;
import java.util.Date;

public interface AutoAffirmFilterTerms {

    Collection<AutoAffirmState> getAutoAffirmStates();

    void setAutoAffirmStates(Collection<AutoAffirmState> autoAffirmStates);

    Collection<String> getAutoAffirmIds();

    void setAutoAffirmIds(Collection<String> autoAffirmIds);

    Collection<String> getSubmissionRefIds();

    void setSubmissionRefIds(Collection<String> submissionRefIds);

    /**
     * Each date window is a separate start and end value with its own setter, so either bound can
     * be set without the other.
     */
    Date getStartCreatedDate();

    void setStartCreatedDate(Date startCreatedDate);

    Date getEndCreatedDate();

    void setEndCreatedDate(Date endCreatedDate);

    Date getStartModifiedDate();

    void setStartModifiedDate(Date startModifiedDate);

    Date getEndModifiedDate();

    void setEndModifiedDate(Date endModifiedDate);

    Collection<String> getBlockAutoAffirmIds();

    void setBlockAutoAffirmIds(Collection blockAutoAffirmIds);

    Collection getSubmissionTypes();

    void setSubmissionTypes(Collection submissionTypes);

    /**
     * Boolean rather than boolean, so the flag may also be null.
     */
    Boolean getActingAsCounterparty();

    void setActingAsCounterparty(Boolean actingAsCounterparty);

    /**
     * Integer rather than int, so the cap may be null as well as a number.
     */
    Integer getMaxResults();

    void setMaxResults(Integer maxResults);
}
