/*
 * Describes attachment types, each pairing a one-letter code with a readable description, and
 * converts incoming strings to them. valueOf first compares the input, ignoring case, against each
 * description and code pair. It then falls back to the library lookup by code, and finally logs a
 * warning and builds a new instance from the input. getAll returns the eleven constants in
 * declaration order, and getDescription exposes the description stored as the label.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TZeroAttachmentTypeEnum extends AbstractTZeroEnum {

	private static final Logger log = LoggerFactory.getLogger(TZeroAttachmentTypeEnum.class);

	/**
	 * Each description/code pair here feeds both a constant and the matching branch in valueOf, so
	 * editing a value here changes both in step.
	 */
	private static final String NEW_TRADE_DESC = "New Trade";
	private static final String NEW_TRADE_CODE = "N";
	private static final String ASSIGNMENT_DESC = "Assignment";
	private static final String ASSIGNMENT_CODE = "A";
	private static final String TERMINATION_DESC = "Termination";
	private static final String TERMINATION_CODE = "T";
	private static final String BROKERED_DEAL_DESC = "Brokered Deal";
	private static final String BROKERED_DEAL_CODE = "B";
	private static final String BROKERED_DEAL_UPDATE_DESC = "Brokered Deal Update";
	private static final String BROKERED_DEAL_UPDATE_CODE = "D";
	private static final String BROKERED_DEAL_CANCEL_DESC = "Brokered Deal Cancel";
	private static final String BROKERED_DEAL_CANCEL_CODE = "C";
	private static final String NEW_UPLOAD_DESC = "Upload";
	private static final String NEW_UPLOAD_CODE = "U";
	private static final String AMEND_DESC = "Amend";
	private static final String AMEND_CODE = "M";
	private static final String COMPRESSION_DESC = "Compression Termination";
	private static final String COMPRESSION_CODE = "P";
	private static final String REALLOCATION_DESC = "Reallocation";
	private static final String REALLOCATION_CODE = "R";
	private static final String CLEARING_TRADE_DESC = "Clearing Trade";
	private static final String CLEARING_TRADE_CODE = "H";

	/**
	 * Arguments are passed description first, then code, the reverse of the order the constructor
	 * hands to super.
	 */
	public static final TZeroAttachmentTypeEnum NewTrade = new TZeroAttachmentTypeEnum(NEW_TRADE_DESC, NEW_TRADE_CODE);
	public static final TZeroAttachmentTypeEnum Assignment = new TZeroAttachmentTypeEnum(ASSIGNMENT_DESC, ASSIGNMENT_CODE);
	public static final TZeroAttachmentTypeEnum Termination = new TZeroAttachmentTypeEnum(TERMINATION_DESC, TERMINATION_CODE);
	public static final TZeroAttachmentTypeEnum BrokeredDeal = new TZeroAttachmentTypeEnum(BROKERED_DEAL_DESC, BROKERED_DEAL_CODE);
	public static final TZeroAttachmentTypeEnum BrokeredDealUpdate = new TZeroAttachmentTypeEnum(BROKERED_DEAL_UPDATE_DESC, BROKERED_DEAL_UPDATE_CODE);
	public static final TZeroAttachmentTypeEnum BrokeredDealCancel = new TZeroAttachmentTypeEnum(BROKERED_DEAL_CANCEL_DESC, BROKERED_DEAL_CANCEL_CODE);
	public static final TZeroAttachmentTypeEnum UpLoadTrade = new TZeroAttachmentTypeEnum(NEW_UPLOAD_DESC, NEW_UPLOAD_CODE);
	public static final TZeroAttachmentTypeEnum Amend = new TZeroAttachmentTypeEnum(AMEND_DESC, AMEND_CODE);
	public static final TZeroAttachmentTypeEnum Compression = new TZeroAttachmentTypeEnum(COMPRESSION_DESC, COMPRESSION_CODE);
	public static final TZeroAttachmentTypeEnum Reallocation = new TZeroAttachmentTypeEnum(REALLOCATION_DESC, REALLOCATION_CODE);
	public static final TZeroAttachmentTypeEnum ClearingTrade = new TZeroAttachmentTypeEnum(CLEARING_TRADE_DESC, CLEARING_TRADE_CODE);


	/**
	 * Builds a new raw List on every call, so callers may modify it without touching shared state.
	 * A constant declared above appears here only if it is also added to this list.
	 */
	public static List getAll() {
		List all = new ArrayList();
		all.add(NewTrade);
		all.add(Assignment);
		all.add(Termination);
		all.add(BrokeredDeal);
		all.add(BrokeredDealUpdate);
		all.add(BrokeredDealCancel);
		all.add(UpLoadTrade);
		all.add(Amend);
		all.add(Compression);
		all.add(Reallocation);
		all.add(ClearingTrade);
		
		return all;
	}

	/**
	 * Swaps the arguments into the superclass order, code first and label second, so the
	 * description becomes the label.
	 */
	private TZeroAttachmentTypeEnum(String data, String code) {
		super(code, data);
	}

	/**
	 * Null returns null. Comparisons are whole-string, so "t" or "TERMINATION" give Termination
	 * while "Term" matches nothing in the chain. Branches are tried in declaration order and the
	 * first hit wins.
	 */
	public static TZeroAttachmentTypeEnum valueOf(String data) {
		if (data == null) {
			return null;
		}

		// accepts either the description or the code, ignoring case
		if (data.equalsIgnoreCase(NEW_TRADE_DESC) || data.equalsIgnoreCase(NEW_TRADE_CODE)) {
			return NewTrade;
		} else if (data.equalsIgnoreCase(ASSIGNMENT_DESC) || data.equalsIgnoreCase(ASSIGNMENT_CODE)) {
			return Assignment;
		} else if (data.equalsIgnoreCase(TERMINATION_DESC) || data.equalsIgnoreCase(TERMINATION_CODE)) {
			return Termination;
		} else if (data.equalsIgnoreCase(BROKERED_DEAL_DESC) || data.equalsIgnoreCase(BROKERED_DEAL_CODE)) {
			return BrokeredDeal;
		} else if (data.equalsIgnoreCase(BROKERED_DEAL_UPDATE_DESC) || data.equalsIgnoreCase(BROKERED_DEAL_UPDATE_CODE)) {
			return BrokeredDealUpdate;
		} else if (data.equalsIgnoreCase(BROKERED_DEAL_CANCEL_DESC) || data.equalsIgnoreCase(BROKERED_DEAL_CANCEL_CODE)) {
			return BrokeredDealCancel;
		} else if (data.equalsIgnoreCase(NEW_UPLOAD_DESC) || data.equalsIgnoreCase(NEW_UPLOAD_CODE)) {
			return UpLoadTrade;
		} else if (data.equalsIgnoreCase(AMEND_DESC) || data.equalsIgnoreCase(AMEND_CODE)) {
			return Amend;
		} else if (data.equalsIgnoreCase(COMPRESSION_DESC) || data.equalsIgnoreCase(COMPRESSION_CODE)) {
			return Compression;
		} else if (data.equalsIgnoreCase(REALLOCATION_DESC) || data.equalsIgnoreCase(REALLOCATION_CODE)) {
			return Reallocation;
		} else if (data.equalsIgnoreCase(CLEARING_TRADE_DESC) || data.equalsIgnoreCase(CLEARING_TRADE_CODE)) {
			return ClearingTrade;			
		}
		// Reached only by input that matched none of the eleven descriptions or codes above.
		try {
			return StringCodedLabeledEnumImpl.getByCode(TZeroAttachmentTypeEnum.class, data);
		} catch (Exception e) {
			// On failure the input becomes both code and label of a new instance, so
			// getDescription and the code echo exactly what was passed in.
			log.warn("Unknown enum code " + data + " for " + TZeroAttachmentTypeEnum.class.getName(), e);
			return new TZeroAttachmentTypeEnum(data, data);
		}
	}
	/**
	 * Returns the description, e.g. "Compression Termination" for Compression, whose code is "P".
	 */
	public final String getDescription() {
		return getLabel();
	}
		
}
