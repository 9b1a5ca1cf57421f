/*
 * Defines two participant roles, initiator and counterparty, as constants with one-letter codes.
 * valueOf maps a code back through the shared lookup, and the private constructor keeps callers
 * from adding roles.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class BlockParticipantRoleEnum extends AbstractTZeroEnum {

    public static final BlockParticipantRoleEnum INITIATOR = new BlockParticipantRoleEnum("I", "Initiator");
    public static final BlockParticipantRoleEnum COUNTERPARTY = new BlockParticipantRoleEnum("C", "Counterparty");

    private BlockParticipantRoleEnum(String code, String label) {
        super(code, label);
    }

    public static BlockParticipantRoleEnum valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(BlockParticipantRoleEnum.class, code);
    }
}
