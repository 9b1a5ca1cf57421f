/*
 * Lists the DTCC workflow statuses as string-coded constants and resolves text back to them. A
 * code the lookup rejects is logged and wrapped in a new instance, so an unrecognised status does
 * not abort the caller.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The workflow status of a DTCC transaction.
 */
public class DtccStatusEnum extends AbstractTZeroEnum {

	/**
	 * A fixed serialization id keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1975217210683949832L;

	private static final Logger log = LoggerFactory.getLogger(DtccStatusEnum.class);
	/**
	 * Each constant uses the one-argument constructor, so only the code is given; codes must match
	 * exactly, including case and punctuation, for example "Cancel-Alleged" and "DKAcknowledged".
	 */
	public static final DtccStatusEnum SUBMIT = new DtccStatusEnum("Submit");
	public static final DtccStatusEnum ALLEGED = new DtccStatusEnum("Alleged");
	public static final DtccStatusEnum UNCONFIRMED = new DtccStatusEnum("Unconfirmed");
	public static final DtccStatusEnum CONFIRMED = new DtccStatusEnum("Confirmed");
	public static final DtccStatusEnum ERROR = new DtccStatusEnum("Error");
	public static final DtccStatusEnum DK = new DtccStatusEnum("DK");
	public static final DtccStatusEnum DK_ACK = new DtccStatusEnum("DKAcknowledged");
	public static final DtccStatusEnum CANCEL_ALLEGED = new DtccStatusEnum("Cancel-Alleged");
	public static final DtccStatusEnum MATCHED = new DtccStatusEnum("Matched");
	public static final DtccStatusEnum PENDING = new DtccStatusEnum("Pending");
	public static final DtccStatusEnum PENDING_ALLEGED = new DtccStatusEnum("Pending-Alleged");
	public static final DtccStatusEnum UPDATED = new DtccStatusEnum("Updated");
	public static final DtccStatusEnum CONTRA_UPDATED = new DtccStatusEnum("ContraUpdated");
	public static final DtccStatusEnum YOUR_TRI_CHANGED = new DtccStatusEnum("YourTRIChanged");
	public static final DtccStatusEnum CONTRA_TRI_CHANGED = new DtccStatusEnum("ContraTRIChanged");

	private DtccStatusEnum(String data) {
		super(data);
	}

	private DtccStatusEnum(final String code,
			final String desc) {
		super(code, desc);
	}

	public static DtccStatusEnum valueOf(final String aText) {
		DtccStatusEnum rv=null;
		try{
			rv = StringCodedLabeledEnumImpl.getByCode(DtccStatusEnum.class, aText);
		}catch(Exception ex){
			log.warn("Unknown enum code " + aText+" for "+DtccStatusEnum.class.getName(), ex);
			// The fallback is a fresh object built from the raw text, not one of the constants
			// above.
			rv = new DtccStatusEnum(aText);
		}
		return rv;		
	}

}
