/*
 * Defines the fixed set of reject reasons as constants, each pairing a stored code with a display
 * label, and converts codes back to instances. valueOf resolves a code through Spring's
 * StaticLabeledEnumResolver. When that lookup throws, it builds a new instance whose code and
 * label are both the input, so unrecognised codes still round-trip. toString yields the code and
 * getDesc the label, so stored values and the text shown to users come from different accessors.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class RejectCodeEnum extends AbstractTZeroEnum {

	/**
	 * Codes need not match constant names: PRIME_BROKER uses "PB", RECALL_AS_RESULT_OF_CANCEL uses
	 * "Recalled", and MULT_DCM keeps a space in "Mult DCM". valueOf must be given the code string
	 * exactly as written here.
	 */
	public static final RejectCodeEnum BUY_SELL = new RejectCodeEnum("BuySell", "Buy/Sell");
	public static final RejectCodeEnum SPREAD = new RejectCodeEnum("Spread", "Spread");
	public static final RejectCodeEnum REFERENCE_ENTITY = new RejectCodeEnum("ReferenceEntity", "Reference Entity");
	public static final RejectCodeEnum REFERENCE_OBLIGATION = new RejectCodeEnum("ReferenceObligation", "Reference Obligation");
	public static final RejectCodeEnum NOTIONAL = new RejectCodeEnum("Notional", "Notional");
	public static final RejectCodeEnum FEE = new RejectCodeEnum("Fee", "Fee");
	public static final RejectCodeEnum DATE = new RejectCodeEnum("Date", "Date");
	public static final RejectCodeEnum DONT_KNOW = new RejectCodeEnum("DontKnow", "Don't Know");
	public static final RejectCodeEnum DUPLICATE = new RejectCodeEnum("Duplicate", "Duplicate");
	public static final RejectCodeEnum SHOULD_BE_TERMINATION = new RejectCodeEnum("ShouldBeTermination", "Should Be Termination");
	public static final RejectCodeEnum SHOULD_BE_NOVATION = new RejectCodeEnum("ShouldBeNovation", "Should Be Novation");
	public static final RejectCodeEnum SHOULD_BE_STEP_OUT_NOVATION = new RejectCodeEnum("ShouldBeStepOutNovation", "Should Be PB Step Out Novation");
	public static final RejectCodeEnum SHOULD_BE_STAY_IN_NOVATION = new RejectCodeEnum("ShouldBeStayInNovation", "Should Be PB Stay In Novation");
	public static final RejectCodeEnum ALLOCATIONS = new RejectCodeEnum("Allocations", "Allocations");
	public static final RejectCodeEnum IN_DTCC = new RejectCodeEnum("InDTCC", "In DTCC");
	public static final RejectCodeEnum LATE = new RejectCodeEnum("Late", "Late");
	public static final RejectCodeEnum MARGIN = new RejectCodeEnum("Margin", "Margin");
	public static final RejectCodeEnum PRIME_BROKER = new RejectCodeEnum("PB", "PB");
	public static final RejectCodeEnum SHOULD_BE_PRIME_BROKER = new RejectCodeEnum("ShouldBePB", "Should Be PB");
	public static final RejectCodeEnum SHOULD_BE_DIRECT = new RejectCodeEnum("ShouldBeDirect", "Should Be Direct");
	public static final RejectCodeEnum DESK_REGION = new RejectCodeEnum("Desk/Region", "Desk/Region");
	public static final RejectCodeEnum OTHER = new RejectCodeEnum("Other", "Other");
	
	@Deprecated
	public static final RejectCodeEnum CLEARING_FALLBACK = new RejectCodeEnum("ClearingFallback", "Clearing Fallback");
	public static final RejectCodeEnum FALLBACK_APPLICABLE = new RejectCodeEnum("FallbackApplicable", "Fallback Applicable");
	public static final RejectCodeEnum ALLEGED_IN_ERROR = new RejectCodeEnum("AllegedInError", "Alleged in Error");
	public static final RejectCodeEnum MULT_DCM = new RejectCodeEnum("Mult DCM", "Mult DCM");
	public static final RejectCodeEnum MULT_FCM = new RejectCodeEnum("Mult FCM", "Mult FCM");
	public static final RejectCodeEnum Reservation_Failed = new RejectCodeEnum("ReservationFailed", "Reservation Failed");
	public static final RejectCodeEnum DEEMED = new RejectCodeEnum("Deemed", "Deemed");
	public static final RejectCodeEnum WITHDRAW = new RejectCodeEnum("Withdraw", "Withdraw");
	public static final RejectCodeEnum RECALL_AS_RESULT_OF_CANCEL = new RejectCodeEnum("Recalled", "Recalling trade as a result of a Cancel");
	public static final RejectCodeEnum AUTO_EXPIRED = new RejectCodeEnum("AutoExpired", "AutoExpired");
	@Deprecated
	public static final RejectCodeEnum Novation_AutoExpired = AUTO_EXPIRED;

	protected RejectCodeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns null for null input. For an undeclared code such as "Foo", if the resolver throws,
	 * the result is a fresh object with code and label "Foo". That object is none of the constants
	 * above, so == checks against them are false.
	 */
	public static RejectCodeEnum valueOf(String code) {
		if (code == null) {
			return null;
		}
		try {
			return (RejectCodeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(RejectCodeEnum.class, code);
		} catch (Exception e) {
			return new RejectCodeEnum(code, code);
		}
	}

	/**
	 * Same value as getLabel, e.g. "Should Be PB" for SHOULD_BE_PRIME_BROKER.
	 */
	public final String getDesc() {
		return getLabel();
	}

	@Override
	public final String toString() {
		return getStringCode();
	}
		
}
