/*
 * Defines the clearing cycle states as shared constants, each pairing a one-letter code with a
 * display label, and resolves codes or labels back to those constants through the
 * StringCodedLabeledEnumImpl lookups. Both resolvers tolerate bad input. When a lookup throws,
 * they log a warning and return a new instance whose code and label are both the raw input, so the
 * caller gets a value instead of an exception.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingCycleStatusEnum extends AbstractTZeroEnum {
    private static final long serialVersionUID = 1975217210683949832L;
    private static final Logger log = LoggerFactory.getLogger(ClearingCycleStatusEnum.class);

    public static final ClearingCycleStatusEnum PENDING = new ClearingCycleStatusEnum("P", "Pending");
    public static final ClearingCycleStatusEnum OPEN = new ClearingCycleStatusEnum("O", "Open");
    /**
     * The label is "Closed", so that is the text valueOfLabel has to match for this constant,
     * while valueOf takes "C".
     */
    public static final ClearingCycleStatusEnum COMPLETED = new ClearingCycleStatusEnum("C", "Closed");
    public static final ClearingCycleStatusEnum COMPLETE_ACK = new ClearingCycleStatusEnum("A", "Completed Ack");
    public static final ClearingCycleStatusEnum RECONCILE_SENT = new ClearingCycleStatusEnum("S", "Reconcile Sent");
    public static final ClearingCycleStatusEnum RECONCILED = new ClearingCycleStatusEnum("R", "Reconciled");
    public static final ClearingCycleStatusEnum ERROR = new ClearingCycleStatusEnum("E", "Error");

    private ClearingCycleStatusEnum(String code, String label) {
        super(code, label);
    }

    public static Set<ClearingCycleStatusEnum> getValues() {
        return StringCodedLabeledEnumImpl.getEnumSet(ClearingCycleStatusEnum.class);
    }

    public static ClearingCycleStatusEnum valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingCycleStatusEnum.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + ClearingCycleStatusEnum.class.getName(), e);
            // The fallback is a new object on each call, so it is never identical (==) to any
            // constant above.
            return new ClearingCycleStatusEnum(status, status);
        }
    }
    
    public static ClearingCycleStatusEnum valueOfLabel(String label) {
			try {
				return StringCodedLabeledEnumImpl.getByLabel(ClearingCycleStatusEnum.class,
						label);
			} catch (Exception e) {
				log.warn("Unknown enum code " + label + " for " + ClearingCycleStatusEnum.class.getName(), e);
				return new ClearingCycleStatusEnum(label, label);
			}
		}

}
