/*
 * Holds reference-entity data for a novated credit default swap, namely a transaction type, a RED
 * id, an entity name and id, an ISIN and a CUSIP. toMessageAdapter writes each field under its
 * key, and populate reads each one back through the setters. toString lists the fields with
 * labels, and a null field prints as "null".
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.NovationCDSTerms;
import com.valrivik.shared.enumtype.ISDATransactionTypeEnum;

/**
 * Implements the NovationCDSTerms interface
 *
 */

public class NovationCDSTermsImpl
        implements NovationCDSTerms, Messageable, Cloneable {

    /**
     * Public, so code outside this class can refer to the same message keys.
     */
    public static final String REDID = "REDID";
    public static final String TRANSACTIONTYPE = "TRANSACTIONTYPE";
    public static final String ISIN = "ISIN";
    public static final String CUSIP = "CUSIP";
    public static final String ENTITYID = "ENTITYID";
    public static final String ENTITYNAME = "ENTITYNAME";

    private String redId;
    private ISDATransactionTypeEnum transactionType;
    private String entityName;
    /**
     * Two accessor pairs share this field, getIsin/setIsin and getISIN/setISIN, so a value set
     * through either pair is read through both; cusip works the same way.
     */
    private String isin;
    private String cusip;
    private String entityId;

    /**
    * Get redId
    */
    public String getRedId() {
        return redId;
    }

    /**
    * Set redId
    */
    public void setRedId(String redId) {
        this.redId = redId;
    }

    public ISDATransactionTypeEnum getISDATransactionType() {
        return transactionType;
    }

    public void setISDATransactionType(ISDATransactionTypeEnum transactionType) {
        this.transactionType = transactionType;
    }

    /**
    * get entityName
    */
    public String getEntityName() {
        return entityName;
    }

    /**
    * Set entityName
    */
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
    * get entityId
    */
    public String getEntityId() {
        return entityId;
    }

    /**
    * Set entityId
    */
    public void setEntityId(String id) {
        entityId = id;
    }

    /**
    * get isin
    */
    public String getIsin() {
        return isin;
    }

    /**
    * Set isin
    */
    public void setIsin(String isin) {
        this.isin = isin;
    }

    /**
    * get cusip
    */
    public String getCusip() {
        return cusip;
    }

    /**
    * Set cusip
    */
    public void setCusip(String cusip) {
        this.cusip = cusip;
    }

    /**
    * get isin
    */
    public String getISIN() {
        return isin;
    }

    /**
    * Set isin
    */
    public void setISIN(String isin) {
        this.isin = isin;
    }

    /**
    * get cusip
    */
    public String getCUSIP() {
        return cusip;
    }

    /**
    * Set cusip
    */
    public void setCUSIP(String cusip) {
        this.cusip = cusip;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        // The transaction type goes through the labeled-enum setter, and populate reads it back
        // with getLabeledEnum, passing ISDATransactionTypeEnum.class.
        ma.setLabeledEnum(TRANSACTIONTYPE, transactionType);
        ma.setString(REDID, redId);
        ma.setString(ENTITYNAME, entityName);
        ma.setString(ENTITYID, entityId);
        ma.setString(ISIN, isin);
        ma.setString(CUSIP, cusip);
    }

    public void populate(MessageableReader ma) {
        setISDATransactionType(ma.getLabeledEnum(TRANSACTIONTYPE, ISDATransactionTypeEnum.class));
        setRedId(ma.getString(REDID));
        // Calling setISIN and setCUSIP here is the same as calling setIsin and setCusip, since all
        // four only store into isin and cusip.
        setISIN(ma.getString(ISIN));
        setCUSIP(ma.getString(CUSIP));
        setEntityId(ma.getString(ENTITYID));
        setEntityName(ma.getString(ENTITYNAME));
    }

    /**
     * Puts the NovationCDSTerms into a string.
     *
     * @return concatenated string of term values.
     */
    public String toString() {
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nNovationCDSTerms:");
        result.append("\n----------");
        result.append("\nTRANSACTION TYPE: ");
        result.append(transactionType);
        result.append("\nRED ID: ");
        result.append(redId);
        result.append("\nISIN: ");
        result.append(isin);
        result.append("\nCUSIP: ");
        result.append(cusip);
        result.append("\nEntity NAME: ");
        result.append(entityName);
        result.append("\nEntity ID: ");
        result.append(entityId);
        return result.toString();
    }
}
