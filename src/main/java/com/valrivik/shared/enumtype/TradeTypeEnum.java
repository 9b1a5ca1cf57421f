/*
 * Trade type codes, each with a display label, ranging from a default covering corporate,
 * sovereign and municipal names to loan, mortgage-backed and recovery variants. Lookup is by code
 * only.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class TradeTypeEnum extends AbstractTZeroEnum {

	/**
	 * Codes and field names differ in places: ABS_RMBS has code "RMBS" and EU_ABS_CMBS has
	 * "EU_CMBS". Lookups must use the code text, not the field name.
	 */
	public static final TradeTypeEnum DEFAULT       = new TradeTypeEnum("DEFAULT", "Corp/Sov/Muni (default)");
	public static final TradeTypeEnum NA_LOAN       = new TradeTypeEnum("NA_LOAN", "NA Loan");
	public static final TradeTypeEnum EU_LOAN       = new TradeTypeEnum("EU_LOAN", "EU Loan");
	public static final TradeTypeEnum ABS_RMBS      = new TradeTypeEnum("RMBS", "RMBS");
	public static final TradeTypeEnum ABS_CMBS      = new TradeTypeEnum("CMBS", "CMBS");
	public static final TradeTypeEnum EU_ABS_RMBS   = new TradeTypeEnum("EU_RMBS", "EU RMBS");
	public static final TradeTypeEnum EU_ABS_CMBS   = new TradeTypeEnum("EU_CMBS", "EU CMBS");
	public static final TradeTypeEnum RECOVERY_LOCK = new TradeTypeEnum("RECOVERY_LOCK", "Recovery Lock");
	public static final TradeTypeEnum FIXED_RECOVERY = new TradeTypeEnum("FIXED_RECOVERY", "Fixed Recovery");

	@SuppressWarnings({"UnusedDeclaration"})
	public TradeTypeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns what the shared registry finds for the code, with no fallback of its own.
	 */
	public static TradeTypeEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(TradeTypeEnum.class, code);
	}
}
