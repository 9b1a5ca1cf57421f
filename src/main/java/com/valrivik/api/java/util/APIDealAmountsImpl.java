/*
 * Carries the amounts for one deal as of a date: current, projected and available, plus a
 * warehouse status. The same six public labels are used to write the amounts to a message and to
 * read them back. copy takes all six values from any APIDealAmounts implementation.
 */
package com.valrivik.api.java.util;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.APIDealAmounts;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.math.BigDecimal;
import java.util.Date;

public class APIDealAmountsImpl implements APIDealAmounts {

	/**
	 * These labels are public and form the message layout. A subclass writes its extra fields next
	 * to them, so a new label must not reuse one of these strings.
	 */
	public static final String DEALID        = "dealId";
	public static final String ASOFDATE         = "asOfDate";
	public static final String CURRENTAMOUNT    = "currentAmount";
	public static final String PROJECTEDAMOUNT  = "projectedAmount";
	public static final String AVAILABLEAMOUNT  = "availableAmount";
	public static final String WAREHOUSESTATUS     = "warehouseStatus";



	/**
	 * This field backs getDealId and setDealId and is written under the DEALID label.
	 */
	private Integer id;
	private Date asOf;
	private BigDecimal currentAmount;
	private BigDecimal projectedAmount;
	private BigDecimal availableAmount;
	private WarehouseStatusEnum warehouseStatus;

	public Integer getDealId() {
		return id;
	}
	public void setDealId (Integer dealId) {
		id = dealId;
	}

	/**
	 * The accessor has no get prefix. copy reads other implementations through this same method.
	 */
	public Date asOf() {
		return asOf;
	}
	public void setAsOf (Date asOfDate) {
		this.asOf = asOfDate;
	}

	public BigDecimal getCurrentAmount() {
		return currentAmount;
	}
	public void setCurrentAmount(BigDecimal currentAmount) {
		this.currentAmount = currentAmount;
	}

	public BigDecimal getProjectedAmount() {
		return projectedAmount;
	}
	public void setProjectedAmount(BigDecimal projectedAmount) {
		this.projectedAmount = projectedAmount;
	}

	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}
	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
	}

	public WarehouseStatusEnum getWarehouseStatus() {
		return warehouseStatus;
	}
	public void setWarehouseStatus(WarehouseStatusEnum warehouseStatus) {
		this.warehouseStatus = warehouseStatus;
	}

	/**
	 * Every field is overwritten with whatever the reader returns, so any value set before this
	 * call is replaced.
	 */
	public void populate(MessageableReader ma) {
		this.id = ma.getInteger(DEALID);
		this.asOf = ma.getDate(ASOFDATE);
		this.currentAmount = ma.getBigDecimal(CURRENTAMOUNT);
		this.projectedAmount = ma.getBigDecimal(PROJECTEDAMOUNT);
		this.availableAmount = ma.getBigDecimal(AVAILABLEAMOUNT);
		this.warehouseStatus = ma.getLabeledEnum(WAREHOUSESTATUS, WarehouseStatusEnum.class);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setInteger(DEALID, this.id);
		ma.setDate(ASOFDATE, this.asOf);
		ma.setBigDecimal(CURRENTAMOUNT, this.currentAmount);
		ma.setBigDecimal(PROJECTEDAMOUNT, this.projectedAmount);
		ma.setBigDecimal(AVAILABLEAMOUNT, this.availableAmount);
		ma.setLabeledEnum(WAREHOUSESTATUS, this.warehouseStatus);
	}

	/**
	 * Values are taken as the getters return them, so a Date object handed back by the source is
	 * shared rather than duplicated. A null argument throws NullPointerException on the first
	 * getter.
	 */
	public void copy (APIDealAmounts dealAmounts) {
		this.id = dealAmounts.getDealId();
		this.asOf = dealAmounts.asOf();
		this.currentAmount = dealAmounts.getCurrentAmount();
		this.projectedAmount = dealAmounts.getProjectedAmount();
		this.availableAmount = dealAmounts.getAvailableAmount();
		this.warehouseStatus = dealAmounts.getWarehouseStatus();
	}
}
