/*
 * Buy and sell sides with one-letter codes, with code lookup and a flip to the opposite side.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class TradeDirectionEnum extends AbstractTZeroEnum {

	
	private static final long serialVersionUID = -5064329566780458822L;

	public static final TradeDirectionEnum BUY = new TradeDirectionEnum("B", "Buy");
	public static final TradeDirectionEnum SELL = new TradeDirectionEnum("S", "Sell");

	public TradeDirectionEnum(String code, String label) {
		super(code, label);
	}

	public static TradeDirectionEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(TradeDirectionEnum.class, code);
	}

	/**
	 * Compares by identity, so only the two constants flip. Any other instance built through the
	 * public constructor gets null.
	 */
	public TradeDirectionEnum reverse() {
		if (BUY==this) {
			return SELL;
		} else if (SELL == this) {
			return BUY;
		}
		return null;
	}

}
