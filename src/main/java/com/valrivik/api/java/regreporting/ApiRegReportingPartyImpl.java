/*
 * Holds one party's reporting attributes (type, entity, LEI, deal ids, domicile, two flags and an
 * address) and copies them to and from a message through Messageable. toMessageAdapter writes each
 * field under a private string key, and populate reads the same keys back in the same order; the
 * address travels as a nested messageable. toString builds a labelled summary through Spring's
 * ToStringCreator.
 */
package com.valrivik.api.java.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.regreporting.PartyAddress;
import com.valrivik.api.regreporting.RegReportingParty;
import com.valrivik.shared.enumtype.RegReportingPartyTypeEnum;

import org.springframework.core.style.ToStringCreator;

public class ApiRegReportingPartyImpl implements RegReportingParty, Messageable {

    /**
     * These keys are the field names on the message and are shared by toMessageAdapter and
     * populate; a key changed in only one of them breaks the round trip.
     */
    private static final String PARTY_TYPE = "partyType";
    private static final String ENTITY = "entity";
    private static final String LEI = "lei";
    private static final String DEAL_ID = "dealId";
    private static final String DTCC_DEAL_ID = "dtccDealId";
    private static final String DOMICILE = "domicile";
    private static final String IS_FINANCIAL_ENTITY = "isFinancialEntity";
    private static final String IS_US_PERSON = "isUsPerson";
    private static final String PARTY_ADDRESS = "partyAddress";

    private RegReportingPartyTypeEnum partyType;
    private String entity;
    private String lei;
    private String dealId;
    private String dtccDealId;
    private String domicile;
    /**
     * Boolean objects, so an unset flag stays null rather than false on both write and read.
     */
    private Boolean isFinancialEntity;
    private Boolean isUsPerson;
    private PartyAddress partyAddress;

    public RegReportingPartyTypeEnum getPartyType() {
        return partyType;
    }

    public void setPartyType(RegReportingPartyTypeEnum partyType) {
        this.partyType = partyType;
    }

    public String getEntity() {
        return entity;
    }

    /**
     * The parameter is named legalEntity, but the value is stored in entity and sent under the
     * "entity" key.
     */
    public void setEntity(String legalEntity) {
        this.entity = legalEntity;
    }

    public String getLei() {
        return lei;
    }

    public void setLei(String lei) {
        this.lei = lei;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDtccDealId() {
        return dtccDealId;
    }

    public void setDtccDealId(String dtccDealId) {
        this.dtccDealId = dtccDealId;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public Boolean getIsFinancialEntity() {
        return isFinancialEntity;
    }

    public void setIsFinancialEntity(Boolean isFinancialEntity) {
        this.isFinancialEntity = isFinancialEntity;
    }

    public Boolean getIsUsPerson() {
        return isUsPerson;
    }

    public void setIsUsPerson(Boolean isUsPerson) {
        this.isUsPerson = isUsPerson;
    }

    public PartyAddress getPartyAddress() {
        return partyAddress;
    }

    public void setPartyAddress(PartyAddress partyAddress) {
        this.partyAddress = partyAddress;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setLabeledEnum(PARTY_TYPE, partyType);
        ma.setString(ENTITY, entity);
        ma.setString(LEI, lei);
        ma.setString(DEAL_ID, dealId);
        ma.setString(DTCC_DEAL_ID, dtccDealId);
        ma.setString(DOMICILE, domicile);
        ma.setBoolean(IS_FINANCIAL_ENTITY, isFinancialEntity);
        ma.setBoolean(IS_US_PERSON, isUsPerson);
        // The address must be an ApiPartyAddressImpl or null; any other PartyAddress
        // implementation makes this cast throw ClassCastException.
        ma.setMessageable(PARTY_ADDRESS, (ApiPartyAddressImpl)partyAddress);

    }

    @Override
    public void populate(MessageableReader ma) {
        partyType = ma.getLabeledEnum(PARTY_TYPE, RegReportingPartyTypeEnum.class);
        entity = ma.getString(ENTITY);
        lei = ma.getString(LEI);
        dealId = ma.getString(DEAL_ID);
        dtccDealId = ma.getString(DTCC_DEAL_ID);
        domicile = ma.getString(DOMICILE);
        isFinancialEntity = ma.getBoolean(IS_FINANCIAL_ENTITY);
        isUsPerson = ma.getBoolean(IS_US_PERSON);
        // Mirrors the cast in toMessageAdapter, so the reader must return an ApiPartyAddressImpl
        // or null for this key.
        partyAddress = (ApiPartyAddressImpl)ma.getMessageable(PARTY_ADDRESS);
    }

    @Override
    public String toString() {
        // ToStringCreator prefixes the class name and identity hash, then lists each appended
        // field as a name = value pair.
        ToStringCreator buf = new ToStringCreator(this);
        buf.append(PARTY_TYPE, partyType);
        buf.append(ENTITY, entity);
        buf.append(LEI, lei);
        buf.append(DEAL_ID, dealId);
        buf.append(DOMICILE, domicile);
        buf.append(IS_FINANCIAL_ENTITY, isFinancialEntity);
        buf.append(IS_US_PERSON, isUsPerson);
        // The address is rendered with its own toString when present and appended as null
        // otherwise, so a missing address prints without raising NullPointerException.
        buf.append(PARTY_ADDRESS, partyAddress != null ? partyAddress.toString() : null);
        return buf.toString();
    }
}
