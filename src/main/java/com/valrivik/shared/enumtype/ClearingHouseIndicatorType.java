/*
 * Lists the clearing house indicator values, whose code and label are the same string, and
 * resolves a code to its constant. An unresolvable code is logged as a warning and returned as a
 * new instance that uses the input as both code and label.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingHouseIndicatorType extends AbstractTZeroEnum {
    private static final Logger log = LoggerFactory.getLogger(ClearingHouseIndicatorType.class);

    public static final ClearingHouseIndicatorType ICECLEUR = new ClearingHouseIndicatorType("ICECLEUR", "ICECLEUR");
    public static final ClearingHouseIndicatorType ICETRSUS = new ClearingHouseIndicatorType("ICETRSUS", "ICETRSUS");

    private ClearingHouseIndicatorType(String code, String label) {
        super(code, label);
    }

    public static ClearingHouseIndicatorType valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingHouseIndicatorType.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + ClearingHouseIndicatorType.class.getName(), e);
            return new ClearingHouseIndicatorType(status, status);
        }
    }
}
