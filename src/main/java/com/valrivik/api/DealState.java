/*
 * Defines the fixed set of deal states as constants, each built from a string code equal to its
 * field name. Because the constructor is private, the thirteen constants created in the static
 * block are the only instances. Lookup by code goes through valueOf, which asks
 * StringCodedLabeledEnumImpl.getByCode for the DealState with that code.
 */
package com.valrivik.api;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class DealState extends AbstractTZeroEnum {

	private static final long serialVersionUID = 8270226654026322409L;

	public static final DealState ALLEGED;
	public static final DealState AFFIRMED;
	public static final DealState ALLOCATED;
	public static final DealState TERMINATED;
	public static final DealState VOID;
	public static final DealState RECALLED;
	public static final DealState NOVATED;
	public static final DealState REJECTED;
	public static final DealState BROKEN;
	public static final DealState UPLOADED;
	public static final DealState CNOSALLEGED;
	public static final DealState CANCELLED;
	public static final DealState ALLOCATION_REJECTED;

	static {
		ALLEGED = new DealState("ALLEGED");
		AFFIRMED = new DealState("AFFIRMED");
		ALLOCATED = new DealState("ALLOCATED");
		TERMINATED = new DealState("TERMINATED");
		VOID = new DealState("VOID");
		RECALLED = new DealState("RECALLED");
		NOVATED = new DealState("NOVATED");
		REJECTED = new DealState("REJECTED");
		BROKEN = new DealState("BROKEN");
		UPLOADED = new DealState("UPLOADED");
		CNOSALLEGED = new DealState("CNOSALLEGED");
		CANCELLED = new DealState("CANCELLED");
		ALLOCATION_REJECTED = new DealState("ALLOCATION_REJECTED");
	}

	private DealState(String code) {
		super(code);
	}

	/**
	 * Delegates to valueOf, so both names return the same constant for a given code.
	 */
	public final static DealState parse(String code) {
		return valueOf(code);
	}

	/**
	 * For example, valueOf("VOID") looks up the constant whose code is VOID, which is the VOID
	 * field.
	 */
	public final static DealState valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(DealState.class, code);
	}
}
