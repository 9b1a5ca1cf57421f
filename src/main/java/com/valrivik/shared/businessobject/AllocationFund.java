/*
 * Holds one fund's share of an allocation: a legal entity short name, a percentage, an optional
 * prime broker, a link to its strategy, and audit fields. populate and toMessageAdapter copy every
 * field except the strategy to and from a keyed message, using the key constants below, so the two
 * methods must stay in step. Identity for equals and hashCode rests on the id once it is set.
 */
package com.valrivik.shared.businessobject;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.model.Auditable;
import com.valrivik.api.allocation.Allocation;
import com.valrivik.server.core.model.AllocationStrategyImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AllocationFund implements Messageable, Cloneable, Allocation,
		Serializable, Auditable {

	private Integer id;
	private AllocationStrategyImpl strategy;
	private String legalEntityShortName;
	private BigDecimal percentage;
	private java.util.Date createdTime;
	private java.util.Date modifiedTime;
	private java.lang.String createdBy;
	private java.lang.String modifiedBy;
	private String primeBroker;

	/**
	 * Message keys shared by populate and toMessageAdapter; renaming one stops messages written
	 * under the old key from being read back into that field.
	 */
	private static final String ID               		   = "ID";
	private static final String LEGALENTITYSHORTNAME   = "LEGALENTITYSHORTNAME";
	private static final String PERCENTAGE       		= "PERCENTAGE";
	public static final String CREATEDTIME       		= "CREATEDTIME";
	public static final String CREATEDBY 		  		= "CREATEDBY";
	public static final String MODIFIEDTIME       		= "MODIFIEDTIME";
	public static final String MODIFIEDBY 		  		= "MODIFIEDBY";
	public static final String PRIMEBROKER  	  		= "PRIMEBROKER";
	

	/**
	 * Every field starts null until a setter or populate fills it.
	 */
	public AllocationFund(){
		
	}
	/**
	 * Delegates to the three-argument constructor with a null prime broker; id, strategy and audit
	 * fields stay null.
	 */
	public AllocationFund ( String fundName, BigDecimal percentage){
		this(fundName, percentage, null);
	}
	
	public AllocationFund ( String fundName, BigDecimal percentage, String primeBroker){
		this.legalEntityShortName = fundName;
		this.percentage = percentage;
		this.primeBroker = primeBroker;
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLegalEntityShortName() {
		return legalEntityShortName;
	}

	public void setLegalEntityShortName(String legalEntityShortName) {
		this.legalEntityShortName = legalEntityShortName;
	}



    public java.util.Date getModifiedTime() {
        return modifiedTime;
    }


    public void setModifiedTime(java.util.Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }


    /**
     * The date this fund allocation was created in the system
     * 
     * @return creation date
     */
    public java.util.Date getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Sets the creation date of this fund allocation
     * 
     * @param date
     *            creation date
     */
    public void setCreatedTime(java.util.Date date) {
        this.createdTime = date;
    }

	public java.lang.String getModifiedBy() {
        return modifiedBy;
    }

    
    public void setModifiedBy(java.lang.String modifierName) {
        this.modifiedBy = modifierName;
    }

    /**
     * Gets the name of the person who created this fund allocation
     * 
     * @return CreatedBy
     */
    public java.lang.String getCreatedBy() {
        return this.createdBy;
    }

    /**
     * Sets the name of the creator of this fund allocation
     * 
     * @param creatorName
     *            CreatedBy
     */
    public void setCreatedBy(java.lang.String creatorName) {
        this.createdBy = creatorName;
    }




	/**
	 * Alias pair: getLegalEntity and setLegalEntity read and write the same field as the
	 * short-name accessors.
	 */
	public void setLegalEntity(String fund) {
		setLegalEntityShortName(fund);
	}

	public String getLegalEntity() {
		return getLegalEntityShortName();
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}
	

	public void setPrimeBroker(String primeBroker) {
		this.primeBroker = primeBroker;
	}

	public String getPrimeBroker() {
		return primeBroker;
	}


	/**
	 * Overwrites every messaged field, including the id, with whatever the reader returns for each
	 * key. The strategy is left as it was, so a freshly populated object has no strategy until
	 * setStrategy is called.
	 */
	public void populate(MessageableReader msg) {

		id = msg.getInteger(ID);
		legalEntityShortName = msg.getString(LEGALENTITYSHORTNAME);
		percentage = msg.getBigDecimal(PERCENTAGE);
		primeBroker = msg.getString(PRIMEBROKER);
        
        setCreatedBy(msg.getString(CREATEDBY));
        setCreatedTime(msg.getDate(CREATEDTIME));
        setModifiedBy(msg.getString(MODIFIEDBY));
        setModifiedTime(msg.getDate(MODIFIEDTIME));
		
	}

	/**
	 * Writes the same eight keys that populate reads, passing null fields to the writer as null;
	 * the strategy is not written.
	 */
	public void toMessageAdapter(MessageableWriter msg) {

		msg.setInteger(ID , id);
		msg.setString(LEGALENTITYSHORTNAME , legalEntityShortName);
		msg.setBigDecimal(PERCENTAGE, percentage);
		msg.setString(PRIMEBROKER, primeBroker);
		msg.setString(CREATEDBY, getCreatedBy());
        msg.setDate(CREATEDTIME, getCreatedTime());
        msg.setString(MODIFIEDBY, getModifiedBy());
        msg.setDate(MODIFIEDTIME, getModifiedTime());
	}

	/**
	 * Two funds are equal when they are the same object or their ids are set and equal; name,
	 * percentage and broker are ignored.
	 */
	public boolean equals(Object rhs) {
		if (this == rhs) {
			return true;
		}
		// A null id returns false here even when rhs also has a null id, so two distinct funds
		// without ids are never equal.
		if (id == null || !(rhs instanceof AllocationFund)) {
			return false;
		}
		return id.equals(((AllocationFund) rhs).getId());
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares the strategy, BigDecimal and Date
	 * references with this object.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * With an id set, the hash is the id's hash, which matches equals. Without an id, it sums the
	 * legal entity name's hash and the strategy's id. Changing the name, strategy or id while the
	 * object sits in a hash-based collection therefore moves it to a different bucket.
	 */
	public int hashCode() {
		return id != null ? id.hashCode() : 
			this.getLegalEntity().hashCode() + this.getStrategy().getId();
	}
	public AllocationStrategyImpl getStrategy() {
		return strategy;
	}
	public void setStrategy(AllocationStrategyImpl strategy) {
		this.strategy = strategy;
	}

}
