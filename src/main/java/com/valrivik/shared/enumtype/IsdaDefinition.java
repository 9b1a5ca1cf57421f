/*
 * Exposes three definition names both as plain String constants and as enum constants built from
 * them, so callers can compare raw strings or use the typed values.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsdaDefinition extends AbstractTZeroEnum {

    public static final String ISDA2014Credit = "ISDA2014Credit";
    public static final String ISDA2003Credit = "ISDA2003Credit";
    public static final String ISDA2006 = "ISDA2006";

    public final static Logger log = LoggerFactory.getLogger(IsdaDefinition.class);

    public static final IsdaDefinition ISDA2003Credit_Enum = new IsdaDefinition(ISDA2003Credit);
    public static final IsdaDefinition ISDA2014Credit_Enum = new IsdaDefinition(ISDA2014Credit);
    public static final IsdaDefinition ISDA2006_Enum = new IsdaDefinition(ISDA2006);

    public IsdaDefinition(String data) {
        super(data);
    }

    /**
     * Looks up by code, which equals the matching string constant, so valueOf(ISDA2006) returns
     * ISDA2006_Enum; a lookup that throws is logged and answered with a new instance built from
     * the input.
     */
    public static IsdaDefinition valueOf(String s) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(IsdaDefinition.class, s);
        } catch (Exception e) {
            log.warn("Unknown enum code " + s + " for " + IsdaDefinition.class.getName(), e);
            return new IsdaDefinition(s);
        }
    }

    public static final IsdaDefinition parse(String s) {
        return valueOf(s);
    }
}
