/*
 * Fixed set of four entitlement status values, each identified by a string code; parse and valueOf
 * both turn a code back into its constant through a lookup keyed by this class.
 */
package com.valrivik.api;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class NodeEntitlementPendStatus extends AbstractTZeroEnum {

    public static final NodeEntitlementPendStatus REQUESTED = new NodeEntitlementPendStatus("Requested");
    public static final NodeEntitlementPendStatus APPROVED = new NodeEntitlementPendStatus("Approved");
    public static final NodeEntitlementPendStatus ACTIVE = new NodeEntitlementPendStatus("Active");
    public static final NodeEntitlementPendStatus REJECTED = new NodeEntitlementPendStatus("Rejected");

    /**
     * Private, so the four constants are the only instances.
     */
    private NodeEntitlementPendStatus(String code) {
        super(code);
    }

    /**
     * Alias for valueOf.
     */
    public static final NodeEntitlementPendStatus parse(String code) {
        return valueOf(code);
    }

    public static final NodeEntitlementPendStatus valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(NodeEntitlementPendStatus.class, code);
    }

}
