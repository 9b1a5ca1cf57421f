/*
 * Enumerates product-type constants whose code and label are the same string, and resolves input
 * either by code or by label through StringCodedLabeledEnumImpl. Because code and label coincide
 * for every declared constant, valueOf and valueOfLabel match the same inputs: "NDF" resolves to
 * NDF through either. The constructor is private, so apart from the declared constants, instances
 * are created only by the two lookup methods when a lookup throws.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsdaProductType extends AbstractTZeroEnum {

    private static final long serialVersionUID = 1975217210683949832L;
    private final static Logger log = LoggerFactory.getLogger(IsdaProductType.class);


    public static final IsdaProductType INDEX =  new IsdaProductType ("Index",  "Index");
    public static final IsdaProductType SINGLE_NAME = new IsdaProductType ("SingleName", "SingleName");
    public static final IsdaProductType INDEX_TRANCHE = new IsdaProductType ("IndexTranche", "IndexTranche");
    public static final IsdaProductType TOTAL_RETURN_SWAP = new IsdaProductType ("TotalReturnSwap", "TotalReturnSwap");
    public static final IsdaProductType SWAPTIONS = new IsdaProductType ("Swaptions", "Swaptions");
    public static final IsdaProductType EXOTIC = new IsdaProductType ("Exotic", "Exotic");
    public static final IsdaProductType NDF = new IsdaProductType ("NDF", "NDF");

    private IsdaProductType(String code, String label) {
        super(code, label);
    }

    public static Set<IsdaProductType> getValues() {
        return StringCodedLabeledEnumImpl.getEnumSet(IsdaProductType.class);
    }

    /**
     * When getByCode throws, the failure is logged at warn level and a new instance using the
     * input as both code and label is returned, so callers get an object back instead of an
     * exception for any input that makes the lookup fail.
     */
    public static IsdaProductType valueOf(String status) {
        IsdaProductType item;
        try {
            item = StringCodedLabeledEnumImpl.getByCode(IsdaProductType.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + IsdaProductType.class.getName(), e);
            item = new IsdaProductType(status, status);
        }
        return item;
    }

    public static IsdaProductType valueOfLabel(final String label) {
        IsdaProductType item;
        try {
            item = StringCodedLabeledEnumImpl.getByLabel(IsdaProductType.class, label);
        } catch (Exception e) {
            log.warn("Unknown enum code " + label + " for " + IsdaProductType.class.getName(), e);
            item = new IsdaProductType(label, label);
        }
        return item;
    }
}
