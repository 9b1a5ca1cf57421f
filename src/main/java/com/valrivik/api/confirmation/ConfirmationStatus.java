/*
 * Read-only view of one confirmation status record: identifiers, confirmation terms, timestamps,
 * legal entity details, a typed status and a note. It declares only getters, so no caller can
 * change a record through this type.
 */
package com.valrivik.api.confirmation;

import com.valrivik.shared.enumtype.ConfirmationStatusEnum;

import java.util.Date;

/**
 * Interface modeling a confirmation status.
 *
 */
public interface ConfirmationStatus {

    public String getTransactionId();

    public String getDealId();

    public String getTransactionType();

    public String getMethod();

    public String getCommunication();

    public Date getAgreementDate();

    public String getCalcAgent();

    public String getCalcCity();

    public String getIsdaMasterType();

    public Date getIsdaMasterDate();

    public Date getCreatedTime();

    public Date getModifiedTime();

    public String getLegalEntityShortName();

    public String getLegalEntityDealReference();

    public ConfirmationStatusEnum getStatus();

    public String getNote();

    public String getIsdaVersion();

}
