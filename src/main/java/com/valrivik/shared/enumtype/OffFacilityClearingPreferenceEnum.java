/*
 * Declares three constants whose code equals their label and finds one by code through getByCode;
 * valueOf adds no null check or fallback, so an unmatched code is handled only as that lookup
 * handles it.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class OffFacilityClearingPreferenceEnum extends AbstractTZeroEnum{


    public static final OffFacilityClearingPreferenceEnum BLOCK = new OffFacilityClearingPreferenceEnum ("BLOCK", "BLOCK");
    public static final OffFacilityClearingPreferenceEnum ALLOCATION = new OffFacilityClearingPreferenceEnum ("ALLOCATION", "ALLOCATION");
    public static final OffFacilityClearingPreferenceEnum NA = new OffFacilityClearingPreferenceEnum ("NA", "NA");

    public OffFacilityClearingPreferenceEnum(String code, String label) {
        super(code, label);
    }


    public static OffFacilityClearingPreferenceEnum valueOf(String code) {
      return StringCodedLabeledEnumImpl.getByCode(OffFacilityClearingPreferenceEnum.class, code);
    }
}
