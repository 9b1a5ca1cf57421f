package com.valrivik.shared.util;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.AuditableObject;
import com.velterio.util.cache.Cacheable;

import java.util.Date;

/**
 * getCacheId returns id, so cache entries are keyed by id, not by date or business center.
 */
public class Holiday extends AuditableObject implements Cacheable, Comparable<Holiday>,
                                                        IHoliday {

  public static final String CACHENAME = "Holiday";
  public static final String ENTITY_US = "US";
  public static final String ENTITY_EU = "EU";
  public static final String ID = "Id";
  public static final String BUSINESSCENTER = "BUSINESSCENTER";
  public static final String HOLIDAY = "Holiday";
  public static final String DESCRIPTION = "Description";
  
	
	private Integer id;
	private String businessCenter;
	private Date holiday;
	private String description;
	
	/**
	 * @return Returns the id.
	 */
	public final Integer getId() {
		return id;
	}
	/**
	 * @param id The id to set.
	 */
	public final void setId(Integer id) {
		this.id = id;
	}
	/**
	 * @return Returns the businessCenter.
	 */
	public final String getBusinessCenter() {
		return businessCenter;
	}
	/**
	 * @param businessCenter The businessCenter to set.
	 */
	public final void setBusinessCenter(String businessCenter) {
		this.businessCenter = businessCenter;
	}
	/**
	 * @return Returns the holiday.
	 */
	public final Date getHoliday() {
		return holiday;
	}
	/**
	 * @param holiday The holiday to set.
	 */
	public final void setHoliday(Date holiday) {
		this.holiday = holiday;
	}
	/**
	 * @return Returns the description.
	 */
	public final String getDescription() {
		return description;
	}
	/**
	 * @param description The description to set.
	 */
	public final void setDescription(String description) {
		this.description = description;
	}


	public final void copy(Cacheable c) {
		// Any other Cacheable type throws ClassCastException. The Date reference is shared, so
		// both objects hold the same instance.
		Holiday that = (Holiday) c;
		super.copyAuditable( that );
		this.setDescription( that.getDescription() );
		this.setBusinessCenter(that.getBusinessCenter());
		this.setHoliday(that.getHoliday());
		this.setId(that.getId());
	}

	public final Object getCacheValue() {
		return this;
	}

	public final Object getCacheId() {
		return getId();
	}

	/**
	 * Returns the same object for every legal entity, institution and user.
	 */
	public final Cacheable censor(String legalEntity, Integer institutionId, MessagingUser user) {
		return this;
	}

	/**
	 * Populates a MessageAdapter with the holiday information
	 * 
	 * @param ma
	 *            a MessageAdapter to populate
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
	  // These keys must match those read in populate.
	  ma.setInteger( ID, this.getId() );
	  ma.setString( BUSINESSCENTER, this.getBusinessCenter() );
	  // The date goes out as a string and is read back with getDateFromString, so the two formats
	  // must agree.
	  ma.setDateAsString( HOLIDAY, this.getHoliday() );
	  ma.setString( DESCRIPTION, this.getDescription() );
    super.toMessageAdapter( ma );
	}

	/**
	 * Populates the Holiday from a MessageAdapter
	 * 
	 * @param ma
	 *            a MessageAdapter to load the field values from
	 */
	public void populate(MessageableReader ma) {
	  this.setId(ma.getInteger( ID ));
	  this.setBusinessCenter( ma.getString( BUSINESSCENTER ) );
	  this.setHoliday(ma.getDateFromString( HOLIDAY ));
	  this.setDescription( ma.getString( DESCRIPTION ) );
     // Own fields are read before the auditable ones, matching the write order in
     // toMessageAdapter.
     super.fromMassageAdapter( ma );
	}

	/**
	 * Compares by the holiday date only.
	 * 
	 * @param o
	 * @return
	 */
	public int compareTo(Holiday o) {
		// A null date on either side throws. Holidays on the same date in different business
		// centers compare as 0, so a sorted set keeps only one of them.
		return holiday.compareTo(o.getHoliday());
	}

}
