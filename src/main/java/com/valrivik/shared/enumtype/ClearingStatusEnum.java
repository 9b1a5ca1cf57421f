/*
 * Defines the clearing statuses a trade can hold, each with a one-letter code, a label and an
 * integer priority, plus a comparator that orders statuses by that priority. Priorities run from
 * ERROR at 0 to CLEARED at 8, and valueOf gives unrecognised codes priority -1. Sorting with
 * PRIORITY_COMPARATOR therefore places null first, then any unknown status, then the known ones in
 * priority order.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingStatusEnum extends AbstractTZeroEnum {
    private static final long serialVersionUID = 1975217210683949832L;
    private static final Logger log = LoggerFactory.getLogger(ClearingStatusEnum.class);

    public static final Comparator<ClearingStatusEnum> PRIORITY_COMPARATOR = 
        new Comparator<ClearingStatusEnum>() {
            public int compare(ClearingStatusEnum s1, ClearingStatusEnum s2) {
                if (s1 == s2) {
                    return 0;
                }

                if (s1 == null) {
                    return -1;
                }

                if (s2 == null) {
                    return 1;
                }

                // Plain subtraction is enough because priorities stay between -1 and 8. For
                // example, CLEARED against SENT gives 8 - 5 = 3, a positive result that sorts
                // CLEARED after SENT.
                return s1.getPriority() - s2.getPriority();
            }
        };

    public static final ClearingStatusEnum ERROR = new ClearingStatusEnum("E", "Error", 0);
    public static final ClearingStatusEnum MATCHING = new ClearingStatusEnum("M", "Matching", 1);
    public static final ClearingStatusEnum READY = new ClearingStatusEnum("R", "Ready", 2);
    public static final ClearingStatusEnum WAITING_FOR_CPY = new ClearingStatusEnum("W", "Waiting For Counterparty", 3);
    public static final ClearingStatusEnum SENDING = new ClearingStatusEnum("I", "Sending", 4);
    public static final ClearingStatusEnum SENT = new ClearingStatusEnum("S", "Sent", 5);
    public static final ClearingStatusEnum PENDING = new ClearingStatusEnum("P", "Clearing House Rejected - Pending", 6);
    public static final ClearingStatusEnum REJECTED = new ClearingStatusEnum("X", "Rejected", 7);
    public static final ClearingStatusEnum CLEARED = new ClearingStatusEnum("C", "Cleared", 8);

    private int priority;

    /**
     * Uses the code as the label, and valueOf relies on this for unknown codes, so their label
     * equals the raw input.
     */
    private ClearingStatusEnum(String code, int priority) {
        this(code, code, priority);
    }
    
    private ClearingStatusEnum(String code, String label, int priority) {
        super(code, label);
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
    
    @Override
    public String getLabel() {
        return super.getLabel();
    }
    
    @Override
    public Comparable getCode() {
        return super.getCode();
    }

    public static ClearingStatusEnum valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingStatusEnum.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + ClearingStatusEnum.class.getName(), e);
            // This is a new instance per call, so two unknown results with the same code are not
            // identical, yet they compare as equal (-1 - -1 = 0).
            return new ClearingStatusEnum(status, -1);
        }
    }
}
