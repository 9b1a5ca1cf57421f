/*
 * Lifecycle states of a clearing account, keyed by one-letter codes with readable labels. valueOf
 * resolves a code through the shared helper. When that throws, it logs a warning and returns a new
 * instance with the input as both code and label.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingAccountStatus extends AbstractTZeroEnum {

    private static final long serialVersionUID = 1975217210683949832L;

    private static final Logger log = LoggerFactory.getLogger(ClearingAccountStatus.class);

    public static final ClearingAccountStatus NOT_ENABLED = new ClearingAccountStatus("N", "Not Enabled");
    public static final ClearingAccountStatus ACTIVE = new ClearingAccountStatus("A", "Active");
    public static final ClearingAccountStatus UPDATE_REQUIRED = new ClearingAccountStatus("U", "Update Required");
    public static final ClearingAccountStatus UPDATE_SENT = new ClearingAccountStatus("S", "Update Sent");
    public static final ClearingAccountStatus INACTIVE = new ClearingAccountStatus("I", "Inactive");
    public static final ClearingAccountStatus REJECTED = new ClearingAccountStatus("R", "Rejected");

    private ClearingAccountStatus(String code, String label) {
        super(code, label);
    }

    /**
     * Returns the enum associated with this code, if one does not exist it creates one
     *
     * @return the status associated with this code
     */
    public static ClearingAccountStatus valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingAccountStatus.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + ClearingAccountStatus.class.getName(), e);
            // A fallback result such as valueOf("X") is a fresh object, so it is never == to
            // ACTIVE or any other constant. Only code inside this class can call the private
            // constructor, so this is the one path that creates such instances.
            return new ClearingAccountStatus(status, status);
        }
    }
}
