package com.valrivik.api.java.confirmation;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.confirmation.ConfirmationStatus;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;

import java.util.Date;

/**
 * Implementation of confirmation status. Contains data regarding a deal's
 * confirmation status
 * 
 */
public class ConfirmationStatusImpl implements ConfirmationStatus, Messageable {
	/**
	 * These are the field names in the message, used exactly as written, so several differ from
	 * the Java field names. toMessageAdapter and populate must use the same key for each field,
	 * and renaming a key stops messages written with the old name from being read into that field.
	 */
	private static final String ID = "ID";
	private static final String TRANSACTIONID = "TRANSACTIONID";
	private static final String DEALID = "DEALID";
	private static final String TRANSACTIONTYPE = "TRANSACTIONTYPE";
	private static final String METHOD = "METHOD";
	private static final String COMMUNICATION = "COMMUNICATION";
	private static final String AGREEMENTDATE = "AGREEMENTDATE";
	private static final String CALCAGENT = "CALCAGENT";
	private static final String CALCCITY = "CALCCITY";
	private static final String CREATEDTIME = "CREATEDTIME";
	private static final String CREATEDBY = "CREATEDBY";
	private static final String MODIFIEDTIME = "MODIFIEDTIME";
	private static final String MODIFIEDBY = "MODIFIEDBY";
	private static final String MASTER_DATE = "ISDAMASTERDATE";
	private static final String MASTER_TYPE = "ISDAMASTERTYPE";
	private static final String ISDA_VERSION = "ISDAVERSION";
	private static final String LEGAL_ENTITY_SHORT_NAME = "LEshortName";
	private static final String LEGAL_ENTITY_REFERENCE = "LEREFERENCE";
	private static final String STATUS = "Status";
	private static final String NOTE = "NOTE";

	/**
	 * Every field starts as null until a setter or populate fills it. The boxed Integer id can
	 * therefore be null, so callers should not unbox it without a check.
	 */
	private Integer id;
	private String transactionId;
	private String dealId;
	private String transactionType;
	private String method;
	private String communication;
	private Date agreementDate;
	private String calcAgent;
	private String calcCity;
	private String isdaMasterType;
	private Date isdaMasterDate;
	private String isdaVersion;
	private String createdBy;
	private Date createdTime;
	private String modifiedBy;
	private Date modifiedTime;
	private String legalEntityShortName;
	private String legalEntityDealReference;
	private ConfirmationStatusEnum status;
	private String note;

	public ConfirmationStatusImpl() {

	}

	/**
	 * Getter for the id
	 * 
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Setter for the id
	 * 
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * getter for the transactionId
	 * 
	 * @return the transaction id
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * setter for the transaction id
	 * 
	 * @param transactionId
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * getter for the deal id
	 * 
	 * @return the dealId
	 */
	public String getDealId() {
		return dealId;
	}

	/**
	 * setter for the deal id
	 * 
	 * @param dealId
	 */
	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	/**
	 * getter for the transaction type
	 * 
	 * @return the transactionType
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * setter for the transaction type
	 * 
	 * @param transactionType
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * getter for the method
	 * 
	 * @return the method
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * setter for the method
	 * 
	 * @param method
	 */
	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * getter for the communication
	 * 
	 * @return the communication
	 */
	public String getCommunication() {
		return communication;
	}

	/**
	 * setter for the communication
	 * 
	 * @param communication
	 */
	public void setCommunication(String communication) {
		this.communication = communication;
	}

	/**
	 * getter for the agreement date
	 * 
	 * @return the agreementDate
	 */
	public Date getAgreementDate() {
		return agreementDate;
	}

	/**
	 * setter for the agreement date
	 * 
	 * @param agreementDate
	 */
	public void setAgreementDate(Date agreementDate) {
		this.agreementDate = agreementDate;
	}

	/**
	 * getter for the calc agent
	 * 
	 * @return the calcAgent
	 */
	public String getCalcAgent() {
		return calcAgent;
	}

	/**
	 * setter for the calc agent
	 * 
	 * @param calcAgent
	 */
	public void setCalcAgent(String calcAgent) {
		this.calcAgent = calcAgent;
	}

	/**
	 * getter for the calc city
	 * 
	 * @return the calc city
	 */
	public String getCalcCity() {
		return calcCity;
	}

	/**
	 * setter for the calc city
	 * 
	 * @param calcCity
	 */
	public void setCalcCity(String calcCity) {
		this.calcCity = calcCity;
	}

	/**
	 * getter for the isdaMasterType
	 * 
	 * @return the isdaMasterType
	 */
	public String getIsdaMasterType() {
		return isdaMasterType;
	}

	/**
	 * setter for the isdaMasterType
	 * 
	 * @param isdaMasterType
	 */
	public void setIsdaMasterType(String isdaMasterType) {
		this.isdaMasterType = isdaMasterType;
	}

	/**
	 * getter for the isdaMasterDate
	 * 
	 * @return the isdaMasterDate
	 */
	public Date getIsdaMasterDate() {
		return isdaMasterDate;
	}

	/**
	 * setter for the isdaMasterDate
	 * 
	 * @param isdaMasterDate
	 */
	public void setIsdaMasterDate(Date isdaMasterDate) {
		this.isdaMasterDate = isdaMasterDate;
	}

	/**
	 * getter for the isdaVersion
	 * 
	 * @return the isdaVersion
	 */
	public String getIsdaVersion() {
		return isdaVersion;
	}

	/**
	 * setter for the isdaVersion
	 * 
	 * @param isdaVersion
	 */
	public void setIsdaVersion(String isdaVersion) {
		this.isdaVersion = isdaVersion;
	}

	/**
	 * getter for the createdBy
	 * 
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * setter for the createdBy
	 * 
	 * @param createdBy
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * getter for the createdTime
	 * 
	 * @return the createdTime
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * setter for the createdTime
	 * 
	 * @param createdTime
	 */
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * getter for the modifiedBy
	 * 
	 * @return the modifiedBy
	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * setter for the modifiedBy
	 * 
	 * @param modifiedBy
	 */
	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/**
	 * getter for the modifiedTime
	 * 
	 * @return the modifiedTime
	 */
	public Date getModifiedTime() {
		return modifiedTime;
	}

	/**
	 * setter for the modifiedTime
	 * 
	 * @param modifiedTime
	 */
	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/**
	 * getter legal entity short name
	 * 
	 * @return the legalEntity short name
	 */
	public String getLegalEntityShortName() {
		return legalEntityShortName;
	}

	/**
	 * set the legal entity short name
	 * 
	 * @param legalEntityShortName
	 */
	public void setLegalEntityShortName(String legalEntityShortName) {
		this.legalEntityShortName = legalEntityShortName;
	}

	/**
	 * getter for the status
	 * 
	 * @return the status
	 */
	public ConfirmationStatusEnum getStatus() {
		return status;
	}

	/**
	 * setter for the status
	 * 
	 * @param status
	 */
	public void setStatus(ConfirmationStatusEnum status) {
		this.status = status;
	}

	/**
	 * getter for the note
	 * 
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * setter for the note
	 * 
	 * @param note
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * getter for the deal reference of the legal entity
	 * 
	 * @return the deal reference for the LE of the confirmation status
	 */
	public String getLegalEntityDealReference() {
		return legalEntityDealReference;
	}

	/**
	 * setter for the deal reference of the legal entity
	 * 
	 * @param legalEntityDealReference
	 */
	public void setLegalEntityDealReference(String legalEntityDealReference) {
		this.legalEntityDealReference = legalEntityDealReference;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// Each field is written under its own key. A field added here must also be read in
		// populate under the same key, or it is lost on the way back.
		ma.setInteger(ID, getId());
		ma.setString(TRANSACTIONID, getTransactionId());
		ma.setString(DEALID, getDealId());
		ma.setString(TRANSACTIONTYPE, getTransactionType());
		ma.setString(METHOD, getMethod());
		ma.setString(COMMUNICATION, getCommunication());
		// The agreement and ISDA master dates are written with setDateAsString, while the created
		// and modified times use setDate. populate reads each key back with the matching getter,
		// and that pairing must be kept when either side changes.
		ma.setDateAsString(AGREEMENTDATE, getAgreementDate());
		ma.setString(CALCAGENT, getCalcAgent());
		ma.setString(CALCCITY, getCalcCity());
		ma.setString(MASTER_TYPE, getIsdaMasterType());
		ma.setDateAsString(MASTER_DATE, getIsdaMasterDate());
		ma.setString(ISDA_VERSION, getIsdaVersion());
		ma.setString(CREATEDBY, getCreatedBy());
		ma.setDate(CREATEDTIME, getCreatedTime());
		ma.setString(MODIFIEDBY, getModifiedBy());
		ma.setDate(MODIFIEDTIME, getModifiedTime());
		ma.setString(LEGAL_ENTITY_SHORT_NAME, getLegalEntityShortName());
		ma.setString(LEGAL_ENTITY_REFERENCE, getLegalEntityDealReference());
		// Status is written as a labeled enum, and populate reads it back against
		// ConfirmationStatusEnum.class.
		ma.setLabeledEnum(STATUS, getStatus());
		ma.setString(NOTE, getNote());
	}

	@Override
	public void populate(MessageableReader ma) {
		// Every field is overwritten, so a key that is missing from the message replaces the
		// current value with whatever the reader returns for it.
		setId(ma.getInteger(ID));
		setTransactionId(ma.getString(TRANSACTIONID));
		setDealId(ma.getString(DEALID));
		setTransactionType(ma.getString(TRANSACTIONTYPE));
		setMethod(ma.getString(METHOD));
		setCommunication(ma.getString(COMMUNICATION));
		setAgreementDate(ma.getDateFromString(AGREEMENTDATE));
		setCalcAgent(ma.getString(CALCAGENT));
		setCalcCity(ma.getString(CALCCITY));
		setIsdaMasterType(ma.getString(MASTER_TYPE));
		setIsdaMasterDate(ma.getDateFromString(MASTER_DATE));
		setIsdaVersion(ma.getString(ISDA_VERSION));
		setCreatedBy(ma.getString(CREATEDBY));
		setCreatedTime(ma.getDate(CREATEDTIME));
		setModifiedBy(ma.getString(MODIFIEDBY));
		setModifiedTime(ma.getDate(MODIFIEDTIME));
		setLegalEntityShortName(ma.getString(LEGAL_ENTITY_SHORT_NAME));
		setLegalEntityDealReference(ma.getString(LEGAL_ENTITY_REFERENCE));
		setStatus(ma.getLabeledEnum(STATUS, ConfirmationStatusEnum.class));
		setNote(ma.getString(NOTE));
	}

	@Override
	public String toString() {
		// One "KEY : value" line per field after the class name. A null field prints as "null".
		// The created and modified user and time fields are not printed.
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getName()).append("\n");
		sb.append(ID).append(" : ").append(id).append("\n");
		sb.append(TRANSACTIONID).append(" : ").append(transactionId).append("\n");
		sb.append(DEALID).append(" : ").append(dealId).append("\n");
		sb.append(TRANSACTIONTYPE).append(" : ").append(transactionType).append("\n");
		sb.append(METHOD).append(" : ").append(method).append("\n");
		sb.append(COMMUNICATION).append(" : ").append(communication).append("\n");
		sb.append(AGREEMENTDATE).append(" : ").append(agreementDate).append("\n");
		sb.append(CALCAGENT).append(" : ").append(calcAgent).append("\n");
		sb.append(CALCCITY).append(" : ").append(calcCity).append("\n");
		sb.append(MASTER_TYPE).append(" : ").append(isdaMasterType).append("\n");
		sb.append(MASTER_DATE).append(" : ").append(isdaMasterDate).append("\n");
		sb.append(ISDA_VERSION).append(" : ").append(isdaVersion).append("\n");
		sb.append(LEGAL_ENTITY_SHORT_NAME).append(" : ").append(legalEntityShortName).append("\n");
		sb.append(LEGAL_ENTITY_REFERENCE).append(" : ").append(legalEntityDealReference).append("\n");
		sb.append(STATUS).append(" : ").append(status).append("\n");
		sb.append(NOTE).append(" : ").append(note).append("\n");
		return sb.toString();
	}

}
