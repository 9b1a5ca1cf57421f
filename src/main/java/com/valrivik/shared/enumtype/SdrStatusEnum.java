/*
 * Tracks a status with one-letter codes and upper-case labels, resolving either form back to an
 * instance through StringCodedLabeledEnumImpl. If that lookup throws, it logs a warning and falls
 * back to a new instance built from the input.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SdrStatusEnum extends AbstractTZeroEnum {
	
	private static final long serialVersionUID = 1975217210683949832L;
	
	private static final Logger log = LoggerFactory.getLogger(SdrStatusEnum.class);

	/**
	 * Stored codes are single letters while labels are the readable names; CANCEL_ACKNOWLEDGED
	 * uses "G", not its initial.
	 */
	public static final SdrStatusEnum READY = new SdrStatusEnum("R", "READY");
	public static final SdrStatusEnum SENT = new SdrStatusEnum("S", "SENT");
	public static final SdrStatusEnum ACKNOWLEDGED = new SdrStatusEnum("A", "ACKNOWLEDGED");
	public static final SdrStatusEnum ERROR = new SdrStatusEnum("E", "ERROR");
	public static final SdrStatusEnum CANCEL = new SdrStatusEnum("C", "CANCEL");
	public static final SdrStatusEnum CANCEL_ACKNOWLEDGED = new SdrStatusEnum("G", "CANCEL_ACKNOWLEDGED");

	
	private SdrStatusEnum(String code, String label) {
		super(code, label);
	}

	public static Set<SdrStatusEnum> getValues() {
		return StringCodedLabeledEnumImpl.getEnumSet(SdrStatusEnum.class);
	}

	public static SdrStatusEnum valueOf(String status) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(SdrStatusEnum.class, status);
		} catch (Exception e) {
			log.warn("Unknown enum code " + status +" for "
					+ SdrStatusEnum.class.getName(), e);
			return new SdrStatusEnum(status, status);
		}
	}
	
	/**
	 * Expects the label form, e.g. "ACKNOWLEDGED" rather than "A"; valueOf is the entry point for
	 * the one-letter codes.
	 */
	public static SdrStatusEnum valueOfLabel(String label) {
		try {
			return StringCodedLabeledEnumImpl.getByLabel(SdrStatusEnum.class, label);
		} catch (Exception e) {
			log.warn("Unknown enum code " + label +" for "
					+ SdrStatusEnum.class.getName(), e);
			return new SdrStatusEnum(label, label);
		}
	}

	
	
}
