/*
 * Defines a closed set of transaction-type constants, each built from one string code, plus a
 * lookup that turns a code back into an instance. valueOf first asks
 * StringCodedLabeledEnumImpl.getByCode for an instance of this class with that code. If the call
 * throws, valueOf builds a new instance from the code instead of passing the failure on.
 * readResolve sends each deserialized object through the same valueOf, so reading from a stream
 * goes through the same lookup as callers do. The constructor is private, so instances come only
 * from the constants below and from valueOf's fallback.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ISDATransactionTypeEnum extends AbstractTZeroEnum {
    private static final Logger log = LoggerFactory.getLogger(ISDATransactionTypeEnum.class);

    /**
     * Each constant's code is exactly the string passed here, case and punctuation included, and
     * valueOf passes only that string on, so callers find a constant by its code string and not by
     * its field name.
     */
    public static final ISDATransactionTypeEnum ASIA_CORPORATE = new ISDATransactionTypeEnum(
        "AsiaCorporate");

    public static final ISDATransactionTypeEnum ASIA_SOVEREIGN = new ISDATransactionTypeEnum(
        "AsiaSovereign");

    public static final ISDATransactionTypeEnum AUSTRALIA_CORPORATE = new ISDATransactionTypeEnum(
        "AustraliaCorporate");

    public static final ISDATransactionTypeEnum AUSTRALIA_SOVEREIGN = new ISDATransactionTypeEnum(
        "AustraliaSovereign");

    public static final ISDATransactionTypeEnum EMERGING_EUROPEAN_AND_MIDDLE_EASTERN_SOVEREIGN = new ISDATransactionTypeEnum(
        "EmergingEuropeanAndMiddleEasternSovereign");

    public static final ISDATransactionTypeEnum EMERGING_EUROPEAN_CORPORATE = new ISDATransactionTypeEnum(
        "EmergingEuropeanCorporate");

    public static final ISDATransactionTypeEnum EUROPEAN_CORPORATE = new ISDATransactionTypeEnum(
        "EuropeanCorporate");

    public static final ISDATransactionTypeEnum JAPAN_CORPORATE = new ISDATransactionTypeEnum(
        "JapanCorporate");

    public static final ISDATransactionTypeEnum JAPAN_SOVEREIGN = new ISDATransactionTypeEnum(
        "JapanSovereign");

    public static final ISDATransactionTypeEnum LATIN_AMERICA_CORPORATE = new ISDATransactionTypeEnum(
        "LatinAmericaCorporate");

    public static final ISDATransactionTypeEnum LATIN_AMERICA_SOVEREIGN = new ISDATransactionTypeEnum(
        "LatinAmericaSovereign");

    public static final ISDATransactionTypeEnum NEW_ZEALAND_CORPORATE = new ISDATransactionTypeEnum(
        "NewZealandCorporate");

    public static final ISDATransactionTypeEnum NEW_ZEALAND_SOVEREIGN = new ISDATransactionTypeEnum(
        "NewZealandSovereign");

    public static final ISDATransactionTypeEnum NORTH_AMERICAN_CORPORATE = new ISDATransactionTypeEnum(
        "NorthAmericanCorporate");

    /**
     * Many entries come in plain and "Standard"-prefixed pairs, such as NORTH_AMERICAN_CORPORATE
     * and this one; the two have different codes and are separate objects, so a branch that
     * handles one does not handle the other.
     */
    public static final ISDATransactionTypeEnum STANDARD_NORTH_AMERICAN_CORPORATE = new ISDATransactionTypeEnum("StandardNorthAmericanCorporate");

	/**
	 * The hyphen belongs to the code itself, so this code differs from NORTH_AMERICAN_CORPORATE's
	 * by the whole suffix "-Monoline".
	 */
	public static final ISDATransactionTypeEnum NORTH_AMERICAN_CORPORATE_MONOLINE = new ISDATransactionTypeEnum("NorthAmericanCorporate-Monoline");

    public static final ISDATransactionTypeEnum SINGAPORE_CORPORATE = new ISDATransactionTypeEnum(
        "SingaporeCorporate");

    public static final ISDATransactionTypeEnum SINGAPORE_SOVEREIGN = new ISDATransactionTypeEnum(
        "SingaporeSovereign");

    public static final ISDATransactionTypeEnum SUBORDINATED_EUROPEAN_INSURANCE_CORPORATE = new ISDATransactionTypeEnum("SubordinatedEuropeanInsuranceCorporate");

    public static final ISDATransactionTypeEnum WESTERN_EUROPEAN_SOVEREIGN = new ISDATransactionTypeEnum(
        "WesternEuropeanSovereign");

    /**
     * IndexTypeEnum declares the same code "CDSonMBS", and likewise ABX, TRX, ABXTranche,
     * EuropeanCMBS and EuropeanRMBS, but those are objects of a different class from the ones
     * here.
     */
    public static final ISDATransactionTypeEnum CDS_ON_MBS = new ISDATransactionTypeEnum(
        "CDSonMBS");

    public static final ISDATransactionTypeEnum CDS_ON_LEVERAGED_LOANS = new ISDATransactionTypeEnum("CDSonLeveragedLoans");

    public static final ISDATransactionTypeEnum LATIN_AMERICA_CORPORATE_BOND_OR_LOAN = new ISDATransactionTypeEnum("LatinAmericaCorporateBondOrLoan");

    public static final ISDATransactionTypeEnum LATIN_AMERICA_CORPORATE_BOND = new ISDATransactionTypeEnum("LatinAmericaCorporateBond");

    public static final ISDATransactionTypeEnum EMERGING_EUROPEAN_CORPORATE_LPN = new ISDATransactionTypeEnum(
        "EmergingEuropeanCorporateLPN");

    public static final ISDATransactionTypeEnum SYNDICATED_SECURED_LOAN_CDS = new ISDATransactionTypeEnum(
        "SyndicatedSecuredLoanCDS");

    public static final ISDATransactionTypeEnum STANDARD_LCDS_BULLET = new ISDATransactionTypeEnum(
			"StandardLCDSBullet");

    public static final ISDATransactionTypeEnum LCDX = new ISDATransactionTypeEnum(
        "LCDX");

    public static final ISDATransactionTypeEnum STANDARD_LCDX_BULLET = new ISDATransactionTypeEnum("StandardLCDXBullet");

    public static final ISDATransactionTypeEnum LCDX_TRANCHE = new ISDATransactionTypeEnum("LCDXTranche");

    public static final ISDATransactionTypeEnum STANDARD_LCDX_BULLET_TRANCHE = new ISDATransactionTypeEnum("StandardLCDXBulletTranche");

    public static final ISDATransactionTypeEnum STANDARD_SUBORDINATED_EUROPEAN_INSURANCE_CORPORATE = new ISDATransactionTypeEnum("StandardSubordinatedEuropeanInsuranceCorporate");

    public static final ISDATransactionTypeEnum STANDARD_EUROPEAN_CORPORATE = new ISDATransactionTypeEnum("StandardEuropeanCorporate");

    public static final ISDATransactionTypeEnum STANDARD_WESTERN_EUROPEAN_SOVEREIGN = new ISDATransactionTypeEnum("StandardWesternEuropeanSovereign");

    public static final ISDATransactionTypeEnum STANDARD_CDX_TRANCHE = new ISDATransactionTypeEnum("StandardCDXTranche");

    /**
     * The code uses a dot, "CDX.EM", where the field name uses an underscore; CDX below has the
     * shorter code "CDX" and is a separate entry.
     */
    public static final ISDATransactionTypeEnum CDX_EM = new ISDATransactionTypeEnum("CDX.EM");

    public static final ISDATransactionTypeEnum CDX = new ISDATransactionTypeEnum("CDX");

    public static final ISDATransactionTypeEnum TRX = new ISDATransactionTypeEnum("TRX");

    public static final ISDATransactionTypeEnum CDX_TRANCHE = new ISDATransactionTypeEnum("CDXTranche");

    public static final ISDATransactionTypeEnum ITRAXX = new ISDATransactionTypeEnum("ITRAXX");

    /**
     * This code starts with a lowercase "i" ("iTraxxEuropeTranche") while ITRAXX above is all
     * capitals ("ITRAXX"), so the two codes do not share one spelling.
     */
    public static final ISDATransactionTypeEnum ITRAXX_EUROPE_TRANCHE = new ISDATransactionTypeEnum("iTraxxEuropeTranche");

    public static final ISDATransactionTypeEnum ABX = new ISDATransactionTypeEnum("ABX");

    /**
     * From here on some field names are written like their codes, as with ABXTranche for
     * "ABXTranche"; the naming style changes nothing about the code string that valueOf sees.
     */
    public static final ISDATransactionTypeEnum ABXTranche = new ISDATransactionTypeEnum("ABXTranche");

    public static final ISDATransactionTypeEnum STANDARD_AUSTRALIA_CORPORATE = new ISDATransactionTypeEnum("StandardAustraliaCorporate");

    public static final ISDATransactionTypeEnum STANDARD_AUSTRALIA_SOVEREIGN = new ISDATransactionTypeEnum("StandardAustraliaSovereign");

    public static final ISDATransactionTypeEnum STANDARD_EMERGING_EUROPEAN_AND_MIDDLE_EASTERN_SOVEREIGN = new ISDATransactionTypeEnum("StandardEmergingEuropeanAndMiddleEasternSovereign");

    public static final ISDATransactionTypeEnum STANDARD_EMERGING_EUROPEAN_CORPORATE = new ISDATransactionTypeEnum("StandardEmergingEuropeanCorporate");

    public static final ISDATransactionTypeEnum STANDARD_EMERGING_EUROPEAN_CORPORATE_LPN = new ISDATransactionTypeEnum("StandardEmergingEuropeanCorporateLPN");

    /**
     * The field name says LATIN_AMERICAN but the code says "StandardLatinAmericaCorporateBond",
     * which is LATIN_AMERICA_CORPORATE_BOND's code with "Standard" in front; the two entries below
     * follow the same pattern.
     */
    public static final ISDATransactionTypeEnum STANDARD_LATIN_AMERICAN_CORPORATE_BOND = new ISDATransactionTypeEnum("StandardLatinAmericaCorporateBond");

    public static final ISDATransactionTypeEnum STANDARD_LATIN_AMERICAN_CORPORATE_BOND_OR_LOAN = new ISDATransactionTypeEnum("StandardLatinAmericaCorporateBondOrLoan");

    public static final ISDATransactionTypeEnum STANDARD_LATIN_AMERICAN_SOVEREIGN = new ISDATransactionTypeEnum("StandardLatinAmericaSovereign");

    public static final ISDATransactionTypeEnum STANDARD_NEW_ZEALAND_CORPORATE = new ISDATransactionTypeEnum("StandardNewZealandCorporate");

    public static final ISDATransactionTypeEnum STANDARD_NEW_ZEALAND_SOVEREIGN = new ISDATransactionTypeEnum("StandardNewZealandSovereign");

    public static final ISDATransactionTypeEnum EuropeanCMBS = new ISDATransactionTypeEnum("EuropeanCMBS");

    public static final ISDATransactionTypeEnum EuropeanRMBS = new ISDATransactionTypeEnum("EuropeanRMBS");

    public static final ISDATransactionTypeEnum CDSSwaption = new ISDATransactionTypeEnum("CDSSwaption");

    /**
     * The financial-corporate entries from here to the end come in plain and "Standard" pairs, and
     * each of their codes matches its field name exactly.
     */
    public static final ISDATransactionTypeEnum NorthAmericanFinancialCorporate = new ISDATransactionTypeEnum("NorthAmericanFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardNorthAmericanFinancialCorporate = new ISDATransactionTypeEnum("StandardNorthAmericanFinancialCorporate");

    public static final ISDATransactionTypeEnum EuropeanCocoFinancialCorporate = new ISDATransactionTypeEnum("EuropeanCocoFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardEuropeanCocoFinancialCorporate = new ISDATransactionTypeEnum("StandardEuropeanCocoFinancialCorporate");

    public static final ISDATransactionTypeEnum EuropeanFinancialCorporate = new ISDATransactionTypeEnum("EuropeanFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardEuropeanFinancialCorporate = new ISDATransactionTypeEnum("StandardEuropeanFinancialCorporate");

    public static final ISDATransactionTypeEnum EuropeanFinancialCorporateLPN = new ISDATransactionTypeEnum("EuropeanFinancialCorporateLPN");

    public static final ISDATransactionTypeEnum StandardEuropeanFinancialCorporateLPN = new ISDATransactionTypeEnum("StandardEuropeanFinancialCorporateLPN");

    public static final ISDATransactionTypeEnum EmergingEuropeanFinancialCorporateLPN = new ISDATransactionTypeEnum("EmergingEuropeanFinancialCorporateLPN");

    public static final ISDATransactionTypeEnum StandardEmergingEuropeanFinancialCorporateLPN = new ISDATransactionTypeEnum("StandardEmergingEuropeanFinancialCorporateLPN");

    public static final ISDATransactionTypeEnum EmergingEuropeanFinancialCorporate = new ISDATransactionTypeEnum("EmergingEuropeanFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardEmergingEuropeanFinancialCorporate = new ISDATransactionTypeEnum("StandardEmergingEuropeanFinancialCorporate");

    public static final ISDATransactionTypeEnum LatinAmericaFinancialCorporateBond = new ISDATransactionTypeEnum("LatinAmericaFinancialCorporateBond");

    public static final ISDATransactionTypeEnum StandardLatinAmericaFinancialCorporateBond = new ISDATransactionTypeEnum("StandardLatinAmericaFinancialCorporateBond");

    public static final ISDATransactionTypeEnum LatinAmericaFinancialCorporateBondOrLoan = new ISDATransactionTypeEnum("LatinAmericaFinancialCorporateBondOrLoan");

    public static final ISDATransactionTypeEnum StandardLatinAmericaFinancialCorporateBondOrLoan = new ISDATransactionTypeEnum("StandardLatinAmericaFinancialCorporateBondOrLoan");

    public static final ISDATransactionTypeEnum AustraliaFinancialCorporate = new ISDATransactionTypeEnum("AustraliaFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardAustraliaFinancialCorporate = new ISDATransactionTypeEnum("StandardAustraliaFinancialCorporate");

    public static final ISDATransactionTypeEnum NewZealandFinancialCorporate = new ISDATransactionTypeEnum("NewZealandFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardNewZealandFinancialCorporate = new ISDATransactionTypeEnum("StandardNewZealandFinancialCorporate");

    public static final ISDATransactionTypeEnum JapanFinancialCorporate = new ISDATransactionTypeEnum("JapanFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardJapanFinancialCorporate = new ISDATransactionTypeEnum("StandardJapanFinancialCorporate");

    public static final ISDATransactionTypeEnum SingaporeFinancialCorporate = new ISDATransactionTypeEnum("SingaporeFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardSingaporeFinancialCorporate = new ISDATransactionTypeEnum("StandardSingaporeFinancialCorporate");

    public static final ISDATransactionTypeEnum AsiaFinancialCorporate = new ISDATransactionTypeEnum("AsiaFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardAsiaFinancialCorporate = new ISDATransactionTypeEnum("StandardAsiaFinancialCorporate");

    public static final ISDATransactionTypeEnum SukukFinancialCorporate = new ISDATransactionTypeEnum("SukukFinancialCorporate");

    public static final ISDATransactionTypeEnum StandardSukukFinancialCorporate = new ISDATransactionTypeEnum("StandardSukukFinancialCorporate");

    /**
     * The single status string is passed as both arguments of the AbstractTZeroEnum constructor,
     * so every instance gives its base class the same value twice.
     */
    private ISDATransactionTypeEnum(final String status) {
        super(status, status);
    }

    /**
     * Returns getByCode's result unchanged whenever that call returns normally, for this class and
     * the given code.
     */
    public static ISDATransactionTypeEnum valueOf(String code) {
        // Because the catch takes any Exception, every failure inside the lookup is swallowed, not
        // only an unknown code. The catch then returns a brand-new instance carrying the argument
        // as its code. That object is never == to any constant, even if its code matches one, and
        // a second call with the same code builds yet another object.
        try {
            return StringCodedLabeledEnumImpl.getByCode(ISDATransactionTypeEnum.class, code);
        } catch (Exception e) {
            // unknown codes get an ad hoc instance instead of failing
            return new ISDATransactionTypeEnum(code);
        }
    }

    /**
     * Java serialization calls readResolve on each deserialized object and hands the caller its
     * return value instead. Passing the stored code through valueOf means a stream with a known
     * code yields whatever getByCode returns for it, so a read constant can be the same object as
     * the static field and == checks keep working. An unrecognised code gets a new instance
     * through the fallback.
     */
    @Override
    protected Object readResolve() {
        // The cast throws ClassCastException if getCode returns anything other than a String.
        return valueOf((String) getCode());
    }

}
