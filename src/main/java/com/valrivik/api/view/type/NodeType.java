/*
 * Defines named node kinds as fixed constants, each registering itself in a static name map as it
 * is built. `getByName` looks nodes up by that name, and `getByDealType` maps a `DealType`
 * constant to its node.
 */
package com.valrivik.api.view.type;

import java.util.HashMap;
import java.util.Map;

public class NodeType {
	private String name;
	/**
	 * Private, so only the constants below exist and reference comparison with them is reliable.
	 */
	private NodeType(String type) {
		this.name = type;
        // add to basetype map
        if (nameMap == null)
            nameMap = new HashMap();
        nameMap.put(type, this);
    }

    public String name()
    {
        return name;
    }

    public String toString()
    {
        return name();
    }

    public static final NodeType ALLOCATION = new NodeType("Allocation");
    public static final NodeType HEDGE = new NodeType("Hedge");
    public static final NodeType NOVATION = new NodeType("Novation");
    public static final NodeType PRIME_BROKER = new NodeType("PrimeBroker");
    public static final NodeType LIST = new NodeType("List");
    public static final NodeType CDS_INDEX = new NodeType("CdsIndex");
    public static final NodeType CDS_INDEX_TRANCHE = new NodeType("CdsIndexTranche");
    public static final NodeType CDS_SINGLENAME = new NodeType("CdsSingleName");
    public static final NodeType BOND_CORPORATE = new NodeType("BondCorporate");
    public static final NodeType BOND_GOVERNMENT = new NodeType("BondGovernment");
    public static final NodeType ELCDS = new NodeType("ELCDS");
    public static final NodeType LCDS = new NodeType("LCDS");
    public static final NodeType ABS = new NodeType("ABS");
    public static final NodeType BLOCK = new NodeType("Block");

    private static Map nameMap;
    /**
     * Case-sensitive, e.g. "PrimeBroker" matches but "primeBroker" gives null.
     */
    public static NodeType getByName(String name)
    {
        return (NodeType)nameMap.get(name);
    }
    /**
     * Compares by reference against each deal constant in turn; any other value, including
     * `DealType.ALL`, `DealType.ELCDS` and null, falls through to null.
     */
    public static NodeType getByDealType(DealType dealType)
    {
        if (dealType == DealType.CDS_INDEX)
            return CDS_INDEX;
        if (dealType == DealType.CDS_SINGLENAME)
            return CDS_SINGLENAME;
        if (dealType == DealType.CDS_INDEX_TRANCHE)
            return CDS_INDEX_TRANCHE;
        if (dealType == DealType.BOND_CORPORATE)
            return BOND_CORPORATE;
        if (dealType == DealType.BOND_GOVERNMENT)
            return BOND_GOVERNMENT;
        if (dealType == DealType.LCDS)
            return LCDS;
        if (dealType == DealType.ABS)
            return ABS;
        return null;
    }
}
