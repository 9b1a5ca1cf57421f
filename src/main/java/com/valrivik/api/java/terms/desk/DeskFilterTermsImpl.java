/*
 * Holds filter criteria for desk requests: a clearing house, client institution short name, member
 * entity, request type and bounds for creation and modification dates. Only the first four travel
 * in a message: toMessageAdapter and populate write and read them under the public key constants,
 * and toString prints the same four under those keys. The date bounds live only on the object.
 * Each date bound is reachable through both a Date-named and a Time-named getter and setter pair
 * that share one field.
 */
package com.valrivik.api.java.terms.desk;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.desk.DeskFilterTerms;
import com.valrivik.shared.enumtype.ClearingHouseEnum;
import com.valrivik.shared.enumtype.DeskRequestType;

import java.util.Date;

import org.springframework.core.style.ToStringCreator;

public class DeskFilterTermsImpl implements DeskFilterTerms, Messageable {

    /**
     * These constants serve both as message keys and as labels in toString, so renaming one
     * changes the message format and the printed text together.
     */
    public static final String CLEARING_HOUSE = "clearingHouse";
    public static final String INST_SHORT_NAME = "clientInstitutionShortName";
    public static final String MEMBER_ENTITY = "memberEntity";
    public static final String REQUEST_TYPE = "requestType";

    private ClearingHouseEnum clearingHouse;
    private String clientInstitutionShortName;
    private String memberEntity;
    private DeskRequestType requestType;
    /**
     * Each of these four fields backs two accessor pairs; for example, setStartCreatedTime(d)
     * followed by getStartCreatedDate() returns d. None of them is written by toMessageAdapter or
     * read by populate.
     */
    private Date startCreatedDate;
    private Date endCreatedDate;
    private Date startModifiedDate;
    private Date endModifiedDate;

    @Override
    public void toMessageAdapter(MessageableWriter ma) {

        // Enums go through the labeled-enum form; populate reads them back with the matching enum
        // class.
        ma.setLabeledEnum(CLEARING_HOUSE, clearingHouse);
        ma.setString(INST_SHORT_NAME, clientInstitutionShortName);
        ma.setString(MEMBER_ENTITY, memberEntity);
        ma.setLabeledEnum(REQUEST_TYPE, requestType);
    }

    @Override
    public void populate(MessageableReader ma) {
        // Reads the same four keys toMessageAdapter writes; the date fields keep whatever values
        // they held before the call.
        clearingHouse = ma.getLabeledEnum(CLEARING_HOUSE, ClearingHouseEnum.class);
        clientInstitutionShortName = ma.getString(INST_SHORT_NAME);
        memberEntity = ma.getString(MEMBER_ENTITY);
        requestType = ma.getLabeledEnum(REQUEST_TYPE, DeskRequestType.class);
    }

    @Override
    public String toString() {
        // Spring's ToStringCreator starts from this object and appends only the four message
        // fields, so date bounds never appear in the output.
        ToStringCreator buf = new ToStringCreator(this);
        buf.append(CLEARING_HOUSE, clearingHouse);
        buf.append(INST_SHORT_NAME, clientInstitutionShortName);
        buf.append(MEMBER_ENTITY, memberEntity);
        buf.append(REQUEST_TYPE, requestType);
        return buf.toString();
    }

    public Date getStartCreatedDate() {
        return startCreatedDate;
    }

    public void setStartCreatedDate(Date startCreatedDate) {
        this.startCreatedDate = startCreatedDate;
    }

    public Date getEndCreatedDate() {
        return endCreatedDate;
    }

    public void setEndCreatedDate(Date endCreatedDate) {
        this.endCreatedDate = endCreatedDate;
    }

    public Date getStartModifiedDate() {
        return startModifiedDate;
    }

    public void setStartModifiedDate(Date startModifiedDate) {
        this.startModifiedDate = startModifiedDate;
    }

    public Date getEndModifiedDate() {
        return endModifiedDate;
    }

    public void setEndModifiedDate(Date endModifiedDate) {
        this.endModifiedDate = endModifiedDate;
    }

    /**
     * Same field as getStartModifiedDate, so the Time-named and Date-named accessors can never
     * report different values.
     */
    public Date getStartModifiedTime() {
        return startModifiedDate;
    }

    public void setStartModifiedTime(Date startModifiedDate) {
        this.startModifiedDate = startModifiedDate;
    }

    public Date getEndModifiedTime() {
        return endModifiedDate;
    }

    public void setEndModifiedTime(Date endModifiedDate) {
        this.endModifiedDate = endModifiedDate;
    }

    public Date getStartCreatedTime() {
        return startCreatedDate;
    }

    public void setStartCreatedTime(Date startCreatedDate) {
        this.startCreatedDate = startCreatedDate;
    }

    public Date getEndCreatedTime() {
        return endCreatedDate;
    }

    public void setEndCreatedTime(Date endCreatedDate) {
        this.endCreatedDate = endCreatedDate;
    }

    @Override
    public void setRequestType(DeskRequestType type) {
        this.requestType = type;
    }

    @Override
    public DeskRequestType getRequestType() {
        return this.requestType;
    }

    public ClearingHouseEnum getClearingHouse() {
        return clearingHouse;
    }

    public void setClearingHouse(ClearingHouseEnum clearingHouse) {
        this.clearingHouse = clearingHouse;
    }

    public String getClientInstitutionShortName() {
        return clientInstitutionShortName;
    }

    public void setClientInstitutionShortName(String clientInstitutionShortName) {
        this.clientInstitutionShortName = clientInstitutionShortName;
    }

    public String getMemberEntity() {
        return memberEntity;
    }

    public void setMemberEntity(String memberEntity) {
        this.memberEntity = memberEntity;
    }

}
