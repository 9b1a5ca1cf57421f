/*
 * Defines the fixed set of counterparty roles as singleton constants, each keyed by a one-letter
 * code that is also its label. Instance methods map a role to its mirror image, buyer to seller
 * and back, or between a principal role and its FCM or back-office counterpart. They compare by
 * identity, so they only recognise the shared constants. valueOf turns a stored code back into a
 * constant.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CounterpartyRoleEnum extends AbstractTZeroEnum {
    public static final CounterpartyRoleEnum BUYER = new CounterpartyRoleEnum("B");
    public static final CounterpartyRoleEnum SELLER = new CounterpartyRoleEnum("S");
    public static final CounterpartyRoleEnum BROKER = new CounterpartyRoleEnum("K");
    public static final CounterpartyRoleEnum BUYER_FCM = new CounterpartyRoleEnum("X");
    public static final CounterpartyRoleEnum SELLER_FCM = new CounterpartyRoleEnum("Y");
    public static final CounterpartyRoleEnum BUYER_BACK_OFFICE = new CounterpartyRoleEnum("C");
    public static final CounterpartyRoleEnum SELLER_BACK_OFFICE = new CounterpartyRoleEnum("D");

    /**
     * Must stay below the constants: static fields initialise in textual order, so moving this up
     * would fill the array with nulls.
     */
    private static final CounterpartyRoleEnum[] fValues =
            new CounterpartyRoleEnum[] {BUYER, SELLER, BROKER, BUYER_FCM, SELLER_FCM, BUYER_BACK_OFFICE, SELLER_BACK_OFFICE};
    /**
     * Unmodifiable view in declaration order, BUYER first and SELLER_BACK_OFFICE last.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(fValues));

    public CounterpartyRoleEnum(String aText) {
        // The code is passed as both code and label, so BUYER's label is also "B".
        super(aText,aText);
    }

    /**
     * Swaps buyer and seller within each pair, e.g. BUYER_FCM gives SELLER_FCM; BROKER falls
     * through to the exception, as does any instance built with the public constructor rather than
     * taken from the constants.
     */
    public CounterpartyRoleEnum getReverse() {
        if (BUYER == this)
            return SELLER;
        if (SELLER == this)
            return BUYER;
        if (BUYER_FCM == this)
            return SELLER_FCM;
        if (SELLER_FCM == this)
            return BUYER_FCM;
        if (BUYER_BACK_OFFICE == this)
            return SELLER_BACK_OFFICE;
        if (SELLER_BACK_OFFICE == this)
            return BUYER_BACK_OFFICE;
        throw new UnsupportedOperationException("Cannot reverse broker role");
    }

    public boolean isFcmRole() {
        return BUYER_FCM == this || SELLER_FCM == this;
    }

    /**
     * From BUYER_FCM returns BUYER, from SELLER_FCM returns SELLER
     */
    public CounterpartyRoleEnum getFcmFacingRole() {
        if (BUYER_FCM == this)
            return BUYER;
        if (SELLER_FCM == this)
            return SELLER;
        // Returns null rather than throwing for the five non-FCM roles; getFcmForRole is the
        // inverse, so BUYER.getFcmForRole().getFcmFacingRole() is BUYER.
        return null;
    }

    /**
     * From BUYER returns BUYER_FCM, from SELLER returns SELLER_FCM
     */
    public CounterpartyRoleEnum getFcmForRole() {
        if (BUYER == this)
            return BUYER_FCM;
        if (SELLER == this)
            return SELLER_FCM;
        return null;
    }

    /**
     * From BUYER_BACK_OFFICE returns BUYER, from SELLER_BACK_OFFICE returns SELLER
     */
    public CounterpartyRoleEnum getBackOfficeFacingRole() {
        if (BUYER_BACK_OFFICE == this)
            return BUYER;
        if (SELLER_BACK_OFFICE == this)
            return SELLER;
        // Null for every role outside the two back-office ones, so callers must check before using
        // the result.
        return null;
    }

    /**
     * From BUYER returns BUYER_BACK_OFFICE, from SELLER returns SELLER_BACK_OFFICE
     */
    public CounterpartyRoleEnum getBackOfficeForRole() {
        if (BUYER == this)
            return BUYER_BACK_OFFICE;
        if (SELLER == this)
            return SELLER_BACK_OFFICE;
        return null;
    }

    /**
     * Returns enumerated value for the given text value,
     * or null if the text is null.
     */
    public static CounterpartyRoleEnum valueOf (String aText) {
        // A null code short-circuits before the lookup and yields null.
        if (null == aText)
            return (CounterpartyRoleEnum)null;
        return StringCodedLabeledEnumImpl.getByCode(CounterpartyRoleEnum.class, aText);
    }
}
