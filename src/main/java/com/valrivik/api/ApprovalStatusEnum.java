/*
 * Approval states, each with a one-letter code, a display label and a sort rank; valueOf finds a
 * state by its code.
 */
package com.valrivik.api;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class ApprovalStatusEnum extends AbstractTZeroEnum {

private static final long serialVersionUID = -5525369738734282175L;

	private ApprovalStatusEnum(String status, String label, int sortOrder) {
		super(status, label);
		this.sortOrder = sortOrder;
	}
		
	/**
	 * The ranks group the states: ApprovalNeeded and Pending rank 1, Approved and CNOS rank 2, and
	 * Rejected, Recalled and Voided rank 3. ApprovalNeeded and Pending share the label "Pending"
	 * but keep distinct codes, N and P.
	 */
	public static final ApprovalStatusEnum ApprovalNeeded = new ApprovalStatusEnum("N","Pending",1);
	public static final ApprovalStatusEnum Approved = new ApprovalStatusEnum("A","Approved",2);
	public static final ApprovalStatusEnum Rejected = new ApprovalStatusEnum("R","Rejected",3);
	public static final ApprovalStatusEnum Recalled = new ApprovalStatusEnum("C","Recalled",3);
	public static final ApprovalStatusEnum Voided = new ApprovalStatusEnum("V","Voided",3);
	public static final ApprovalStatusEnum CNOS = new ApprovalStatusEnum("X","CNOS",2);
	public static final ApprovalStatusEnum Pending = new ApprovalStatusEnum("P","Pending",1);
	
	private int sortOrder;
	
	/**
	 * @deprecated use {@link #CNOS} instead
	 */
	@Deprecated
	public static final ApprovalStatusEnum NotNeeded = CNOS;
	
	public static ApprovalStatusEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(ApprovalStatusEnum.class, code);
	}

	/**
	 * Returns the rank given to the constructor; states with equal ranks sort together.
	 */
	public int getSortOrder() {
		return sortOrder;
	}
	
}
