/*
 * Base holder for audit fields recording who created and last modified an object, and when. modify
 * stamps these fields and copyAuditable copies them from another instance. The message adapter
 * methods write or read them under fixed keys such as CREATEDBY. Equality and hashing use only the
 * creator and the creation time.
 */
package com.velterio.util;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.model.Auditable;

import java.util.Date;

import org.springframework.util.ObjectUtils;

public class AuditableObject implements Auditable {
    private static final long serialVersionUID = -8692278954626632639L;

    /**
     * Message keys for the four audit values; the writing and reading methods below must use the
     * same names.
     */
    private static final String CREATEDBY = "CREATEDBY";
    private static final String CREATEDTIME = "CREATEDTIME";
    private static final String MODIFIEDBY = "MODIFIEDBY";
    private static final String MODIFIEDTIME = "MODIFIEDTIME";

    private String createdBy;
    private Date createdTime;
    private String modifiedBy;
    private Date modifiedTime;

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     *
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     * 
     * @param createdBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     * 
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     * 
     * @param createdTime
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     */
    public String getModifiedBy() {
        return modifiedBy;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     * 
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     */
    public Date getModifiedTime() {
        return modifiedTime;
    }

    /**
     * DO NOT REMOVE or CHANGE: Java Beans method
     * 
     */
    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Sets the creator and creation time only while they are null, so they keep their first
     * values, and always overwrites the modifier. Both fields share one timestamp, so after a
     * first call createdTime equals modifiedTime.
     */
    public void modify(String username) {
        Date now = new Date();
        if (createdBy == null) {
            createdBy = username;
        }
        if (createdTime == null) {
            createdTime = now;
        }
        modifiedBy = username;
        modifiedTime = now;
    }

    /**
     * Copies all four audit values from c through the setters, so any subclass overrides of those
     * setters also run.
     */
    protected void copyAuditable(AuditableObject c) {
        setCreatedBy(c.getCreatedBy());
        setCreatedTime(c.getCreatedTime());
        setModifiedBy(c.getModifiedBy());
        setModifiedTime(c.getModifiedTime());
    }


    /**
     * Writes the same four entries as write, under the same keys.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(CREATEDBY, createdBy);
        ma.setDate(CREATEDTIME, createdTime);
        ma.setString(MODIFIEDBY, modifiedBy);
        ma.setDate(MODIFIEDTIME, modifiedTime);
    }

    public void write(MessageableWriter ma) {
        ma.setString(CREATEDBY, createdBy);
        ma.setDate(CREATEDTIME, createdTime);
        ma.setString(MODIFIEDBY, modifiedBy);
        ma.setDate(MODIFIEDTIME, modifiedTime);
    }

	/**
	 * Reads back the four entries stored by write and toMessageAdapter, replacing all current
	 * values, including with null when an entry is null.
	 */
	protected void fromMassageAdapter(MessageableReader ma) {
        createdBy = ma.getString(CREATEDBY);
        createdTime = ma.getDate(CREATEDTIME);
        modifiedBy = ma.getString(MODIFIEDBY);
        modifiedTime = ma.getDate(MODIFIEDTIME);
    }

    @Override
    public int hashCode() {
        return generateHasCode(this);
    }

    /**
     * Computes 31 * hash(createdBy) + hash(createdTime), using 0 for nulls, so both null gives 0.
     * It accepts any Auditable, not only this class.
     */
    public final static int generateHasCode(Auditable auditable) {
        String createdBy = auditable.getCreatedBy();
        Date createdTime = auditable.getCreatedTime();
        int result = (createdBy != null ? createdBy.hashCode() : 0);
        result = 31 * result + (createdTime != null ? createdTime.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Objects of different concrete classes are never equal, even with identical audit fields.
        // The modifier and modification time are ignored, which matches hashCode.
        if (o == null || getClass() != o.getClass()) return false;

        AuditableObject that = (AuditableObject) o;

        if (!ObjectUtils.nullSafeEquals(createdBy, that.createdBy)) return false;
        if (!ObjectUtils.nullSafeEquals(createdTime, that.createdTime)) return false;

        return true;
    }
}
