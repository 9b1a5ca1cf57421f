/*
 * Holds one clearing desk record and moves it in and out of messages. The record is a set of
 * identifiers and names plus a clearing house and three clearing account enums. toMessageAdapter
 * writes each field under its key constant, and populate reads the same keys back, strings as
 * strings and enums as labeled enums, so a record written by one instance can be rebuilt by
 * another. The getters and setters hold no logic, and toString gives a short readable dump.
 */
package com.valrivik.api.java.desk;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.desk.Desk;
import com.valrivik.shared.enumtype.ClearingAccountPositionType;
import com.valrivik.shared.enumtype.ClearingAccountStatus;
import com.valrivik.shared.enumtype.ClearingAccountType;
import com.valrivik.shared.enumtype.ClearingHouseEnum;

public class DeskImpl implements Desk {

	/**
	 * Message keys shared by toMessageAdapter and populate. They are public, so the same names are
	 * reachable outside the class, and renaming one changes the key used on both the writing and
	 * the reading side.
	 */
	public final static String ID = "id";
	public final static String CLEARING_HOUSE = "clearingHouse";
	public final static String DESK = "desk";
	public final static String ACCOUNT_TYPE = "accountType";
	public final static String ACCOUNT_POSITION_TYPE = "accountPositionType";
	public final static String STATUS = "status";
	public final static String MESSAGE = "message";
	public final static String LEGAL_ENTITY = "legalEntity";
	public final static String CLIENT_LEGAL_ENTITY_NAME = "clientLegalEntityName";
	public final static String MARGIN_GROUP = "marginGroup";
	public final static String CLIENT_INSTITUTION = "clientInstitution";
	public final static String ENTITY_REFERENCE_DATA = "entityReferenceData";
	public final static String PORTFOLIO_CODE = "portfolioCode";

	/**
	 * All fields start as null and no shown code checks them: a null is handed straight to the
	 * writer, and whatever the reader returns is stored as is.
	 */
	private String id;
	private ClearingHouseEnum clearingHouse;
	private String desk;
	private ClearingAccountType accountType;
	private ClearingAccountPositionType accountPositionType;
	private ClearingAccountStatus status;
	private String message;
	private String legalEntity;
	private String clientLegalEntityName;
	private String marginGroup;
	private String clientInstitution;
	private String entityReferenceData;
	private String portfolioCode;

	/**
	 * Creates a new instance of DeskImpl
	 */
	public DeskImpl() {
	}

	public String getPortfolioCode() {
		return portfolioCode;
	}

	public void setPortfolioCode(String portfolioCode) {
		this.portfolioCode = portfolioCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ClearingHouseEnum getClearingHouse() {
		return clearingHouse;
	}

	public void setClearingHouse(ClearingHouseEnum clearingHouse) {
		this.clearingHouse = clearingHouse;
	}

	public String getDesk() {
		return desk;
	}

	public void setDesk(String desk) {
		this.desk = desk;
	}

	public ClearingAccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(ClearingAccountType accountType) {
		this.accountType = accountType;
	}

	public ClearingAccountPositionType getAccountPositionType() {
		return accountPositionType;
	}

	public void setAccountPositionType(ClearingAccountPositionType accountPositionType) {
		this.accountPositionType = accountPositionType;
	}

	public ClearingAccountStatus getStatus() {
		return status;
	}

	public void setStatus(ClearingAccountStatus status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(String legalEntity) {
		this.legalEntity = legalEntity;
	}

	public String getClientLegalEntityName() {
		return clientLegalEntityName;
	}

	public void setClientLegalEntityName(String clientLegalEntityName) {
		this.clientLegalEntityName = clientLegalEntityName;
	}

	public String getMarginGroup() {
		return marginGroup;
	}

	public void setMarginGroup(String marginGroup) {
		this.marginGroup = marginGroup;
	}

	public String getClientInstitution() {
		return clientInstitution;
	}

	public void setClientInstitution(String clientInstitution) {
		this.clientInstitution = clientInstitution;
	}

	public String getEntityReferenceData() {
		return entityReferenceData;
	}

	public void setEntityReferenceData(String entityReferenceData) {
		this.entityReferenceData = entityReferenceData;
	}

	/**
	 * Writes all thirteen fields. The four enum fields go through setLabeledEnum, so the reading
	 * side must ask for the matching enum class for each of those keys.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(ID, id);
		ma.setLabeledEnum(CLEARING_HOUSE, clearingHouse);
		ma.setString(DESK, desk);
		ma.setLabeledEnum(ACCOUNT_TYPE, accountType);
		ma.setLabeledEnum(ACCOUNT_POSITION_TYPE, accountPositionType);
		ma.setLabeledEnum(STATUS, status);
		ma.setString(MESSAGE, message);
		ma.setString(LEGAL_ENTITY, legalEntity);
		ma.setString(CLIENT_LEGAL_ENTITY_NAME, clientLegalEntityName);
		ma.setString(MARGIN_GROUP, marginGroup);
		ma.setString(CLIENT_INSTITUTION, clientInstitution);
		ma.setString(ENTITY_REFERENCE_DATA, entityReferenceData);
		ma.setString(PORTFOLIO_CODE, portfolioCode);
	}

	/**
	 * Assigns every field from the reader, so an instance that is reused keeps none of its earlier
	 * values.
	 */
	public void populate(MessageableReader ma) {
		id = ma.getString(ID);
		// The class argument tells the reader which enum type to rebuild from the stored label, so
		// it has to match the type the field was written from.
		clearingHouse = ma.getLabeledEnum(CLEARING_HOUSE, ClearingHouseEnum.class);
		desk = ma.getString(DESK);
		accountType = ma.getLabeledEnum(ACCOUNT_TYPE, ClearingAccountType.class);
		accountPositionType = ma.getLabeledEnum(ACCOUNT_POSITION_TYPE, ClearingAccountPositionType.class);
		status = ma.getLabeledEnum(STATUS, ClearingAccountStatus.class);
		message = ma.getString(MESSAGE);
		legalEntity = ma.getString(LEGAL_ENTITY);
		clientLegalEntityName = ma.getString(CLIENT_LEGAL_ENTITY_NAME);
		marginGroup = ma.getString(MARGIN_GROUP);
		clientInstitution = ma.getString(CLIENT_INSTITUTION);
		entityReferenceData = ma.getString(ENTITY_REFERENCE_DATA);
		portfolioCode = ma.getString(PORTFOLIO_CODE);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(ID).append(": ").append(id).append(" ");
		buf.append(CLEARING_HOUSE).append(": ").append(clearingHouse).append(" ");
		buf.append(LEGAL_ENTITY).append(": ").append(legalEntity).append(" ");
		buf.append(DESK).append(": ").append(desk).append(" ");
		buf.append(ACCOUNT_TYPE).append(": ").append(accountType).append(" ");
		buf.append(ACCOUNT_POSITION_TYPE).append(": ").append(accountPositionType).append("\n");
		buf.append(CLIENT_LEGAL_ENTITY_NAME).append(": ").append(clientLegalEntityName).append("\n");
		buf.append(MARGIN_GROUP).append(": ").append(marginGroup).append("\n");
		buf.append(CLIENT_INSTITUTION).append(": ").append(clientInstitution).append("\n");
		buf.append(ENTITY_REFERENCE_DATA).append(": ").append(entityReferenceData).append("\n");
		buf.append(PORTFOLIO_CODE).append(": ").append(portfolioCode).append("\n");
		return buf.toString();
	}

}
