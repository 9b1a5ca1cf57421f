/*
 * Maps the two clearing participant roles to one-letter codes: "D" for the dealer, labelled
 * ICE-HOUSE, and "C" for the client, labelled ICE-CLIENT. It also resolves codes back to these
 * constants.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingParticipantType extends AbstractTZeroEnum {
    private static final long serialVersionUID = 1975217210683949832L;
    private static final Logger log = LoggerFactory.getLogger(ClearingParticipantType.class);

    public static final ClearingParticipantType DEALER = new ClearingParticipantType("D", "ICE-HOUSE");
    public static final ClearingParticipantType CLIENT = new ClearingParticipantType("C", "ICE-CLIENT");

    private ClearingParticipantType(String code, String label) {
        super(code, label);
    }

    public static ClearingParticipantType valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingParticipantType.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + ClearingParticipantType.class.getName(), e);
            // An unresolvable code is logged and returned as a new instance whose label is the raw
            // code, so "X" yields code and label "X".
            return new ClearingParticipantType(status, status);
        }
    }

}
