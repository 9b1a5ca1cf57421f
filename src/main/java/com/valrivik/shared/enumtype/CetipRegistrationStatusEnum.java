/*
 * Registration status codes reported for Cetip trades, each a numeric code with a label. Most
 * labels start with an outcome word such as Pending, Rejected, Registered, Cancelled or Completed.
 * Statuses are found by code through valueOf or by label through valueOfLabel. When the helper
 * throws, both log a warning and return a new instance instead of failing. getValues returns the
 * set the helper builds for this class. The private constructor keeps callers from adding
 * constants, but the fallbacks still create instances that are none of them.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CetipRegistrationStatusEnum extends AbstractTZeroEnum {

	private static final long serialVersionUID = 1975217210683949832L;

	/**
	 * This logger is used only for the warnings the two lookup fallbacks write.
	 */
	private static final Logger log = LoggerFactory.getLogger(CetipRegistrationStatusEnum.class);

	public static final CetipRegistrationStatusEnum MISSING_ASSOCIATED_TRADE = new CetipRegistrationStatusEnum("18", "Pending: Missing associated trade");
	public static final CetipRegistrationStatusEnum NO_ASSET_BALANCE = new CetipRegistrationStatusEnum("22", "Rejected: No asset balance");
	public static final CetipRegistrationStatusEnum WAITING_FINANCIAL_SETTLEMENT = new CetipRegistrationStatusEnum("23", "Registered: Waiting financial settlement");
	public static final CetipRegistrationStatusEnum CANCELLED_BILATERALLY = new CetipRegistrationStatusEnum("25", "Cancelled: Cancelled Bilaterally");
	public static final CetipRegistrationStatusEnum COMMAND_REVERSED = new CetipRegistrationStatusEnum("27", "Cancelled: Commanded reversed");
	public static final CetipRegistrationStatusEnum REJECTED_BY_SETTLEMENT_BANK = new CetipRegistrationStatusEnum("28", "Rejected: Rejected by Settlement Bank");
	public static final CetipRegistrationStatusEnum NO_CLIENT_IDENTIFICATION = new CetipRegistrationStatusEnum("33", "Pending: No client identification");
	public static final CetipRegistrationStatusEnum TRADE_SETTLED = new CetipRegistrationStatusEnum("43", "Completed: trade settled");
	public static final CetipRegistrationStatusEnum ASSOCIATED_TRADE_CANCELLED = new CetipRegistrationStatusEnum("47", "Cancelled: Associated Trade Cancelled");
	public static final CetipRegistrationStatusEnum NOT_CONFIRMED_BY_COUNTERPARTY = new CetipRegistrationStatusEnum("51", "Rejected: Not confirmed by Counterparty");
	public static final CetipRegistrationStatusEnum INSUFFICIENT_CASH_BALANCE = new CetipRegistrationStatusEnum("52", "Rejected: Rejected by insufficient Cash Balance");
	public static final CetipRegistrationStatusEnum UNCONFIRMED_BY_BUYER_SETTLEMENT_BANK = new CetipRegistrationStatusEnum("54", "Rejected: Unconfirmed by Buyer Settlement Bank");
	public static final CetipRegistrationStatusEnum NO_CLIENT_SPECIFICATION = new CetipRegistrationStatusEnum("56", "Rejected: No client specification");
	public static final CetipRegistrationStatusEnum SETTLEMENT_CLOSED = new CetipRegistrationStatusEnum("58", "Rejected: settlement closed");
	public static final CetipRegistrationStatusEnum NO_SETTLEMENT_BANK = new CetipRegistrationStatusEnum("59", "Rejected: No settlement bank");
	/**
	 * Codes 60 and 250 share the label "Rejected: client without balance". A label lookup for that
	 * text therefore has two candidates, and the helper decides which one comes back.
	 */
	public static final CetipRegistrationStatusEnum CLIENT_WITHOUT_BALANCE_60 = new CetipRegistrationStatusEnum("60", "Rejected: client without balance");
	public static final CetipRegistrationStatusEnum UNPAID_BY_SETTLEMENT_BANK = new CetipRegistrationStatusEnum("62", "Rejected: Unpaid by Settlement bank");
	public static final CetipRegistrationStatusEnum WAITING_FOR_PROCESSING_TIME = new CetipRegistrationStatusEnum("85", "Waiting to the Processing Time");
	public static final CetipRegistrationStatusEnum WAITING_BUYER_REGISTRATION = new CetipRegistrationStatusEnum("122", "Pending: Waiting buyer's registration");
	public static final CetipRegistrationStatusEnum WAITING_SELLER_REGISTRATION = new CetipRegistrationStatusEnum("123", "Pending: Waiting seller's registration");
	public static final CetipRegistrationStatusEnum TRADE_NOT_SENT_BY_BUYER = new CetipRegistrationStatusEnum("212", "Rejected: Trade not sent by buyer");
	public static final CetipRegistrationStatusEnum TRADE_NOT_SENT_BY_SELLER = new CetipRegistrationStatusEnum("213", "Rejected: Trade not sent by seller");
	public static final CetipRegistrationStatusEnum CLIENT_WITHOUT_BALANCE = new CetipRegistrationStatusEnum("250", "Rejected: client without balance");



	private CetipRegistrationStatusEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns all values of this enum
	 * @return Set<CetipRegistrationStatusEnum>
	 */
	public static Set<CetipRegistrationStatusEnum> getValues() {
		return StringCodedLabeledEnumImpl.getEnumSet(CetipRegistrationStatusEnum.class);
	}

	/**
	 * Returns the enum associated with this code, if one does not exist it create one
	 * @return the status associated with this code
	 */
	public static CetipRegistrationStatusEnum valueOf(String status) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(CetipRegistrationStatusEnum.class, status);
		} catch (Exception e) {
			// Any exception from the lookup is caught, not only one for an unknown code. The
			// warning carries the exception, and the result has the input as both code and label,
			// so valueOf("99") gives code "99" and label "99".
			log.warn("Unknown enum code " + status + " for " + CetipRegistrationStatusEnum.class.getName(), e);
			// The returned object is always new, so identity checks such as status ==
			// TRADE_SETTLED are false for it. A null input also ends up here if the helper throws
			// on null.
			return new CetipRegistrationStatusEnum(status, status);
		}
	}

	public static CetipRegistrationStatusEnum valueOfLabel(String label) {
		try {
			// Matches on label text, e.g. "Completed: trade settled" gives TRADE_SETTLED.
			return StringCodedLabeledEnumImpl.getByLabel(CetipRegistrationStatusEnum.class, label);
		} catch (Exception e) {
			log.warn("Unknown enum code " + label + " for " + CetipRegistrationStatusEnum.class.getName(), e);
			// On failure the label itself becomes the new instance's code, so that code is text
			// rather than a number.
			return new CetipRegistrationStatusEnum(label, label);
		}
	}
}
