/*
 * Holds a named allocation strategy: an id, an institution id, audit stamps and a list of
 * AllocationFund entries. Those entries can be totalled, looked up by legal entity short name or
 * stripped of non-positive percentages. populate and toMessageAdapter move the fields through a
 * message under fixed keys, copy overwrites one instance from another, and clone duplicates the
 * fund list. Funds added with addFund or loaded with populate are pointed back at this strategy
 * through setStrategy. Equality, hashing and the cache id rest on id.
 */
package com.valrivik.server.core.model;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.model.Auditable;
import com.velterio.util.cache.Cacheable;
import com.valrivik.api.allocation.AllocationStrategy;
import com.valrivik.shared.businessobject.AllocationFund;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class AllocationStrategyImpl implements Cacheable, Cloneable, AllocationStrategy, Auditable {
	private Integer id;
	private String strategyName;

	private Integer institutionId;
	/**
	 * Starts empty, but setFunds, setAllocations, copy and the ArrayList constructor can replace
	 * it with a caller's list or null; addFund recreates it when null.
	 */
	private List<AllocationFund> funds = new ArrayList();

	private Date createdTime;
	private Date modifiedTime;
	private String createdBy;
	private String modifiedBy;

	public static final String CACHENAME = "ALLOCATIONSTRATEGY_CACHE";

	/**
	 * populate and toMessageAdapter must use the same key for each field, or a message round trip
	 * drops that field.
	 */
	private static final String ID = "ID";
	private static final String STRATEGYNAME = "STRATEGYNAME";
	private static final String INSTITUTIONID = "INSTITUTIONID";
	private static final String FUNDS = "FUNDS";
	public static final String CREATEDTIME = "CREATEDTIME";
	public static final String CREATEDBY = "CREATEDBY";
	public static final String MODIFIEDTIME = "MODIFIEDTIME";
	public static final String MODIFIEDBY = "MODIFIEDBY";

	public AllocationStrategyImpl() {
	}

	public AllocationStrategyImpl(final String strategyName) {
		this.strategyName = strategyName;
	}

	public AllocationStrategyImpl(final String strategyName, final Integer institutionId) {
		this.strategyName = strategyName;
		this.institutionId = institutionId;
	}

	/**
	 * Keeps the given list itself, not a copy, so later changes the caller makes to it show up in
	 * this strategy.
	 */
	public AllocationStrategyImpl(final String strategyName, final ArrayList<AllocationFund> funds) {
		this.strategyName = strategyName;
		this.funds = funds;
	}

	public Integer getId() {
		return id;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public Integer getInstitutionId() {
		return institutionId;
	}

	public void setInstitutionId(final Integer institutionId) {
		this.institutionId = institutionId;
	}

	public List<AllocationFund> getFunds() {
		return this.funds;
	}

	public void setFunds(final List<AllocationFund> funds) {
		this.funds = funds;
	}

	/**
	 * A List argument is stored as is and shared with the caller; any other collection is copied
	 * into a new ArrayList in its iteration order.
	 */
	public void setAllocations(final Collection<AllocationFund> allocations) {
		if (allocations instanceof List) {
			this.setFunds((List) allocations);
		} else {
			this.setFunds(new ArrayList<AllocationFund>(allocations));
		}
	}

	/**
	 * Links the fund back to this strategy after adding it, so fund and strategy refer to each
	 * other.
	 */
	public void addFund(final AllocationFund fund) {
		if (this.funds == null) {
			this.funds = new ArrayList<AllocationFund>();
		}
		this.funds.add(fund);
		fund.setStrategy(this);
	}

	/**
	 * Linear scan that returns the first fund whose short name equals the argument, or null when
	 * none does; a null argument never matches because it is passed to equals.
	 */
	public AllocationFund getFundByLegalEntityName(final String legalEntity) {

		final Iterator<AllocationFund> iter = this.getFunds().iterator();
		while (iter.hasNext()) {
			final AllocationFund fund = iter.next();
			if (fund.getLegalEntityShortName().equals(legalEntity)) {
				return fund;
			}
		}
		return null;
	}

	/**
	 * Removes through the iterator, so the loop stays valid, each fund with a zero or negative
	 * percentage; null percentages stay. Percentages 40, 0, -5, null leave 40 and null.
	 */
	public void stripZeroAmountFunds() {
		final Iterator<AllocationFund> iter = funds.iterator();
		while (iter.hasNext()) {
			final AllocationFund fund = iter.next();
			if ((fund.getPercentage() != null)
					&& (fund.getPercentage().compareTo(BigDecimal.ZERO) <= 0)) {
				iter.remove();
			}
		}
	}

	public static BigDecimal getFundsTotal(final List<AllocationFund> funds) {
		final Iterator<AllocationFund> iter = funds.iterator();
		BigDecimal total = BigDecimal.ZERO;
		while (iter.hasNext()) {
			final AllocationFund fund = iter.next();
			if (fund.getPercentage() != null) {
				total = total.add(fund.getPercentage());
			}
		}
		// Null percentages were skipped; the sum is rounded half up to two decimals, so 33.333 +
		// 33.333 + 33.334 gives 100.00, 10.125 gives 10.13 and an empty list gives 0.00.
		total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
		return total;
	}

	@Override
	public String toString() {
		return strategyName;
	}

	@Override
	public boolean equals(final Object o) {
		if (o instanceof AllocationStrategyImpl) {
			final AllocationStrategyImpl other = (AllocationStrategyImpl) o;
			// Distinct instances are equal only when both ids are non-null and equal; an instance
			// without an id equals only itself, which agrees with hashCode using the id.
			return other == this || (other.id != null && other.id.equals(getId()));
		} else {
			return false;
		}
	}

	/* MessageableImplementation */
	@Override
	public void populate(final MessageableReader reader) {
		id = reader.getInteger(ID);
		strategyName = reader.getString(STRATEGYNAME);
		institutionId = reader.getInteger(INSTITUTIONID);
		setCreatedBy(reader.getString(CREATEDBY));
		setCreatedTime(reader.getDate(CREATEDTIME));
		setModifiedBy(reader.getString(MODIFIEDBY));
		setModifiedTime(reader.getDate(MODIFIEDTIME));

		// An absent FUNDS entry leaves the current fund list in place rather than clearing it.
		final Vector<AllocationFund> messageableList = reader.getMessageableList(FUNDS);
		if (messageableList != null) {
			// Copies the reader's vector into a new ArrayList, then points each loaded fund back
			// at this strategy.
			this.funds = new ArrayList(messageableList);
			for (final AllocationFund allocationFund : messageableList) {
				allocationFund.setStrategy(this);
			}
		}
	}

	@Override
	public void toMessageAdapter(final MessageableWriter writer) {
		writer.setInteger(ID, id);
		writer.setString(STRATEGYNAME, strategyName);
		writer.setInteger(INSTITUTIONID, institutionId);
		writer.setString(CREATEDBY, getCreatedBy());
		writer.setDate(CREATEDTIME, getCreatedTime());
		writer.setString(MODIFIEDBY, getModifiedBy());
		writer.setDate(MODIFIEDTIME, getModifiedTime());

		if (this.funds != null) {
			writer.setMessageableList(FUNDS, this.funds);
		}
	}

	/**
	 * Cacheable Implementation
	 */

	@Override
	public void copy(final Cacheable source) {
		final AllocationStrategyImpl other = (AllocationStrategyImpl) source;
		id = other.id;
		strategyName = other.strategyName;
		institutionId = other.institutionId;
		setCreatedBy(other.getCreatedBy());
		setCreatedTime(other.getCreatedTime());
		setModifiedBy(other.getModifiedBy());
		setModifiedTime(other.getModifiedTime());
		// Takes the source's list reference, so both instances share one fund list afterwards; the
		// funds' strategy back-references are left as they were.
		this.funds = other.getFunds();
	}

	@Override
	public Object getCacheValue() {
		return this;
	}

	@Override
	public Object getCacheId() {
		return id;
	}

	/**
	 * Returns this same instance whatever the legal entity, institution or user, so no field is
	 * hidden.
	 */
	public Cacheable censor(final String legalEntity, final Integer institutionId,
			final MessagingUser user) {
		return this;
	}

	@Override
	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(final Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	@Override
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(final Date createdTime) {
		this.createdTime = createdTime;
	}

	@Override
	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(final String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	@Override
	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(final String createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies fields shallowly; the block below gives the clone its own list of
		// cloned funds, and a null list stays null.
		final AllocationStrategyImpl at = (AllocationStrategyImpl) super.clone();
		if (funds != null) {
			final ArrayList copies = new ArrayList(funds.size());
			for (final Object element : funds) {
				copies.add(((AllocationFund) element).clone());
			}
			at.setFunds(copies);
		}
		return at;
	}

	@Override
	public String getStrategyName() {
		return strategyName;
	}

	public void setStrategyName(final String strategyName) {
		this.strategyName = strategyName;
	}

	@Override
	public Collection<AllocationFund> getAllocations() {
		return funds;
	}

	@Override
	public int hashCode() {
		return (id != null ? id.hashCode() : 0);
	}
}
