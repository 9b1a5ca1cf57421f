/*
 * Fixed set of acknowledgement kinds built on AbstractTZeroEnum, each identified by its string
 * code; valueOf looks a constant up by that code.
 */
package com.valrivik.api;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class AcknowledgementTypeEnum extends AbstractTZeroEnum {

	private AcknowledgementTypeEnum(String status) {
		super(status);
	}
	public static final AcknowledgementTypeEnum Explicit = new AcknowledgementTypeEnum("Explicit");
	public static final AcknowledgementTypeEnum BrokeredDealDelivery = new AcknowledgementTypeEnum("BrokeredDealDelivery");
	
	/**
	 * The lookup goes through StringCodedLabeledEnumImpl.getByCode, so the codes to pass are
	 * "Explicit" and "BrokeredDealDelivery".
	 */
	public static AcknowledgementTypeEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(AcknowledgementTypeEnum.class, code);
	}
	
}
