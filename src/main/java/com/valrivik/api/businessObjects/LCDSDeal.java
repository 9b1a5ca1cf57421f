package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.DesignatedPriorityEnum;
import com.valrivik.shared.enumtype.FacilityTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * isSecuredListApplicable returns a primitive boolean, so unlike most flags on the deal types it
 * can never be null.
 */
public interface LCDSDeal extends SingleNameDeal
{
    /**
     * @return designated priority.
     */
    DesignatedPriorityEnum getDesignatedPriority();

    /**
     * @return boolean secured list applicable.
     */
    boolean isSecuredListApplicable();

    /**
     * @return Returns the Bloomberg Id for an LCDS or ELCDS.
     */
    String getBloombergId();

    /**
     * @return facility type.
     */
    FacilityTypeEnum getFacilityType();

    /**
     * @return credit agreement date.
     */
    Date getCreditAgreementDate();

    /**
     * @return The borrower names associated with the deal.
     */
    List getBorrowerNames();
}
