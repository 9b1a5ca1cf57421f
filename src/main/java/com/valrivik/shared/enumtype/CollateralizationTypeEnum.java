/*
 * Lists how a position is collateralized, each level with a one-letter code and a short label, and
 * resolves codes or labels back to constants. valueOf and valueOfLabel never fail: they log and
 * return an ad-hoc instance built from the input. getByLabelorCode has no such fallback and lets a
 * failed code lookup reach the caller.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollateralizationTypeEnum extends AbstractTZeroEnum {
    private static final long serialVersionUID = 1975217210683949832L;
    private static final Logger log = LoggerFactory.getLogger(CollateralizationTypeEnum.class);

	public static final CollateralizationTypeEnum UNCOLLATERALIZED = new CollateralizationTypeEnum("U", "Uncollateralized");
	public static final CollateralizationTypeEnum PARTIALLY_COLLATERALIZED = new CollateralizationTypeEnum("P", "Partially");
	public static final CollateralizationTypeEnum ONE_WAY_COLLATERALIZED = new CollateralizationTypeEnum("O", "OneWay");
	public static final CollateralizationTypeEnum FULLY_COLLATERALIZED = new CollateralizationTypeEnum("F", "Fully");

	private CollateralizationTypeEnum(String code, String label) {
        super(code, label);
    }
	
    public static Set<CollateralizationTypeEnum> getValues() {
        return StringCodedLabeledEnumImpl.getEnumSet(CollateralizationTypeEnum.class);
    }

    public static CollateralizationTypeEnum valueOf(String status) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(CollateralizationTypeEnum.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + CollateralizationTypeEnum.class.getName(), e);
            return new CollateralizationTypeEnum(status, status);
        }
    }
    
    public static CollateralizationTypeEnum valueOfLabel(String label) {
        try {
            return StringCodedLabeledEnumImpl.getByLabel(CollateralizationTypeEnum.class, label);
        } catch (Exception e) {
            log.warn("Unknown enum code " + label + " for " + CollateralizationTypeEnum.class.getName(), e);
            // The ad-hoc instance also uses the label text as its code.
            return new CollateralizationTypeEnum(label, label);
        }
    }
    
    /**
     * Tries the value as a label first, such as "Fully". Only if that lookup throws
     * IllegalArgumentException is the value tried as a code, such as "F"; other exceptions from
     * the label lookup are not caught.
     */
    public static CollateralizationTypeEnum getByLabelorCode(String value){
		try {
			return StringCodedLabeledEnumImpl.getByLabel(CollateralizationTypeEnum.class, value);
		} catch (IllegalArgumentException e) {
			return StringCodedLabeledEnumImpl.getByCode(CollateralizationTypeEnum.class, value);
		}
	}
}
