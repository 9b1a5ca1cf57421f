/*
 * Defines submission states for clearing, each with a one-letter code, a label and a priority,
 * plus an untyped comparator that orders them by priority. The order runs ERROR 0, PENDING 1,
 * MATCHING 2, READY 3, SENT 4, CLEARED 5. PENDING sits near the start here, unlike in
 * ClearingStatusEnum, where it ranks above SENT.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingSubmissionTypeEnum extends AbstractTZeroEnum {
    private static final long serialVersionUID = 1975217210683949832L;
    private static final Logger log = LoggerFactory.getLogger(ClearingSubmissionTypeEnum.class);

    public static final Comparator PRIORITY_COMPARATOR = 
        new Comparator() {
            // Nulls sort first. Any non-null argument that is not a ClearingSubmissionTypeEnum
            // fails the casts below with ClassCastException, since the comparator is untyped.
            public int compare(Object o1, Object o2) {
                if (o1 == o2) {
                    return 0;
                }
                
                if (o1 == null) {
                    return -1;
                }

                if (o2 == null) {
                    return 1;
                }

                ClearingSubmissionTypeEnum s1 = (ClearingSubmissionTypeEnum)o1;
                ClearingSubmissionTypeEnum s2 = (ClearingSubmissionTypeEnum)o2;
                // For example, READY against MATCHING gives 3 - 2 = 1, so READY sorts later.
                // Values range from -1 to 5, so the subtraction cannot overflow.
                return s1.getPriority() - s2.getPriority();
            }
        };

    public static final ClearingSubmissionTypeEnum ERROR = new ClearingSubmissionTypeEnum("E", "Error", 0);
    public static final ClearingSubmissionTypeEnum PENDING = new ClearingSubmissionTypeEnum("P", "Pending", 1);
    public static final ClearingSubmissionTypeEnum MATCHING = new ClearingSubmissionTypeEnum("M", "Matching", 2);
    public static final ClearingSubmissionTypeEnum READY = new ClearingSubmissionTypeEnum("R", "Ready", 3);
    public static final ClearingSubmissionTypeEnum SENT = new ClearingSubmissionTypeEnum("S", "Sent", 4);
    public static final ClearingSubmissionTypeEnum CLEARED = new ClearingSubmissionTypeEnum("C", "Cleared", 5);

    private int priority;

    private ClearingSubmissionTypeEnum(String code, int priority) {
        this(code, code, priority);
    }
    
    private ClearingSubmissionTypeEnum(String code, String label, int priority) {
        super(code, label);
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public static ClearingSubmissionTypeEnum valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingSubmissionTypeEnum.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + ClearingSubmissionTypeEnum.class.getName(), e);
            // Unknown codes get priority -1 and a label equal to the code, so they sort after null
            // but before ERROR.
            return new ClearingSubmissionTypeEnum(status, -1);
        }
    }
}
