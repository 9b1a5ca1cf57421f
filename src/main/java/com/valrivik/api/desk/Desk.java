/*
 * Declares getters only, over a clearing account tied to a desk: the clearing house, account and
 * position types and status from shared enums, a message string, and legal-entity, client,
 * margin-group and portfolio strings.
 */
package com.valrivik.api.desk;

import com.velterio.message.Messageable;
import com.valrivik.shared.enumtype.ClearingAccountPositionType;
import com.valrivik.shared.enumtype.ClearingAccountStatus;
import com.valrivik.shared.enumtype.ClearingAccountType;
import com.valrivik.shared.enumtype.ClearingHouseEnum;

public interface Desk extends Messageable {
    String getId();

    ClearingHouseEnum getClearingHouse();

    String getDesk();

    ClearingAccountType getAccountType();

    ClearingAccountPositionType getAccountPositionType();

    ClearingAccountStatus getStatus();

    String getMessage();

    String getLegalEntity();

    String getClientLegalEntityName();

    String getMarginGroup();

    String getClientInstitution();

    String getEntityReferenceData();

    String getPortfolioCode();
}
