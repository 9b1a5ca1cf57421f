/*
 * Defines confirmation statuses, each coded by its name and given a severity, plus a comparator
 * that orders statuses by severity. The severities do not follow declaration order: NOSTATUS 0,
 * CANCELLED 1, CONFIRMED 2, MODIFIED 3, SENT 4, READY 5, ERROR 6, REGISTERED 7,
 * DISABLED_FOR_REGISTRATION 8.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfirmationStatusEnum extends AbstractTZeroEnum {
    private static final Logger log = LoggerFactory.getLogger(ConfirmationStatusEnum.class);
    private static final long serialVersionUID = -439691684594320628L;

    public static final Comparator SEVERITY_COMPARATOR = new Comparator() {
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
            
            ConfirmationStatusEnum s1 = (ConfirmationStatusEnum)o1;
            ConfirmationStatusEnum s2 = (ConfirmationStatusEnum)o2;
            // Nulls sort before everything; otherwise the difference of severities decides. For
            // example, ERROR against READY gives 6 - 5 = 1, so ERROR sorts after READY.
            return s1.getSeverity() - s2.getSeverity();
        }
    };

    public static ConfirmationStatusEnum READY = new ConfirmationStatusEnum("Ready", 5);
    public static ConfirmationStatusEnum SENT = new ConfirmationStatusEnum("Sent", 4);
    public static ConfirmationStatusEnum CONFIRMED = new ConfirmationStatusEnum("Confirmed", 2);
    public static ConfirmationStatusEnum CANCELLED = new ConfirmationStatusEnum("Cancelled", 1);
    public static ConfirmationStatusEnum ERROR = new ConfirmationStatusEnum("Error", 6);
    public static ConfirmationStatusEnum MODIFIED = new ConfirmationStatusEnum("Modified", 3);
    public static ConfirmationStatusEnum NOSTATUS = new ConfirmationStatusEnum("NoStatus", 0);
    public static ConfirmationStatusEnum REGISTERED = new ConfirmationStatusEnum("Registered", 7);
    /**
     * The code is "Disabled", not the constant name, so valueOf("Disabled") is what resolves to
     * this constant.
     */
    public static ConfirmationStatusEnum DISABLED_FOR_REGISTRATION = new ConfirmationStatusEnum("Disabled", 8);

    private int severity;
    private ConfirmationStatusEnum(String code, int severity) {
        super(code);
        this.severity = severity;
    }

    public static ConfirmationStatusEnum valueOf(String code) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ConfirmationStatusEnum.class, code);
        } catch (Throwable e) {
            log.error("Unkown status: " + code, e);
            // Any failure, Errors included, is caught and logged at error level. The result is a
            // new instance with severity -1, which sorts after null but before NOSTATUS.
            return new ConfirmationStatusEnum(code, -1);
        }
    }
    
    public int getSeverity() {
        return severity;
    }
}
