/*
 * Names the supported clearing houses, each with a string code and a one-character short code, and
 * converts between those forms. valueOf and its alias parse resolve the string code and never
 * throw; they fall back to a new instance instead. getByCode maps the short character back and
 * throws for anything else.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingHouseEnum extends AbstractTZeroEnum {
    private static final Logger log = LoggerFactory.getLogger(ClearingHouseEnum.class);

    public static final ClearingHouseEnum ICECLEAR   = new ClearingHouseEnum("iceclear", 'E');
    public static final ClearingHouseEnum ICETRUST    = new ClearingHouseEnum("icetrust", 'I');
    public static final ClearingHouseEnum CME    = new ClearingHouseEnum("cme", 'M');

    private char shortCode;

    private ClearingHouseEnum(String code, char shortCode) {
        super(code);
        this.shortCode = shortCode;
    }

    public char getShortCode() {
        return shortCode;
    }
    
    public static ClearingHouseEnum valueOf(String s) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(ClearingHouseEnum.class, s);
        } catch (Throwable e) {
            // The fallback carries short code (char)0, which getByCode does not accept, so a house
            // built here cannot be recovered from its short code.
            return new ClearingHouseEnum(s, (char)0);
        }
    }

    public static final ClearingHouseEnum parse(String s) {
        return valueOf(s);
    }

    public static ClearingHouseEnum getByCode(char initial) {
        switch (initial) {
        case 'M':
            return CME;
        case 'E':
            return ICECLEAR;
        case 'I':
            return ICETRUST;
        default:
            throw new RuntimeException("Invalid clearing house code: " + initial);
        }
    }

}
