/*
 * One party in a reporting record, with entity, LEI, its own deal ids, domicile, status flags and
 * address.
 */
package com.valrivik.api.regreporting;

import com.valrivik.shared.enumtype.RegReportingPartyTypeEnum;

/**
 * All fields required to do any regulatory reporting
 */
public interface RegReportingParty {
    RegReportingPartyTypeEnum getPartyType();
    String getEntity();
    String getLei();
    String getDealId();
    String getDtccDealId();
    String getDomicile();
    Boolean getIsFinancialEntity();
    Boolean getIsUsPerson();
    PartyAddress getPartyAddress();
}
