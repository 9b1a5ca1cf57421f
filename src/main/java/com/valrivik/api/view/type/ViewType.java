package com.valrivik.api.view.type;

import org.springframework.core.enums.AbstractLabeledEnum;

/**
 * Names the kinds of trade view as Spring labeled-enum constants, keyed by a string code that
 * doubles as the label. The constructor is protected so `ExtendedViewType` can add composite view
 * codes to the same type.
 */
public class ViewType extends AbstractLabeledEnum {

    protected ViewType(String code) {
        this.code = code;
    }

    /**
     * Assigned in the constructor; the `null` initialiser runs before that, so it never survives.
     */
    private String code = null;

    /**
     * Returns the same string as `getLabel`, so code and label always agree.
     */
    public Comparable getCode() {
        return code;
    }

    public String getLabel() {
        return code;
    }

	/**
	 * Codes are exact strings, e.g. `ALLOCATION_BLOCK` carries "alllocationBlock" as written,
	 * which any stored or sent value must match.
	 */
	public static final ViewType ALL = new ViewType("all");

	public static final ViewType MY_TRADES = new ViewType("myTrades");

	public static final ViewType ALLOCATION = new ViewType("allocation");
    public static final ViewType ALLOCATION_BLOCK = new ViewType("alllocationBlock");
    public static final ViewType ALLOCATION_LEGS = new ViewType("allocationLegs");

    public static final ViewType PRIMEBROKER_PB_IA = new ViewType("primeBrokerPBIA");
    public static final ViewType PRIMEBROKER_PB_EB = new ViewType("primeBrokerEBPB");

    public static final ViewType HEDGESTRATEGY_PRIMARY = new ViewType("hedgeStrategyPrimary");
    public static final ViewType HEDGESTRATEGY_HEDGE = new ViewType("hedgeStrategyHedge");

    public static final ViewType NOVATION_TRANSFEROR = new ViewType("novationTransferor");
    public static final ViewType NOVATION_TRANSFEREE = new ViewType("novationTransferee");

    public static final ViewType PB_ADOPTION = new ViewType("pbAdoption");

    public static final ViewType CLEARING_DCM = new ViewType("clearingDcm");
}
