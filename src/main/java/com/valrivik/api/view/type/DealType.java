/*
 * Lists the deal categories as Spring labeled-enum constants, where each constant's string code
 * serves as both its code and its label.
 */
package com.valrivik.api.view.type;

import org.springframework.core.enums.AbstractLabeledEnum;

public class DealType extends AbstractLabeledEnum {

    /**
     * The constructor is private, so callers can compare instances by reference, as
     * `NodeType.getByDealType` does.
     */
    private DealType(String code) {
        this.code = code;
    }

    /**
     * The `= null` initialiser runs before the constructor body, so it does not undo the
     * assignment above.
     */
    private String code = null;

    public Comparable getCode() {
        return code;
    }

    public String getLabel() {
        return code;
    }

    /**
     * `ALL` has no matching `NodeType`.
     */
    public static final DealType ALL = new DealType("ALL");
    public static final DealType CDS_INDEX = new DealType("cdsIndex");
    public static final DealType CDS_SINGLENAME = new DealType("cdsSingleName");
    public static final DealType CDS_INDEX_TRANCHE = new DealType("cdsIndexTranche");

    public static final DealType BOND_CORPORATE = new DealType("bondCorporate");
    public static final DealType BOND_GOVERNMENT = new DealType("bondGovernment");

    public static final DealType LCDS = new DealType("LCDS");

    public static final DealType ELCDS = new DealType("ELCDS");

    public static final DealType ABS = new DealType("ABS");
}
