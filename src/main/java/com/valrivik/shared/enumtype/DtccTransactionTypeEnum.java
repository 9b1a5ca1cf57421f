/*
 * Names the DTCC transaction types as constants and maps text back to them through
 * StringCodedLabeledEnumImpl. The one-argument constructor reuses the code as the label, so only
 * TRADE has a distinct label. Codes the lookup rejects are logged and turned into new instances
 * rather than refused.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The event that instigated a DTCC trade submission, e.g. Trade, Increase,
 * Backload, Amendment, Exit, Termination.
 */
public class DtccTransactionTypeEnum extends AbstractTZeroEnum {

	private static final long serialVersionUID = -7201237616579202314L;
	private static final Logger log = LoggerFactory.getLogger(DtccTransactionTypeEnum.class);

	/**
	 * TRADE is the only constant built with a separate label: its code is "Trade" and its label is
	 * "New Trade". Every other label equals its code, for example "Backload" and "Backload".
	 */
	public static final DtccTransactionTypeEnum TRADE = new DtccTransactionTypeEnum("Trade", "New Trade");
	public static final DtccTransactionTypeEnum TERMINATION = new DtccTransactionTypeEnum("Termination");
	public static final DtccTransactionTypeEnum INCREASE = new DtccTransactionTypeEnum("Increase");
	public static final DtccTransactionTypeEnum AMENDMENT = new DtccTransactionTypeEnum("Amendment");
	public static final DtccTransactionTypeEnum ASSIGNMENT = new DtccTransactionTypeEnum("Assignment");
	public static final DtccTransactionTypeEnum EXIT = new DtccTransactionTypeEnum("Exit");
	public static final DtccTransactionTypeEnum BACKLOAD = new DtccTransactionTypeEnum("Backload");
	public static final DtccTransactionTypeEnum ALL = new DtccTransactionTypeEnum("All");
	public static final DtccTransactionTypeEnum WORKFLOW_UPDATE = new DtccTransactionTypeEnum("WorkflowUpdate");
	public static final DtccTransactionTypeEnum TRI_CHANGE = new DtccTransactionTypeEnum("TRIChange");
	public static final DtccTransactionTypeEnum POSITION = new DtccTransactionTypeEnum("Position");
	public static final DtccTransactionTypeEnum RESERVE_NOTIONAL = new DtccTransactionTypeEnum("ReserveNotional");
	public static final DtccTransactionTypeEnum FEE_AMENDMENT = new DtccTransactionTypeEnum("FeeAmendment");
	public static final DtccTransactionTypeEnum REPORTING_UPDATE = new DtccTransactionTypeEnum("ReportingUpdate");

	private DtccTransactionTypeEnum(String data) {
		super(data, data);
	}

	private DtccTransactionTypeEnum(String data, String desc) {
		super(data, desc);
	}

	/**
	 * Returns the matching constant when the lookup succeeds. Otherwise it logs a warning with the
	 * text and builds an instance whose code and label are both that text, so "Novation" would
	 * come back as a new type labelled "Novation".
	 */
	public static DtccTransactionTypeEnum valueOf(final String aText) {
		DtccTransactionTypeEnum rv=null;
		try{
			rv = StringCodedLabeledEnumImpl.getByCode(DtccTransactionTypeEnum.class, aText);
		}catch(Exception ex){
			log.warn("Unknown enum code " + aText+" for "+DtccTransactionTypeEnum.class.getName(), ex);
			rv= new DtccTransactionTypeEnum(aText);
		}
		return rv;
	}
}
