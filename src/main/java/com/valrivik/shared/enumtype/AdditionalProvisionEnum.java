/*
 * Names additional provisions as code-only string-coded values, resolved by exact code through
 * valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class AdditionalProvisionEnum extends AbstractTZeroEnum {
    public AdditionalProvisionEnum(String code) {
        super(code);
    }

    public AdditionalProvisionEnum(String code, String label) {
        super(code, label);
    }

    /**
     * valueOf matches the short code "CCST", not the field name.
     */
    public static final AdditionalProvisionEnum ISDA2003ContingentCreditSpreadTransaction = new AdditionalProvisionEnum("CCST");

    public static final AdditionalProvisionEnum RecoveryProvision_ISDA2010FixedRecovery = new AdditionalProvisionEnum("ISDA2010FixedRecovery");

    /**
     * Lookups for this constant must use the code "ISDA2011MarchRecoveryLock", which differs from
     * the field name.
     */
    public static final AdditionalProvisionEnum RecoveryProvision_ISDA2010RecoveryLock = new AdditionalProvisionEnum("ISDA2011MarchRecoveryLock");

    public static final AdditionalProvisionEnum ISDA2003DeliveryRestrictions = new AdditionalProvisionEnum("ISDA2003DeliveryRestrictions");

    public static final AdditionalProvisionEnum ISDA2003SecuredDeliverableObligationCharacteristic = new AdditionalProvisionEnum(
            "ISDA2003SecuredDeliverableObligationCharacteristic");

    public static final AdditionalProvisionEnum ISDA2003CreditMonolineInsurers2005 = new AdditionalProvisionEnum("ISDA2003CreditMonolineInsurers2005");

    /**
     * Delegates to the shared registry lookup by exact code string.
     */
    public static AdditionalProvisionEnum valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(AdditionalProvisionEnum.class, code);
    }

}
