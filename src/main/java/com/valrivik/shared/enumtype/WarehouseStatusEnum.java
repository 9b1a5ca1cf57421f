/*
 * Warehouse status values keyed by word-like codes, with a lookup that keeps unknown codes instead
 * of failing. Two statuses share one label, so only their codes tell them apart.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class WarehouseStatusEnum extends AbstractTZeroEnum {

    private static final long serialVersionUID = -3851695376777877874L;

    public static final WarehouseStatusEnum CERTAIN = new WarehouseStatusEnum("Certain", "Certain");
    public static final WarehouseStatusEnum UNCERTAIN = new WarehouseStatusEnum("Uncertain", "Uncertain");
    public static final WarehouseStatusEnum ALLEGED = new WarehouseStatusEnum("Alleged", "Alleged");
    public static final WarehouseStatusEnum UNCONFIRMED = new WarehouseStatusEnum("Unconfirmed", "Unconfirmed");
    public static final WarehouseStatusEnum REJECTED = new WarehouseStatusEnum("Rejected", "Rejected");
    public static final WarehouseStatusEnum ERROR = new WarehouseStatusEnum("Error", "Error");
    /**
     * BUYER_SENT and SELLER_SENT share the label "Pending", so a label-based view shows both the
     * same way.
     */
    public static final WarehouseStatusEnum BUYER_SENT = new WarehouseStatusEnum("BuyerSent", "Pending");
    public static final WarehouseStatusEnum SELLER_SENT = new WarehouseStatusEnum("SellerSent", "Pending");

    private WarehouseStatusEnum(String code, String label) {
        super(code, label);
    }

    /**
     * Only an IllegalArgumentException from the registry is handled. A non-null unknown code such
     * as "Settled" becomes a new instance with that text as both code and label, while a null code
     * gives null. Other exception types pass through to the caller.
     */
    public static WarehouseStatusEnum valueOf(String code) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(WarehouseStatusEnum.class, code);
        } catch (IllegalArgumentException e) {
            if (code != null) {
                return new WarehouseStatusEnum(code, code);
            } else {
                return null;
            }
        }
    }

}
