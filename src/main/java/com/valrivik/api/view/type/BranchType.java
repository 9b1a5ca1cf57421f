/*
 * Defines a fixed set of named branch kinds, each tied to a parent `NodeType`. Each constant
 * registers itself at class initialisation in two static lookups: one by name and one listing
 * branches per node type. `getByName` and `getBranchTypes` read those lookups, so they work only
 * once the constants have been built.
 */
package com.valrivik.api.view.type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchType {
	private String name;
	private NodeType parentNode;

    /**
     * Private, so the constants below are the only instances and each one is registered exactly
     * once.
     */
    private BranchType(String type, NodeType parentNode)
    {
        this.name = type;
        this.parentNode = parentNode;
        
        // add to basetype map
        if (nameMap == null)
            nameMap = new HashMap();
        // A repeated name would overwrite the earlier entry.
        nameMap.put(this.name, this);

        if (nodeMap == null)
            nodeMap = new HashMap();
        // `NodeType` does not override `equals`, so lists are keyed by the node constant's
        // identity.
        List branchTypes = (List)nodeMap.get(parentNode);
        if (branchTypes == null)
        {
            branchTypes = new ArrayList();
            nodeMap.put(parentNode, branchTypes);
        }
        // Branches are kept in declaration order, so `getBranchTypes(NodeType.PRIME_BROKER)` gives
        // PB_IA, PB_EB, then CL_DCM.
        branchTypes.add(this);
    }

    public NodeType parentNode()
    {
        return this.parentNode;
    }
    public String name()
    {
        return name;
    }

    public String toString()
    {
        return name();
    }

    public static final BranchType ALLOCATION_BLOCK = new BranchType("allocationBlock", NodeType.ALLOCATION);
    public static final BranchType ALLOCATION_LEGS = new BranchType("allocationLegs", NodeType.ALLOCATION);
    public static final BranchType HEDGE_PRIMARY = new BranchType("hedgePrimary", NodeType.HEDGE);
    public static final BranchType HEDGE = new BranchType("hedge", NodeType.HEDGE);
    public static final BranchType LIST_ELEMENT = new BranchType("element", NodeType.LIST);
    public static final BranchType NOVATION_ORIGINAL = new BranchType("novationOriginal", NodeType.NOVATION);
    public static final BranchType NOVATION_NOVATED = new BranchType("novationNovated", NodeType.NOVATION);
    public static final BranchType PRIMEBROKER_PB_IA = new BranchType("primeBrokerPBIA", NodeType.PRIME_BROKER);
    public static final BranchType PRIMEBROKER_PB_EB = new BranchType("primeBrokerEBPB", NodeType.PRIME_BROKER);
    public static final BranchType PRIMEBROKER_CL_DCM = new BranchType("clearingHouseDcm", NodeType.PRIME_BROKER);

    private static Map nameMap;
    private static Map nodeMap;

    /**
     * Exact, case-sensitive match on the string passed in, e.g. "hedgePrimary"; unknown names give
     * null.
     */
    public static BranchType getByName(String name)
    {
        return (BranchType)nameMap.get(name);
    }
    /**
     * Returns null, not an empty list, for a node type that has no branches, such as
     * `NodeType.BLOCK`.
     */
    public static List getBranchTypes(NodeType type)
    {
        return (List)nodeMap.get(type);
    }
}
