/*
 * Records which institutions fill the submitter, pb and contra roles for an auto affirm, along
 * with an id and the auto affirm type, and copies them to and from a message. populate and
 * toMessageAdapter use the same five keys. The institution ids are nullable Integers, and the type
 * goes through the labeled-enum calls.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.enumtype.AutoAffirmType;

public class InstitutionPartyRole implements Messageable{
	private static final String ID = "ID";

	/**
	 * Single-letter message keys: S holds the submitter, C the contra and P the pb institution id.
	 * populate and toMessageAdapter must keep this mapping identical.
	 */
	private static final String SUBMITTER = "S";

	private static final String CONTRA = "C";
	
	private static final String PB = "P";

	private static final String AUTOAFFIRM_TYPE = "TYPE";


	/**
	 * Fields have package access, so other classes in this package can set them without the
	 * setters.
	 */
	String id;

	Integer submitterInstitutionId;
	
	Integer pbInstitutionId;
	
	Integer contraInstitutionId;

	AutoAffirmType autoAffirmType;

	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}
	
	
	public Integer getSubmitterInstitutionId() {
		return submitterInstitutionId;
	}


	public void setSubmitterInstitutionId(Integer submitterInstitutionId) {
		this.submitterInstitutionId = submitterInstitutionId;
	}


	public Integer getPbInstitutionId() {
		return pbInstitutionId;
	}


	public void setPbInstitutionId(Integer pbInstitutionId) {
		this.pbInstitutionId = pbInstitutionId;
	}


	public Integer getContraInstitutionId() {
		return contraInstitutionId;
	}


	public void setContraInstitutionId(Integer contraInstitutionId) {
		this.contraInstitutionId = contraInstitutionId;
	}


	public AutoAffirmType getAutoAffirmType() {
		return autoAffirmType;
	}


	public void setAutoAffirmType(AutoAffirmType autoAffirmType) {
		this.autoAffirmType = autoAffirmType;
	}

	public void populate(MessageableReader ma) {
		id = ma.getString(ID);
		submitterInstitutionId = ma.getInteger(SUBMITTER);
		pbInstitutionId = ma.getInteger(PB);
		contraInstitutionId = ma.getInteger(CONTRA);
		autoAffirmType = ma.getLabeledEnum(AUTOAFFIRM_TYPE, AutoAffirmType.class);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(ID, id);
		ma.setInteger(SUBMITTER, submitterInstitutionId);
		ma.setInteger(PB, pbInstitutionId);
		ma.setInteger(CONTRA, contraInstitutionId);
		ma.setLabeledEnum(AUTOAFFIRM_TYPE, autoAffirmType);
	}
}
