/*
 * Lists corporate sector classifications, each with a one-letter code and a descriptive label,
 * such as "C" for CreditInstitution, and resolves a code to its constant.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class CorporateSectorEnum extends AbstractTZeroEnum {

    public static CorporateSectorEnum ASSURANCE = new CorporateSectorEnum("A","AssuranceUndertaking");
    public static CorporateSectorEnum CREDIT = new CorporateSectorEnum("C","CreditInstitution");
    public static CorporateSectorEnum FIRM = new CorporateSectorEnum("F","InvestmentFirm");
    public static CorporateSectorEnum ALTERNATIVE = new CorporateSectorEnum("L","AlternativeInvestmentFund");
    public static CorporateSectorEnum OCCUPATIONAL = new CorporateSectorEnum("O","InstitutionForOccupationalRetirementProvision");
    public static CorporateSectorEnum REINSURANCE = new CorporateSectorEnum("R","ReinsuranceUndertaking");
    public static CorporateSectorEnum UCITS = new CorporateSectorEnum("U","UCITS");
    public static CorporateSectorEnum INSURANCE = new CorporateSectorEnum("I","InsuranceUndertaking");

    private CorporateSectorEnum(String code, String label) {
        super(code,label);
    }

    public static CorporateSectorEnum valueOf(String code) {
        // Unlike the status enums, there is no fallback here: the shared lookup alone handles an
        // unknown code, and whatever it returns or throws reaches the caller.
        return StringCodedLabeledEnumImpl.getByCode(CorporateSectorEnum.class, code);
    }
}
